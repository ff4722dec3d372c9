/*
 * Collects stateless helpers; its five shared instances also act as a Gson object constructor for
 * insertion-ordered maps, a value source that reads a long flag, and a predicate that matches
 * navigation events. The static methods cover precondition checks, a Poly1305 tag built on the
 * little-endian read and write helpers, tagged logging, status code mapping, character and
 * motion-event tests, LiveData observation, gallery mapping, two SQLite table migrations, a
 * bounded executor and UTF-8 validation. The class has no mutable fields, so no state is shared
 * between calls.
 */
package ads.bridge;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import config.FlagDefaults;
import com.google.protobuf.Internal;
import io.reactivex.functions.Predicate;
import app.gallery.BridgeGalleryImage;
import kotlin.jvm.functions.Function1;
import measurement.Flag;
import measurement.Flags;
import measurement.ValueSource;
import observers.FunctionObserver;
import com.google.gson.internal.ObjectConstructor;
import kotlin.ranges.IntRange;
import navigation.NavigationEvent;

/**
 * The same stateless object serves as object constructor, value source and predicate, so any of
 * the shared instances behaves the same.
 */
public class TransportHelper implements ObjectConstructor, ValueSource, Predicate {
    public static final TransportHelper INSTANCE_PRIMARY = new TransportHelper();
    public static final TransportHelper INSTANCE_SECONDARY = new TransportHelper();
    public static final TransportHelper INSTANCE_TERTIARY = new TransportHelper();
    public static final TransportHelper INSTANCE_QUATERNARY = new TransportHelper();
    public static final TransportHelper INSTANCE_QUINARY = new TransportHelper();

    public TransportHelper() {
    }

    public TransportHelper(Object o) {
    }

