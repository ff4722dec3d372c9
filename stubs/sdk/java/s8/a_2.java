package s8;

// Stand-in for Firebase Crashlytics' BreadcrumbSource (a shrunk name): e(handler) registers a breadcrumb handler.
public interface a_2 {
   void e(f3.a_2 handler);
}
