package f3;

// Stand-in for Firebase Crashlytics' BreadcrumbHandler (a shrunk name): no members are used.
public interface a_2 {
}
