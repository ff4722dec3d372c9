/*
 * Keeps a column of dot type bytes with block layout settings and a lookup from type to size. The
 * constructor seeds the column according to its length, and dotSizeOf resolves sizes through the
 * supplied map; the cursor fields start at zero.
 */
package dotlayout;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.Iterator;
import java.util.Map;


public final class DotPattern {
    public final Map<Byte, Integer> dotSizes;
    public final int blockHeight;
    public final int spacing;
    public byte[] dots;
    public int cursorCol;
    public final int blockWidth;
    public final DotListener listener;
    public int cursorRow;

    public DotPattern(int heightDots, int blockWidth, int blockHeight, int spacing, Map<Byte, Integer> dotSizes, DotListener listener) {
        Intrinsics.checkNotNullParameter(dotSizes, "dotSizes");
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.spacing = spacing;
        this.dotSizes = dotSizes;
        this.listener = listener;
        // A negative heightDots makes this allocation throw; zero gives an empty array, so no
        // later writes happen.
        byte[] dotsArray = this.dots = new byte[heightDots];
        if (heightDots > 0) {
            dotsArray[0] = 6;
        }

        // Fill the initial dot types: 6 at the top, then 5s, and for longer patterns 4, 2 and 0s.
        Iterator iterator;
        if (heightDots <= 5) {
            // Fills indices 1 to heightDots-1; for 3 dots the column becomes 6, 5, 5.
            iterator = RangesKt.until(1, heightDots).iterator();

            while (iterator.hasNext()) {
                int index = ((IntIterator)iterator).nextInt();
                this.dots[index] = 5;
            }
        } else {
            // Inclusive range, so indices 1 to 3 get 5; for 7 dots the result is 6, 5, 5, 5, 4, 2,
            // 0.
            iterator = (new IntRange(1, 3)).iterator();

            while (iterator.hasNext()) {
                int index = ((IntIterator)iterator).nextInt();
                this.dots[index] = 5;
            }

            this.dots[4] = 4;
            if (heightDots > 5) {
                this.dots[5] = 2;
            }

            iterator = RangesKt.until(6, heightDots).iterator();

            while (iterator.hasNext()) {
                int index = ((IntIterator)iterator).nextInt();
                this.dots[index] = 0;
            }
        }
    }

    public final int dotSizeOf(byte type) {
        Integer size = this.dotSizes.get(type);
        // A type absent from the map gives size 0 rather than failing on unboxing.
        return size != null ? size : 0;
    }

    public interface DotListener {
        void onStep(int step);
    }
}
