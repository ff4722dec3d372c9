/*
 * Serializable WildcardType holding exactly one upper bound and at most one lower bound, both
 * canonicalized through GsonTypes. A lower bound forces the upper bound to Object, as in "? super
 * T"; otherwise the type is "? extends T", or "?" when T is Object. Equality goes through
 * GsonTypes.typesEqual with any WildcardType, and the bound getters build their arrays from the
 * stored fields.
 */
package ads.bridge;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

import com.google.gson.internal.$Gson$Preconditions;
import support.GsonTypes;
import app.core.StringBuilderFactory;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Any other array lengths, such as two upper bounds, fail checkArgument.
        $Gson$Preconditions.checkArgument(lowerBounds.length <= 1);
        $Gson$Preconditions.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            Objects.requireNonNull(lowerBounds[0]);
            GsonTypes.checkType(lowerBounds[0]);
            // A lower bound is accepted only with Object as the upper bound; e.g. "? super
            // Integer" keeps Object above it.
            $Gson$Preconditions.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = GsonTypes.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
            return;
        }
        Objects.requireNonNull(upperBounds[0]);
        GsonTypes.checkType(upperBounds[0]);
        this.lowerBound = null;
        this.upperBound = GsonTypes.canonicalize(upperBounds[0]);
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        Type localType;
        if (this.lowerBound != null) {
            sb = StringBuilderFactory.create("? super ");
            localType = this.lowerBound;
        } else {
            if (this.upperBound == Object.class) {
                // An unbounded wildcard prints as "?" rather than "? extends Object".
                return "?";
            }
            sb = StringBuilderFactory.create("? extends ");
            localType = this.upperBound;
        }
        return sb.append(GsonTypes.typeToString(localType)).toString();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && GsonTypes.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type localType = this.lowerBound;
        // Without a lower bound the shared empty array from GsonTypes is returned.
        return localType != null ? new Type[]{localType} : GsonTypes.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type localType = this.lowerBound;
        // With no lower bound the left side is 1, so "?" hashes to 1 ^ (Object.class.hashCode() +
        // 31).
        return (localType != null ? localType.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }
}
