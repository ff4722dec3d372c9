package v8;

import java.util.List;

// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.Thread (a shrunk
// name): a thread's name, importance and stack frames; b_2 is its builder (a = name, b = importance,
// c = frames, a() = build).
public final class p {
   public final String name;
   public final int importance;
   public final List<Object> frames;

   p(String name, int importance, List<Object> frames) {
      this.name = name;
      this.importance = importance;
      this.frames = frames;
   }

   public static final class b_2 {
      public String a;
      public Integer b;
      public List<Object> c;

      public p a() {
         String missing = "";
         if (a == null) {
            missing += " name";
         }
         if (b == null) {
            missing += " importance";
         }
         if (c == null) {
            missing += " frames";
         }
         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
         return new p(a, b, c);
      }
   }
}
