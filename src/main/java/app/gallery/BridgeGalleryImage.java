/*
 * Carries the six optional text fields of one gallery image (id, image URL, caption, title, link,
 * deep link) as a Parcelable value. writeToParcel writes the fields in a fixed order, and
 * ParcelCreator reads them back in that same order through the constructor, so the two must change
 * together. equals and hashCode compare all six fields with null-aware checks, so two instances
 * with the same strings are interchangeable as map keys or set members.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeGalleryImage implements Parcelable {
    /**
     * Android looks up this static CREATOR when unparcelling, so it must keep this name and stay
     * public.
     */
    public static final Parcelable.Creator<BridgeGalleryImage> CREATOR = new ParcelCreator();
    public final String id;
    public final String imageUrl;
    public final String caption;
    public final String title;
    public final String link;
    public final String deepLink;

    public static final class ParcelCreator implements Parcelable.Creator<BridgeGalleryImage> {
        public BridgeGalleryImage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each readString fills the next constructor argument in the write order id, imageUrl,
            // caption, title, link, deepLink; reordering either side silently swaps fields.
            return new BridgeGalleryImage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public BridgeGalleryImage[] newArray(int i) {
            return new BridgeGalleryImage[i];
        }
    }

    public BridgeGalleryImage(String str, String str2, String str3, String str4, String str5, String str6) {
        this.id = str;
        this.imageUrl = str2;
        this.caption = str3;
        this.title = str4;
        this.link = str5;
        this.deepLink = str6;
    }

    public String toString() {
        return StringBuilderFactory.create("BridgeGalleryImage(id=").append((Object) this.id).append(", imageUrl=").append((Object) this.imageUrl)
                .append(", caption=").append((Object) this.caption).append(", title=").append((Object) this.title).append(", link=")
                .append((Object) this.link).append(", deepLink=").append((Object) this.deepLink).append(')').toString();
    }

    /**
     * Folds each field as hash = (hash + fieldHash) * 31, with null adding 0 and no multiply after
     * the last field. All-null fields give 0, and if only deepLink is set the result is just
     * deepLink.hashCode().
     */
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.imageUrl;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.caption;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.link;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.deepLink;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return hashCode5 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BridgeGalleryImage)) {
            return false;
        }
        BridgeGalleryImage bridgeGalleryImage = (BridgeGalleryImage) obj;
        if (!Intrinsics.areEqual(this.id, bridgeGalleryImage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, bridgeGalleryImage.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, bridgeGalleryImage.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, bridgeGalleryImage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, bridgeGalleryImage.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, bridgeGalleryImage.deepLink)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; null fields are written as null strings and read back as
     * null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.caption);
        parcel.writeString(this.title);
        parcel.writeString(this.link);
        parcel.writeString(this.deepLink);
    }
}
