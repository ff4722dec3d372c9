/*
 * Parcelable creator that builds a ParcelData by passing the whole Parcel to its constructor, and
 * creates ParcelData arrays of the requested size.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Создает {@link ParcelData} из {@link Parcel}.
 */
public final class ParcelCreator implements Parcelable.Creator{

  @Override
  public Object createFromParcel(Parcel source) {
    return new ParcelData(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new ParcelData[size];
  }
}
