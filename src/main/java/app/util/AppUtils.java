/*
 * Gathers unrelated helpers in one class: index and argument checks whose messages come from
 * ad.a_2.e, scanners over character sequences that skip a char after a backslash when z9.b_2.w
 * accepts it, a C-style byte escaper, a short UTF-8 sniff of an okio Buffer, paired repeat-mode
 * name conversions, and thin wrappers over lifecycle, DataStore, coroutine and tracing calls.
 * checkStartEnd and checkPositionIndex take their messages from badPositionIndex. The interface
 * methods hold no state: one parses a JSON object, one encodes an event as UTF-8 bytes, one
 * returns a fresh TreeMap.
 */
package app.util;

import app.core.d8_2;

import android.os.Trace;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import e6.f2_2;
import e6.g2_2;
import e6.i2_2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.TreeMap;

import app.reflect.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.ReceiveChannel;

import q4.q_2;

import kotlinx.coroutines.internal.Symbol;

import r0.g0_2;

import okio.Buffer;
import androidx.savedstate.SavedStateRegistryOwner;

import uk.co.tallevel.fli.birmingham.R;

import v5.l4_2;
import v5.r3_2;

import v8.v_2;

import kotlin.coroutines.CoroutineContext;

public class AppUtils implements f2_2, i_2, g0_2, vb.a_2.a_3, w8.a_2.a_3, l4_2, s8.a_2, g3.e_2 {
   /**
    * The class has no instance fields, so these instances differ only in identity.
    */
   public static final AppUtils INSTANCE = new AppUtils();
   public static final Symbol REMOVED_TASK_SENTINEL = new Symbol("REMOVED_TASK");
   public static final Symbol CLOSED_EMPTY_SENTINEL = new Symbol("CLOSED_EMPTY");
   public static final AppUtils DEFAULT_INSTANCE = new AppUtils();
   public static final AppUtils SECONDARY_INSTANCE = new AppUtils();
   public static final AppUtils TERTIARY_INSTANCE = new AppUtils();
   public static final AppUtils QUATERNARY_INSTANCE = new AppUtils();
   public static final AppUtils QUINARY_INSTANCE = new AppUtils();

   /**
    * Valid indexes run from 0 to size - 1. Index 3 with size -1 throws IllegalArgumentException;
    * index 5 with size 5 throws IndexOutOfBoundsException; a negative index reports only the
    * index, whatever the size.
    */
   public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
         String message;
         if (index >= 0) {
            if (size < 0) {
               message = "negative size: " + size;
               throw new IllegalArgumentException(message);
            }

            message = ad.a_2.e("%s (%s) must be less than size (%s)", new Object[]{"index", index, size});
         } else {
            message = ad.a_2.e("%s (%s) must not be negative", new Object[]{"index", index});
         }

