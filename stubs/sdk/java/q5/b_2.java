package q5;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Firebase Crashlytics' report JSON parsers (a shrunk name): v reads one stack frame object
// (pc, symbol, file, offset, importance) into a map of its fields.
public final class b_2 {
   public static final w8.a_2.a_3 v = reader -> {
      Map<String, Object> frame = new LinkedHashMap<>();
      reader.beginObject();
      while (reader.hasNext()) {
         String name = reader.nextName();
         switch (name) {
            case "pc":
            case "offset":
               frame.put(name, reader.nextLong());
               break;
            case "symbol":
            case "file":
               frame.put(name, reader.nextString());
               break;
            case "importance":
               frame.put(name, reader.nextInt());
               break;
            default:
               reader.skipValue();
         }
      }
      reader.endObject();
      return frame;
   };

   private b_2() {
   }
}
