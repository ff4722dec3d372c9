package w8;

import android.util.JsonReader;

import com.google.gson.Gson;

import java.io.IOException;

// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (a shrunk name): a is the report JSON
// encoder, g(report) the report as JSON, a_3 the parser of one JSON object.
public final class a_2 {
   public static final i9.d_2 a = value -> new Gson().toJson(value);

   public String g(v8.v_2 report) {
      return a.a(report);
   }

   public interface a_3 {
      Object c(JsonReader reader) throws IOException;
   }

   // Reads a JSON array, each element with parser.
   public static java.util.List<Object> a(JsonReader reader, a_3 parser) throws IOException {
      java.util.List<Object> list = new java.util.ArrayList<>();
      reader.beginArray();
      while (reader.hasNext()) {
         list.add(parser.c(reader));
      }
      reader.endArray();
      return java.util.Collections.unmodifiableList(list);
   }
}
