/*
 * Parcelable value holding two string lists, a version, an enabled flag and flags, with value
 * equality over all five fields. writeToParcel and the Parcel constructor must keep the same field
 * order, because the reader takes values back by position.
 */
package ads.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StringListParcelable implements Parcelable {
    public final StringList<String> primaryItems;
    public final StringList<String> secondaryItems;
    public final int version;
    public final boolean enabled;
    public final int flags;
    public static final Parcelable.Creator<StringListParcelable> CREATOR;

    static {
        ListCursor<Object> emptyCursor = StringList.EMPTY_CURSOR;
        ArrayStringList empty = ArrayStringList.EMPTY;
        // CREATOR is what the platform calls to rebuild instances from a Parcel.
        CREATOR = new StringListParcelableCreator();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Instances built here always have enabled false and flags zero; only the Parcel constructor
     * can restore other values.
     */
    public StringListParcelable(StringList<String> primaryItems, StringList<String> secondaryItems, int version) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.version = version;
        this.enabled = false;
        this.flags = 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.primaryItems);
        dest.writeList(this.secondaryItems);
        dest.writeInt(this.version);
        int apiLevel = PlatformUtil.apiLevel;
        // The boolean travels as the int 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeInt(this.flags);
    }

    public StringListParcelable(Parcel source) {
        // Each list is read into a scratch ArrayList and copied into a StringList, in the same
        // order writeToParcel wrote them.
        ArrayList<String> list = new ArrayList<>();
        source.readList(list, null);
        this.primaryItems = StringList.copyOf(list);
        ArrayList<String> list2 = new ArrayList<>();
        source.readList(list2, null);
        this.secondaryItems = StringList.copyOf(list2);
        this.version = source.readInt();
        int apiLevel = PlatformUtil.apiLevel;
        this.enabled = source.readInt() != 0;
        this.flags = source.readInt();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a base instance.
        if (getClass() != o.getClass()) {
            return false;
        }
        StringListParcelable other = (StringListParcelable) o;
        return this.primaryItems.equals(other.primaryItems) && this.secondaryItems.equals(other.secondaryItems)
                && this.version == other.version && this.enabled == other.enabled && this.flags == other.flags;
    }

    @Override
    public int hashCode() {
        // Example: with both list hashes 0, version 1, enabled false and flags 0, the steps give
        // 961, then 29792, then 923552, and finally 28630112.
        int result = (this.primaryItems.hashCode() + 31) * 31;
        return (((this.secondaryItems.hashCode() + result) * 31 + this.version) * 31 + (this.enabled ? 1 : 0)) * 31 + this.flags;
    }
}
