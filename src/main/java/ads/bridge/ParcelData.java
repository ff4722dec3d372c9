package ads.bridge;

import android.os.Parcel;

/** The object ParcelCreator rebuilds from a parcel. Its fields are not known, so it reads none. */
public final class ParcelData {
    public ParcelData(Parcel source) {
    }
}
