package j3;

// Stand-in for datatransport's AutoValue_TransportContext (a shrunk name); a_2 is its builder (a = backend
// name, b = extras, c = priority, b() = build).
public final class b_2 extends i_2 {
   /**
    * Contexts compare by identity in this stub, while the AutoValue class compares backend name,
    * extras and priority.
    */
   public final String backendName;
   public final byte[] extras;
   public final g3.d_2 priority;

   b_2(String backendName, byte[] extras, g3.d_2 priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   public static final class a_2 extends i_2.a_2 {
      private String backendName;
      public byte[] b;
      public g3.d_2 c;

      @Override
      public a_2 a(String backendName) {
         if (backendName == null) {
            throw new NullPointerException("Null backendName");
         }
         this.backendName = backendName;
         return this;
      }

      public b_2 b() {
         String missing = "";
         if (backendName == null) {
            missing += " backendName";
         }
         if (c == null) {
            missing += " priority";
         }
         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
         return new b_2(backendName, b, c);
      }
   }
}
