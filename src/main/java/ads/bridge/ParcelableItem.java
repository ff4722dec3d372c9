package ads.bridge;

import android.os.Parcel;

/** The object ParcelCreator2 rebuilds from a parcel. Its fields are not known, so it reads none. */
public final class ParcelableItem {
    public ParcelableItem(Parcel parcel) {
    }
}