         throw new IndexOutOfBoundsException(message);
      }
   }

   public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "<this>");
      // An existing scope is reused, so repeated calls share one job.
      // lifecycle keeps it under its JOB_KEY tag (getTag/setTagIfAbsent are not public), with Dispatchers.Main.immediate.
      CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);

      return scope;
   }

   /**
    * Copies at most 64 bytes into a separate buffer, so the caller's buffer keeps its data and
    * read position. Whitespace controls such as tab and newline pass. If readUtf8CodePoint runs
    * out of bytes mid-sequence it throws EOFException, which yields false.
    */
   public static final boolean isProbablyUtf8(Buffer buffer) {
      Intrinsics.checkNotNullParameter(buffer, "$this$isProbablyUtf8");

      try {
         Buffer prefix = new Buffer();
         long size = buffer.size();
         long byteCount;
         if (size > 64L) {
            byteCount = 64L;
         } else {
            byteCount = size;
         }

         buffer.copyTo(prefix, 0L, byteCount);

         // Inspects at most the first 16 code points.
         for (int count = 0; count < 16; ++count) {
            if (prefix.exhausted()) {
               break;
            }

            int codePoint = prefix.readUtf8CodePoint();
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
               return false;
            }
         }

         return true;
      } catch (EOFException e) {
         return false;
      }
   }

   /**
    * Returns the message rather than throwing, except that a negative size with a non-negative
    * index throws IllegalArgumentException at once; index -1 with size -1 still gets the "must not
    * be negative" text.
    */
   public static String badPositionIndex(int index, int size, String desc) {
      if(index < 0)
         return ad.a_2.e("%s (%s) must not be negative", new Object[] {desc, Integer.valueOf(index)});
      else if(size < 0)
         throw new IllegalArgumentException("negative size: " + size);
      else
         return ad.a_2.e("%s (%s) must not be greater than size (%s)", new Object[] {desc, Integer.valueOf(index), Integer.valueOf(size)});
   }

   @Override
   public Object b() {
      g2_2<Long> flag = i2_2.b;
      return (int)d8_2.k.b().x();
   }

   @Override
   public Object c(JsonReader reader) throws IOException {
      i9.d_2 ignored = w8.a_2.a;
      v8.e_2.a_2 builder = new v8.e_2.a_2();
      reader.beginObject();

      while(true) {
         while(reader.hasNext()) {
            String name = reader.nextName();
            Objects.requireNonNull(name);
            if (name.equals("filename")) {
               builder.c(reader.nextString());
            } else if (name.equals("contents")) {
               String contents = reader.nextString();
               // Flag 2 is Base64.NO_WRAP; malformed input makes decode throw
               // IllegalArgumentException, which leaves c.
               byte[] bytes = Base64.decode(contents, 2);
               builder.b(bytes);
            } else {
               reader.skipValue();
            }
         }

         reader.endObject();
         return builder.a();
      }
   }

   @Override
   public void e(f3.a_2 receiver) {
      // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for that tag;
      // nothing is registered.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", (Throwable)null);
      }

   }

   /**
    * Returns the first unescaped c at or after start, or escaped.length() when none is found.
    */
   public static int indexOfUnescaped(CharSequence escaped, int start, char c) {
      for (int i = start; i < escaped.length(); i++) {
         char current = escaped.charAt(i);
         if (current == '\\' && z9.b_2.w(escaped, i + 1)) {
            i++;
            continue;
         }
         if (current == c) {
            return i;
         }
         // When the target is ')', an unescaped '(' met first ends the search with -1.
         if (c == ')' && current == '(') {
            return -1;
         }
      }
      return escaped.length();
   }

   public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
   }

   public static final androidx.datastore.preferences.core.Preferences.Key createKey(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return new androidx.datastore.preferences.core.Preferences.Key<>(name);
   }

   /**
    * Inverse of repeatModeFromString for codes 0 to 3; other codes and null give null.
    */
   public static String repeatModeToString(Integer mode) {
      String name;
      if (mode == null) {
         name = null;
      } else {
         switch(mode) {
         case 0:
            name = "REPEAT_OFF";
            break;
         case 1:
            name = "REPEAT_ALL";
            break;
         case 2:
            name = "REPEAT_SINGLE";
            break;
         case 3:
            name = "REPEAT_ALL_AND_SHUFFLE";
            break;
         default:
            name = null;
         }
      }

      return name;
   }

   /**
    * Builds a C-style literal body: quote, apostrophe and backslash get a backslash, 7 to 13 use
    * letter escapes, 32 to 126 are copied, and everything else becomes octal.
    */
   public static String escapeBytes(r3_2 buffer) {
      StringBuilder builder = new StringBuilder(buffer.q());

      for(int index = 0; index < buffer.q(); ++index) {
         int value = buffer.i(index);
         String s;
         if(value != 34) {
            if(value != 39) {
               if(value != 92) {
                  switch(value) {
                  case 7:
                     s = "\\a";
                     break;
                  case 8:
                     s = "\\b";
                     break;
                  case 9:
                     s = "\\t";
                     break;
                  case 10:
                     s = "\\n";
                     break;
                  case 11:
                     s = "\\v";
                     break;
                  case 12:
                     s = "\\f";
                     break;
                  case 13:
                     s = "\\r";
                     break;
                  default:
                     if(value >= 32 && value <= 126) {
                        builder.append((char)value);
                     } else {
                        // Non-printable bytes are written as three-digit octal escapes.
                        builder.append('\\');
                        // Digits come from bits 7-6, 5-3 and 2-0, and the masks keep each in range
                        // even for negative values: 200 gives \310, -1 gives \377.
                        builder.append((char)(((value >>> 6) & 3) + 48));
                        builder.append((char)(((value >>> 3) & 7) + 48));
                        builder.append((char)((value & 7) + 48));
                     }
                     s = null;
                  }
               } else {
                  s = "\\\\";
               }
            } else {
               s = "\\'";
            }
         } else {
            s = "\\\"";
         }

         if(null != s) {
            builder.append(s);
         }
      }

      return builder.toString();
   }

   /**
    * With no parent, a failing child cancels neither this job nor its other children.
    */
   public static CompletableJob createJob() {
      return SupervisorKt.SupervisorJob(null);
   }

   /**
    * Any code outside 1 to 9, including 0, falls through to END_DOCUMENT.
    */
   public static String tokenName(int token) {
      switch(token) {
      case 1:
         return "BEGIN_ARRAY";
      case 2:
         return "END_ARRAY";
      case 3:
         return "BEGIN_OBJECT";
      case 4:
         return "END_OBJECT";
      case 5:
         return "NAME";
      case 6:
         return "STRING";
      case 7:
         return "NUMBER";
      case 8:
         return "BOOLEAN";
      case 9:
         return "NULL";
      default:
         return "END_DOCUMENT";
      }
   }

   public static void checkState(boolean value) {
      if (!value)
         throw new IllegalArgumentException();
   }

   /**
    * A non-null transform always wins, even for a CharSequence; a Character is appended as one
    * char; anything else, null included, goes through String.valueOf, so null appends "null". A
    * transform result that is not a CharSequence makes the cast below throw ClassCastException.
    */
   public static final void appendWithTransform(Appendable appendable, Object element, Function1 transform) throws IOException {
      Object text;
      if (transform != null) {
         text = transform.invoke(element);
      } else if (element instanceof CharSequence) {
         text = element;
      } else if (element instanceof Character) {
         appendable.append(((Character)element).charValue());
         return;
      } else {
         text = String.valueOf(element);
      }

      appendable.append((CharSequence)text);
   }

   public static void checkArgument(boolean expression) {
      if (!expression)
         throw new IllegalArgumentException();
   }

   /**
    * Only when value is false is errorMessage cast to String; another type then throws
    * ClassCastException.
    */
   public static void checkArgumentWithMessage(boolean value, Object errorMessage) {
      if (!value)
         throw new IllegalArgumentException((String) errorMessage);
   }

   /**
    * Guarded on q_2.a being at least 18, as is endTraceSection, so a begin and its end on the same
    * thread stay paired.
    */
   public static void beginTraceSection(String section) {
      if (q_2.a >= 18) {
         Trace.beginSection(section);
      }

   }

   // Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE.
   public static final long toNanos(long millis) {
      long nanos;
      if (millis > 0L) {
         // 9223372036854 is Long.MAX_VALUE / 1000000 rounded down, the largest input whose product
         // fits; 9223372036853 gives 9223372036853000000. Zero and negatives give 0.
         if (millis < 9223372036854L) {
            nanos = 1000000L * millis;
         } else {
            nanos = Long.MAX_VALUE;
         }
      } else {
         nanos = 0L;
      }

      return nanos;
   }

   public static void checkStartEnd(int start, int end, int size) {
      String desc;
      // Valid when 0 <= start <= end <= size. Start is blamed first, then end, then order: start
      // 2, end 1, size 5 gives the end-less-than-start text; start 2, end 7 blames end. A
      // non-negative start with a negative size throws IllegalArgumentException inside
      // badPositionIndex.
      if (start < 0 || end < start || end > size) {
         if (start >= 0 && start <= size)
            if (end >= 0 && end <= size) {
               desc = ad.a_2.e("end index (%s) must not be less than start index (%s)", new Object[] {Integer.valueOf(end), Integer.valueOf(start)});
            } else {
               desc = badPositionIndex(end, size, "end index");
            }
         else
            desc = badPositionIndex(start, size, "start index");

         throw new IndexOutOfBoundsException(desc);
      }
   }

   public static void endTraceSection() {
      if (q_2.a >= 18) {
         Trace.endSection();
      }

   }

   /**
    * Unlike checkElementIndex, index equal to size passes.
    */
   public static void checkPositionIndex(int index, int size) {
      if(index < 0 || index > size)
         throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
   }

   /**
    * The guard is needed because switching on a null String throws NullPointerException.
    */
   public static Integer repeatModeFromString(String name) {
      if (name == null) {
         return null;
      }
      switch(name) {
      case "REPEAT_ALL_AND_SHUFFLE":
         return 3;
      case "REPEAT_SINGLE":
         return 2;
      case "REPEAT_ALL":
         return 1;
      case "REPEAT_OFF":
         return 0;
      default:
         return null;
      }
   }

   public static final ReceiveChannel startChannelCoroutine(CoroutineScope scope, CoroutineContext context, int capacity, BufferOverflow overflow, CoroutineStart start, Function1 onCompletion, Function2 block) {
      // produce makes the channel and the producer coroutine, attaches onCompletion, then starts it.
      ReceiveChannel coroutine = ProduceKt.produce(scope, context, capacity, overflow, start, onCompletion, block);
      return coroutine;
   }

   /**
    * Returns the index just past a link destination starting at i, or -1. The angle form ends
    * after '>'; the bare form stops before a space, NUL, other ISO control char or unmatched ')',
    * or at the text's end.
    */
   public static int findLinkDestinationEnd(CharSequence charSequence, int i) {
      if (i >= charSequence.length()) {
         return -1;
      }

      // Destination enclosed in angle brackets.
      if (charSequence.charAt(i) == '<') {
         while (true) {
            ++i;
            if (i >= charSequence.length()) {
               return -1;
            }

            char charAt = charSequence.charAt(i);
            if (charAt == '\n' || charAt == '<') {
               return -1;
            }

            if (charAt == '>') {
               return i + 1;
            }

            // This ++i plus the one at the loop top steps over the escaped char, so an escaped '>'
            // does not close the destination.
            if (charAt == '\\' && z9.b_2.w(charSequence, i + 1)) {
               ++i;
            }
         }
      }

      // For "a(b)c d" from 0, '(' raises depth to 1, ')' drops it to 0, and the space at 5 is
      // returned; more than 32 open levels give -1.
      int depth = 0;
      int pos = i;
      while (pos < charSequence.length()) {
         char charAt = charSequence.charAt(pos);
         if (charAt == '\0' || charAt == ' ') {
            // An empty destination is invalid, so stopping at i itself gives -1.
            return pos == i ? -1 : pos;
         }

         if (charAt == '\\') {
            if (z9.b_2.w(charSequence, pos + 1)) {
               ++pos;
            }
            ++pos;
         } else if (charAt == '(') {
            ++depth;
            if (depth > 32) {
               return -1;
            }
            ++pos;
         } else if (charAt == ')') {
            if (depth == 0) {
               return pos;
            }
            --depth;
            ++pos;
         } else if (!Character.isISOControl(charAt)) {
            ++pos;
         } else {
            return pos == i ? -1 : pos;
         }
      }

      return charSequence.length();
   }

   /**
    * Returns the first unescaped ']', -1 if an unescaped '[' comes first, or length() when neither
    * appears.
    */
   public static int findLinkTextEnd(CharSequence charSequence, int i) {
      for (; i < charSequence.length(); i++) {
         char c = charSequence.charAt(i);
         if (c == '[') {
            return -1;
         }
         if (c == '\\') {
            if (z9.b_2.w(charSequence, i + 1)) {
               i++;
            }
         } else if (c == ']') {
            return i;
         }
      }
      return charSequence.length();
   }

   @Override
   public Object apply(Object value) {
      v_2 event = (v_2)value;
      Charset charset = Charset.forName("UTF-8");
      return z8.a_2.b.g(event).getBytes(charset);
   }

   @Override
   public void d(View view) {
   }

   @Override
   public Object f() {
      // A new map on each call, so callers never share one; keys keep natural order.
      return new TreeMap();
   }

   @Override
   public void g() {
   }
}
