/*
 * Defines a parcelable deep link whose app variant holds two required strings and an optional
 * value. It supports value equality, hashing, a readable string form and a round trip through a
 * Parcel via AppDeepLinkCreator. writeToParcel writes string, key and value in that order, and
 * createFromParcel reads them back in the same order, so the two must change together.
 */
package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The representation of a deeplink.
 */
public abstract class DeepLink implements Parcelable {

    /**
     * An app deep link, made of a string, a key and an optional value.
     */
    public static final class AppDeepLink extends DeepLink {
        /**
         * Android finds this public static field by the name CREATOR when it rebuilds an
         * AppDeepLink from a Parcel.
         */
        public static final Parcelable.Creator<AppDeepLink> CREATOR = new AppDeepLinkCreator();
        
        public final String string;
        public final String key;
        /**
         * Only value may be null; equals, hashCode and the parcel code all allow for that.
         */
        public final String value;

        
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AppDeepLink)) return false;
            AppDeepLink appDeepLink = (AppDeepLink) o;
            if (!Intrinsics.areEqual(string, appDeepLink.string)) return false;
            if (!Intrinsics.areEqual(key, appDeepLink.key)) return false;
            // Intrinsics.areEqual treats two nulls as equal, so two links with null values are
            // equal when their string and key match.
            return (Intrinsics.areEqual(value, appDeepLink.value)) ? true : false;
        }

        
        @Override
        public final int hashCode() {
            int result = string.hashCode();
            // The hash is ((hash(string) * 31 + hash(key)) * 31) + hash(value); for example hashes
            // 1 and 2 with a null value give (1 * 31 + 2) * 31 + 0 = 1023.
            result = (result * 31 + key.hashCode()) * 31;
            return result + (value == null ? 0 : value.hashCode());
        }

        
        @Override
        public final String toString() {
            return new StringBuilder("AppDeepLink(string=")
                    .append(string)
                    .append(", key=")
                    .append(key)
                    .append(", value=")
                    .append(value)
                    .append(')')
                    .toString();
        }

        public AppDeepLink(String string, String key, String value) {
            // A null string or key throws here, including when createFromParcel reads a null for
            // either.
            Intrinsics.checkNotNullParameter(string, "string");
            Intrinsics.checkNotNullParameter(key, "key");
            this.string = string;
            this.key = key;
            this.value = value;
        }

        @Override
        public final int describeContents() {
            // Zero means the parcel holds no special objects such as file descriptors.
            return 0;
        }

        
        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(string);
            out.writeString(key);
            out.writeString(value);
        }

        public static final class AppDeepLinkCreator implements Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the three reads line up with the
                // string, key, value write order.
                return new AppDeepLink(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                return new AppDeepLink[size];
            }
        }
    }
}
