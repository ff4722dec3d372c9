package ads.bridge;

import java.util.Comparator;

/**
 * A comparison chain: each step compares only while all earlier steps were equal, and result()
 * gives the first difference (-1, 0 or 1).
 */
public final class ComparisonStep {
    public static final ComparisonStep ACTIVE = new ComparisonStep(0);
    private static final ComparisonStep LESS = new ComparisonStep(-1);
    private static final ComparisonStep GREATER = new ComparisonStep(1);

    private final int result;

    private ComparisonStep(int result) {
        this.result = result;
    }

    private ComparisonStep classify(int comparison) {
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : ACTIVE;
    }

    /** false sorts before true. */
    public ComparisonStep compareFalseFirst(boolean left, boolean right) {
        return result != 0 ? this : classify(Boolean.compare(left, right));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ComparisonStep compareWith(Object left, Object right, Comparator comparator) {
        return result != 0 ? this : classify(comparator.compare(left, right));
    }

    public ComparisonStep compareInts(int left, int right) {
        return result != 0 ? this : classify(Integer.compare(left, right));
    }

    public int result() {
        return result;
    }
}
