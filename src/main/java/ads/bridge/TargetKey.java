/*
 * Immutable key made of a label, two Target2 values and two ints, with equality and hashing over
 * all five fields. The constructor checks the label with MapUtils.checkString, rejects null
 * targets and rejects both ints being non-zero at once.
 */
package ads.bridge;

import java.util.Objects;

public final class TargetKey {
    public final String label;
    public final Target2 down;
    public final Target2 til;
    public final int firstValue;
    public final int secondValue;

    public TargetKey(String label, Target2 down, Target2 til, int firstValue, int secondValue) {
        // the second value may only be set while the first one is zero
        boolean valid = true;
        // Example: (3, 0) and (0, 5) pass, while (3, 5) makes checkArgument fail.
        if (firstValue != 0 && secondValue != 0) {
            valid = false;
        }
        MapUtils.checkArgument(valid);
        MapUtils.checkString(label);
        this.label = label;
        Objects.requireNonNull(down);
        this.down = down;
        Objects.requireNonNull(til);
        this.til = til;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final int hashCode() {
        // Starts from 17 * 31 = 527 and folds in both ints; e.g. firstValue 2 and secondValue 0
        // give ((31 * 529) + 0) * 31 = 508369 before the label and targets are mixed in.
        int i = ((31 * (527 + this.firstValue)) + this.secondValue) * 31;
        int hash = HashHelper.combine(label, i, 31);
        return (hash + down.hashCode()) * 31 + til.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TargetKey.class == obj.getClass()) {
            TargetKey other = (TargetKey) obj;
            return this.firstValue == other.firstValue && this.secondValue == other.secondValue && label.equals(other.label) && down.equals(other.down) && til.equals(other.til);
        }
        return false;
    }
}
