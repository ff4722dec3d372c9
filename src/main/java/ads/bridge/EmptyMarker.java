/*
 * Every EmptyMarker equals every other instance and all share one constant hash code, so instances
 * are interchangeable in hashed collections.
 */
package ads.bridge;

public final class EmptyMarker {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object instanceof EmptyMarker) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return (int)-9223372034707292160L * 29791;
    }
}
