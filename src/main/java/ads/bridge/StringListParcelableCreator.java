/*
 * Lets the platform rebuild StringListParcelable objects from a parcel, with the constructor doing
 * the reading, and make arrays of them filled with nulls.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link StringListParcelable} back from a parcel.
 */
public final class StringListParcelableCreator implements Parcelable.Creator<StringListParcelable> {
    @Override
    public StringListParcelable createFromParcel(Parcel source) {
        return new StringListParcelable(source);
    }

    @Override
    public StringListParcelable[] newArray(int size) {
        return new StringListParcelable[size];
    }
}
