/*
 * Gson adapter that wraps a delegate in one of two modes chosen by kind. Kind 0 handles JSON null
 * itself and passes everything else to the delegate unchanged. Any other kind reads a Date through
 * the delegate and turns it into a java.sql.Timestamp with the same millisecond value, and writes
 * Timestamps through the delegate directly.
 */
package ads.bridge;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends TypeAdapter {

   public final int kind;
   public final TypeAdapter delegate;


   public TimestampTypeAdapter(TypeAdapter delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      switch (kind) {
         case 0:
            if(reader.peek() == JsonToken.NULL) {
               reader.nextNull();
               return null;
            } else {
               return delegate.read(reader);
            }
         default:
            Date date = (Date)this.delegate.read(reader);
            // A null Date from the delegate stays null instead of failing.
            return date != null ? new Timestamp(date.getTime()) : null;
      }
   }

   @Override
   public final void write(JsonWriter writer, Object object) throws IOException {
         switch (kind) {
         case 0:
            if(object == null) {
               writer.nullValue();
            } else {
               delegate.write(writer, object);
            }
            break;
         default:
            Timestamp value = (Timestamp)object;
            delegate.write(writer, value);
         }
   }
}
