package v8;

// Stand-in for Firebase Crashlytics' CrashlyticsReport.FilesPayload.File (a shrunk name): a named file's
// contents; a_2 is its builder (c = filename, b = contents, a = build).
public final class e_2 {
   public final String filename;
   public final byte[] contents;

   e_2(String filename, byte[] contents) {
      this.filename = filename;
      this.contents = contents;
   }

   public static final class a_2 {
      private String filename;
      private byte[] contents;

      public a_2 c(String filename) {
         this.filename = filename;
         return this;
      }

      public a_2 b(byte[] contents) {
         this.contents = contents;
         return this;
      }

      public e_2 a() {
         return new e_2(filename, contents);
      }
   }
}
