package j3;

// Stand-in for datatransport's TransportContext (a shrunk name): the backend, extras and priority events are
// sent with; a() starts a builder with the default priority.
public abstract class i_2 {
   public static a_2 a() {
      b_2.a_2 builder = new b_2.a_2();
      builder.c = g3.d_2.DEFAULT;
      return builder;
   }

   public abstract static class a_2 {
      public abstract a_2 a(String backendName);
   }
}