    /**
     * The message is formatted only when the condition fails, and the failure is reported as an
     * IllegalStateException carrying that text.
     */
    public static void checkArgument(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged so it can be used inline. For
     * example, radix 1 throws with the text "radix 1 was not in valid range 2..36".
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    // Poly1305 one-time authenticator over 26-bit limbs.
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        // Produces a 16-byte tag. Key bytes 0 to 15 form the multiplier r, split into five 26-bit
        // limbs, and bytes 16 to 31 are added at the end. An empty data array skips the loop, so
        // the tag is then just key bytes 16 to 31.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Each read starts at the byte holding the limb's first bit and shifts away the bits below
        // it, so limb 1 comes from byte 3 shifted by 2. The masks keep 26 bits and also clear the
        // bits of r that Poly1305 requires to be zero.
        long t0 = readUnsignedIntLE(key, 0) & 67108863;
        long t1 = (readUnsignedIntLE(key, 3) >> 2) & 67108611;
        long t2 = (readUnsignedIntLE(key, 6) >> 4) & 67092735;
        long t3 = (readUnsignedIntLE(key, 9) >> 6) & 66076671;
        long t4 = (readUnsignedIntLE(key, 12) >> 8) & 1048575;
        // Premultiplying by 5 lets products that pass 2^130 fold back into low limbs, since 2^130
        // equals 5 modulo the prime 2^130 - 5.
        long r1 = t1 * 5;
        long r2 = t2 * 5;
        long r3 = t3 * 5;
        long r4 = t4 * 5;
        byte[] buf = new byte[17];
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        int offset = 0;
        while (offset < data.length) {
            int block_size = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, buf, 0, block_size);
            // The 1 written after the data marks the block's length. A 5-byte block puts it at
            // index 5 and zeroes indices 6 to 16, while a full block puts it at index 16.
            buf[block_size] = 1;
            if (block_size != 16) {
                Arrays.fill(buf, block_size + 1, 17, (byte) 0);
            }
            long d0 = h0 + ((readUnsignedIntLE(buf, 0) >> 0) & 67108863);
            long d1 = h1 + ((readUnsignedIntLE(buf, 3) >> 2) & 67108863);
            long d2 = h2 + ((readUnsignedIntLE(buf, 6) >> 4) & 67108863);
            long d3 = h3 + ((readUnsignedIntLE(buf, 9) >> 6) & 67108863);
            // Byte 16 shifted by 24 sets bit 128 only for full blocks; short blocks already carry
            // their marker inside the first 16 bytes.
            long d4 = h4 + (((readUnsignedIntLE(buf, 12) >> 8) & 67108863) | (buf[16] << 24));
            // Multiplies accumulator plus block by r limb by limb and ripples the carries upward.
            // The carry out of the top limb is multiplied by 5 and fed back into limb 0, which
            // keeps every limb near 26 bits for the next block.
            long h02 = (d0 * t0) + (d1 * r4) + (d2 * r3) + (d3 * r2) + (d4 * r1);
            long h12 = (d0 * t1) + (d1 * t0) + (d2 * r4) + (d3 * r3) + (d4 * r2) + (h02 >> 26);
            long h22 = (d0 * t2) + (d1 * t1) + (d2 * t0) + (d3 * r4) + (d4 * r3) + (h12 >> 26);
            long h32 = (d0 * t3) + (d1 * t2) + (d2 * t1) + (d3 * t0) + (d4 * r4) + (h22 >> 26);
            long h42 = (d0 * t4) + (d1 * t3) + (d2 * t2) + (d3 * t1) + (d4 * t0) + (h32 >> 26);
            h4 = h42 & 67108863;
            long d42 = (5 * (h42 >> 26)) + (h02 & 67108863);
            offset += 16;
            h2 = h22 & 67108863;
            h3 = h32 & 67108863;
            h0 = d42 & 67108863;
            h1 = (h12 & 67108863) + (d42 >> 26);
        }
        // After the loop the limbs can still exceed 26 bits, so one more carry pass, again folding
        // the top carry times 5 into limb 0, brings h fully into range.
        long c1 = h2 + (h1 >> 26);
        long p_h2 = c1 & 67108863;
        long c2 = h3 + (c1 >> 26);
        long p_h3 = c2 & 67108863;
        long c3 = h4 + (c2 >> 26);
        long p_h4 = c3 & 67108863;
        long c4 = (5 * (c3 >> 26)) + h0;
        long p_h0 = c4 & 67108863;
        long p_h1 = (h1 & 67108863) + (c4 >> 26);
        // compute h + -p and keep it only when it does not underflow
        long g0 = p_h0 + 5;
        long g1 = p_h1 + (g0 >> 26);
        long g2 = p_h2 + (g1 >> 26);
        long g3 = p_h3 + (g2 >> 26);
        long g4 = (p_h4 + (g3 >> 26)) - 67108864;
        // g4 is negative exactly when h is below the prime. In that case select is all ones and h
        // is kept; otherwise select is zero and g = h - p is kept. The choice uses masks rather
        // than a branch.
        long select = g4 >> 63;
        long notSelect = ~select;
        long f1 = (p_h1 & select) | (g1 & 67108863 & notSelect);
        long f2 = (p_h2 & select) | (g2 & 67108863 & notSelect);
        long f3 = (g3 & 67108863 & notSelect) | (p_h3 & select);
        // Packs the five limbs back into four 32-bit words and adds the second key half word by
        // word, carrying through s1 and s2. Masking s3 drops the final carry, so the sum is taken
        // modulo 2^128.
        long s0 = readUnsignedIntLE(key, 16) + (((p_h0 & select) | (g0 & 67108863 & notSelect) | (f1 << 26)) & 4294967295L);
        long s1 = readUnsignedIntLE(key, 20) + (((f1 >> 6) | (f2 << 20)) & 4294967295L) + (s0 >> 32);
        long s2 = readUnsignedIntLE(key, 24) + (((f2 >> 12) | (f3 << 14)) & 4294967295L) + (s1 >> 32);
        long s3 = (readUnsignedIntLE(key, 28) + (((f3 >> 18) | (((g4 & notSelect) | (p_h4 & select)) << 8)) & 4294967295L) + (s2 >> 32)) & 4294967295L;
        byte[] tag = new byte[16];
        writeLongLE(tag, s0 & 4294967295L, 0);
        writeLongLE(tag, s1 & 4294967295L, 4);
        writeLongLE(tag, s2 & 4294967295L, 8);
        writeLongLE(tag, s3, 12);
        return tag;
    }

    /**
     * Every log helper below goes through this, so tags read "TransportRuntime." followed by the
     * given name.
     */
    public static String transportTag(String tag) {
        return "TransportRuntime." + tag;
    }

    @Override // ValueSource
    public Object invoke() {
        Flag<Long> flag = Flags.longFlag;
        // The long from FlagDefaults is cast to int, which keeps only its low 32 bits.
        return (int) FlagDefaults.INSTANCE.get().getLong();
    }

    /**
     * Formats with exactly one argument; a message with more placeholders makes String.format
     * throw.
     */
    public static void logDebug(String host, String message, Object o) {
        Log.d(transportTag(host), String.format(message, o));
    }

    public static void logDebugFormatted(String host, String format, Object... args) {
        Log.d(transportTag(host), String.format(format, args));
    }

    public static void logError(String host, String message, Throwable e) {
        Log.e(transportTag(host), message, e);
    }

    /**
     * Exact matches return early. With ignoreCase set, two chars also match if their uppercase
     * forms agree, or failing that the lowercase of those uppercase forms; for example, 'a' and
     * 'A' match at the first comparison.
     */
    public static final boolean charsEqualIgnoreCase(char actual, char expected, boolean ignoreCase) {
        char lowerActual;
        char upperActual;
        char upperExpect;
        if (actual == expected) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        upperActual = Character.toUpperCase(actual);
        upperExpect = Character.toUpperCase(expected);
        if (upperActual != upperExpect) {
            lowerActual = Character.toLowerCase(upperActual);
            upperExpect = Character.toLowerCase(upperExpect);
            if (lowerActual != upperExpect) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Maps each listed code to a dense ordinal in ascending order, from 100 to 1 up to 511 to 60.
     * Any other code, such as 306, 0 or a negative value, gives 61. The nested switches only group
     * codes by hundreds and behave like one flat switch.
     */
    public static final int mapErrorCode(int code) {
        switch (code) {
            case 100:
                return 1;
            case 101:
                return 2;
            case 102:
                return 3;
            default:
                switch (code) {
                    case 200:
                        return 4;
                    case 201:
                        return 5;
                    case 202:
                        return 6;
                    case 203:
                        return 7;
                    case 204:
                        return 8;
                    case 205:
                        return 9;
                    case 206:
                        return 10;
                    case 207:
                        return 11;
                    case 208:
                        return 12;
                    case 226:
                        return 13;
                    default:
                        switch (code) {
                            case 300:
                                return 14;
                            case 301:
                                return 15;
                            case 302:
                                return 16;
                            case 303:
                                return 17;
                            case 304:
                                return 18;
                            case 305:
                                return 19;
                            case 307:
                                return 20;
                            case 308:
                                return 21;
                            default:
                                switch (code) {
                                    case 400:
                                        return 22;
                                    case 401:
                                        return 23;
                                    case 402:
                                        return 24;
                                    case 403:
                                        return 25;
                                    case 404:
                                        return 26;
                                    case 405:
                                        return 27;
                                    case 406:
                                        return 28;
                                    case 407:
                                        return 29;
                                    case 408:
                                        return 30;
                                    case 409:
                                        return 31;
                                    case 410:
                                        return 32;
                                    case 411:
                                        return 33;
                                    case 412:
                                        return 34;
                                    case 413:
                                        return 35;
                                    case 414:
                                        return 36;
                                    case 415:
                                        return 37;
                                    case 416:
                                        return 38;
                                    case 417:
                                        return 39;
                                    case 418:
                                        return 40;
                                    default:
                                        switch (code) {
                                            case 421:
                                                return 41;
                                            case 422:
                                                return 42;
                                            case 423:
                                                return 43;
                                            case 424:
                                                return 44;
                                            case 426:
                                                return 45;
                                            default:
                                                switch (code) {
                                                    case 428:
                                                        return 46;
                                                    case 429:
                                                        return 47;
                                                    case 431:
                                                        return 48;
                                                    case 451:
                                                        return 49;
                                                    default:
                                                        switch (code) {
                                                            case 500:
                                                                return 50;
                                                            case 501:
                                                                return 51;
                                                            case 502:
                                                                return 52;
                                                            case 503:
                                                                return 53;
                                                            case 504:
                                                                return 54;
                                                            case 505:
                                                                return 55;
                                                            case 506:
                                                                return 56;
                                                            case 507:
                                                                return 57;
                                                            case 508:
                                                                return 58;
                                                            default:
                                                                switch (code) {
                                                                    case 510:
                                                                        return 59;
                                                                    case 511:
                                                                        return 60;
                                                                    default:
                                                                        return 61;
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
        }
    }

    public static void logCctInfo(String message) {
        Log.i(transportTag("CctTransportBackend"), message);
    }

    /**
     * True only when every bit of source is set in the event's source, so a composite source value
     * needs all of its bits present.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Accepts a char if either Java test does, so a non-breaking space counts: isWhitespace
     * rejects it but isSpaceChar accepts it.
     */
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Reads four bytes little-endian as an unsigned value; bytes 01 00 00 80 give 2147483649
     * rather than a negative number. offset + 3 must lie inside the array.
     */
    public static long readUnsignedIntLE(byte[] bytes, int offset) {
        int low = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
        return ((bytes[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    /**
     * Wraps the Kotlin function in an observer bound to the owner's lifecycle, so delivery starts
     * and stops as LiveData defines for that lifecycle.
     */
    public static final void observeWith(LiveData data, LifecycleOwner lifecycleOwner, Function1 function) {
        data.observe(lifecycleOwner, new FunctionObserver(function));
    }

    /**
     * The result list is sized to the input, and each element is cast to an image block, so any
     * other element type throws ClassCastException. Note that caption is passed ahead of title in
     * the constructor call.
     */
    public static final List toGalleryImages(List blocks) {
        ArrayList images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
        for (ContentBlock.ImageBlock block : (List<ContentBlock.ImageBlock>) blocks) {
            String id = block.getId();
            String imageUrl = block.getImageUrl();
            String title = block.getTitle();
            String caption = block.getCaption();
            String link = block.getLink();
            String deepLink = block.getDeepLink();
            images.add(new BridgeGalleryImage(id, imageUrl, caption, title, link, deepLink));
        }
        return images;
    }

    /**
     * Writes only the low four bytes, least significant first: 0x0A0B0C0D becomes 0D 0C 0B 0A, and
     * any higher bits are dropped.
     */
    public static void writeLongLE(byte[] out, long value, int offset) {
        int i = 0;
        while (i < 4) {
            out[offset + i] = (byte) (int) (0xffL & value);
            i++;
            value >>= 8;
        }
    }

    @Override // CollectionFactory
    public Object construct() {
        return new LinkedHashMap<>();
    }

    /**
     * Works inside one explicit transaction. It creates the new table, copies rows with
     * notification_id moved into channel_influence_id, marks every copied row with channel type
     * 'notification', and only then drops the old table. Any SQLite failure rolls back and is
     * rethrown, so the old table stays intact and the caller sees the error.
     */
    public void upgradeCachedOutcomeTable(SQLiteDatabase db) {
        try {
            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("CREATE TABLE cached_unique_outcome (_id INTEGER PRIMARY KEY,channel_influence_id TEXT,channel_type TEXT,name TEXT);");
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO cached_unique_outcome(");
            sb.append("_id,name,channel_influence_id");
            sb.append(")");
            sb.append(" SELECT ");
            sb.append("_id,name,notification_id");
            sb.append(" FROM ");
            sb.append("cached_unique_outcome_notification");
            sb.append(";");
            db.execSQL(sb.toString());
            db.execSQL("UPDATE cached_unique_outcome SET channel_type = 'notification';");
            db.execSQL("DROP TABLE cached_unique_outcome_notification;");
            db.execSQL("COMMIT;");
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.execSQL("ROLLBACK;");
            throw e;
        }
    }

    /**
     * Moves the current table aside, creates the new schema and copies rows, carrying the old
     * session column into notification_influence_type; the iam columns stay null. The set-aside
     * table is dropped only after the insert succeeds, and any failure rolls back and is rethrown.
     */
    public void recreateOutcomeTable(SQLiteDatabase db) {
        try {
            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("ALTER TABLE outcome RENAME TO outcome_aux;");
            db.execSQL("CREATE TABLE outcome (_id INTEGER PRIMARY KEY,notification_influence_type TEXT,iam_influence_type TEXT,notification_ids TEXT,iam_ids TEXT,name TEXT,timestamp TIMESTAMP,weight FLOAT);");
            StringBuilder sb = new StringBuilder();
            sb.append("INSERT INTO outcome(");
            sb.append("_id,name,timestamp,notification_ids,weight,notification_influence_type");
            sb.append(")");
            sb.append(" SELECT ");
            sb.append("_id,name,timestamp,notification_ids,weight,session");
            sb.append(" FROM ");
            sb.append("outcome_aux");
            sb.append(";");
            db.execSQL(sb.toString());
            db.execSQL("DROP TABLE outcome_aux;");
            db.execSQL("COMMIT;");
        } catch (SQLiteException e) {
            e.printStackTrace();
            db.execSQL("ROLLBACK;");
            throw e;
        }
    }

    @Override // ObjectFilter
    public boolean test(Object it) {
        // Lets only navigation events through the stream filter.
        return it instanceof NavigationEvent;
    }

    /**
     * Core and maximum size are both limit, and core threads may time out after 60 idle seconds,
     * so an idle pool holds no threads. The unbounded queue makes extra tasks wait instead of
     * being rejected, and the unconfigurable wrapper hides the pool's setters. A limit of zero or
     * less makes the ThreadPoolExecutor constructor throw IllegalArgumentException.
     */
    public ExecutorService createBoundedExecutor(int limit, ThreadFactory factory) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(limit, limit, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        ExecutorService executorService = Executors.unconfigurableExecutorService(threadPoolExecutor);
        return executorService;
    }

    // Checks that the first `limit` bytes form complete, well-formed UTF-8.
    public boolean isValidUtf8(byte[] bytes, int limit) {
        int index = 0;
        // Skips the leading ASCII run; if that run reaches limit, the input is valid with no
        // further checks.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (true) {
                if (index < limit) {
                    int next = index + 1;
                    int first = bytes[index];
                    if (first >= 0) {
                        index = next;
                    } else if (first < -32) {
                        if (next >= limit) {
                            return false;
                        }
                        if (first < -62) {
                            return false;
                        }
                        index = next + 1;
                        if (bytes[next] > -65) {
                            break;
                        }
                    } else if (first >= -16) {
                        // With fewer than four bytes left, the tail is valid only if
                        // the bytes from the lead byte on are valid UTF-8.
                        if (next >= limit - 2) {
                            return Internal.isValidUtf8(Arrays.copyOfRange(bytes, next - 1, limit));
                        }
                        int pos = next + 1;
                        int second = bytes[next];
                        // The shift test rejects four-byte leads above F4, and second bytes that
                        // would give an overlong form or a value past U+10FFFF. The two bytes
                        // after it must also be continuation bytes.
                        if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                            int lastPos = pos + 1;
                            if (bytes[pos] > -65) {
                                return false;
                            }
                            next = lastPos + 1;
                            if (bytes[lastPos] > -65) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                        index = next;
                    } else if (next >= limit - 1) {
                        return Internal.isValidUtf8(Arrays.copyOfRange(bytes, next - 1, limit));
                    } else {
                        int pos = next + 1;
                        int second = bytes[next];
                        // Rejects E0 followed by a second byte below A0, which is an overlong
                        // form, and ED followed by A0 or above, which is the surrogate range. The
                        // third byte must also be a continuation byte.
                        if (second <= -65 && ((first != -32 || second >= -96) && (first != -19 || -96 > second))) {
                            index = pos + 1;
                            if (bytes[pos] > -65) {
                                break;
                            }
                        } else {
                            return false;
                        }
                    }
                } else {
                    return true;
                }
            }
            // Reached through break when a continuation byte is out of range.
            return false;
        }
        return true;
    }
}
