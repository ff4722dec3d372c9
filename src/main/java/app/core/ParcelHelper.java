package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a Parcelable written after a presence flag (0 = null). */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T extends Parcelable> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
