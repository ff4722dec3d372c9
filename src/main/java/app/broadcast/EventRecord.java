/*
 * A parcelable record of a named event with an optional category, an optional detail and a
 * millisecond timestamp. The convenience constructors fill in defaults through bit flags.
 * writeToParcel and the creator must keep the same field order so that a record survives being
 * passed between Android components.
 */
package app.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class EventRecord implements Parcelable {

    public String name;
    public String category;
    public String detail;
    public long timestampMillis;

    public EventRecord(String name, String category, String detail, long timestampMillis) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.category = category;
        this.detail = detail;
        this.timestampMillis = timestampMillis;
    }

    /**
     * A screen record with no category or detail, stamped with the current time.
     */
    public EventRecord(String name) {
        // 14 is 2 + 4 + 8, so all three default bits are set; because 14 is an int literal, this
        // call picks the flag constructor rather than the long-timestamp one.
        this(name, null, null, 14);
    }

    // Bits of i pick defaults: 2 = no category, 4 = no detail, 8 = current time
    public EventRecord(String name, String category, String detail, int i) {
        // When bit 8 is clear the timestamp is 0L, because this path takes no caller time; for
        // example, i = 6 gives a null category, a null detail and a timestamp of 0.
        this(name,(i & 2) != 0 ? null : category, (i & 4) != 0 ? null : detail,(8 & i) != 0 ? System.currentTimeMillis() : 0L);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(name);
        parcel.writeString(category);
        parcel.writeString(detail);
        // The write order is name, category, detail, timestamp; createFromParcel reads them back
        // in exactly this order, so the two must change together.
        parcel.writeLong(timestampMillis);
    }

    public static final class EventRecordCreator implements Parcelable.Creator {

        public EventRecordCreator() {
            super();
        }

        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // If the parcel yields a null name, the non-null check in the main constructor fails.
            return new EventRecord(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        public Object[] newArray(int size) {
            return new EventRecord[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new EventRecordCreator();
}
