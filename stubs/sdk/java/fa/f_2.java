package fa;

// Stand-in for Firebase platform-info's LibraryVersionComponent (a shrunk name): a_2 reads a library
// version from a context.
public final class f_2 {
   private f_2() {
   }

   public interface a_2 {
      String d(Object context);
   }
}
