/*
 * Android Parcelable creator that rebuilds a ParcelableItem from a Parcel and allocates
 * ParcelableItem arrays of the requested length.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableItem(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableItem[i];
    }
}
