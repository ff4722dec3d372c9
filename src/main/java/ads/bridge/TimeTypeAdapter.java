/*
 * Gson adapter that converts java.sql.Time to and from JSON strings in a 12-hour clock pattern
 * with an AM/PM marker, reading and writing JSON null for null. Both directions lock on the
 * adapter, because the shared SimpleDateFormat is not thread-safe.
 */
package ads.bridge;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter {
   public static final TimeAdapterFactory FACTORY = new TimeAdapterFactory();
   /**
    * With this pattern, 14:05:09 is written as 02:05:09 PM in an English locale; the date part of
    * the Time is not written.
    */
   public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

   @Override
   public final Object read(JsonReader reader) throws IOException {
         Time time;
         synchronized(this) {
            if(reader.peek() == JsonToken.NULL) {
               reader.nextNull();
               time = null;
            } else {
               try {
                  Date date = this.timeFormat.parse(reader.nextString());
                  time = new Time(date.getTime());
               } catch (ParseException e) {
                  // An unparsable string surfaces as JsonSyntaxException wrapping the
                  // ParseException.
                  throw new JsonSyntaxException(e);
               }
            }
         }
         return time;
   }

   @Override
   public final void write(JsonWriter writer, Object object) throws IOException {
      Time time = (Time)object;
      synchronized(this) {
         String text;
         if(time == null) {
            text = null;
         } else {
            text = this.timeFormat.format(time);
         }

         writer.value(text);
      }
   }
}
