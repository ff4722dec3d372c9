/*
 * Holds a Rect of insets built from per-side or symmetric values, with mask bits able to zero
 * chosen sides.
 */
package ui.paging;

import android.graphics.Rect;

public final class RectInsets {

    public final Rect bounds;

    public RectInsets(int left, int top, int right,
                      int bottom, int mask) {
        // Bits 1, 2, 4 and 8 zero left, top, right and bottom; mask 5 keeps only top and bottom.
        int l2 = (mask & 1) != 0 ? 0 : left;
        int t2 = (mask & 2) != 0 ? 0 : top;
        int r2 = (mask & 4) != 0 ? 0 : right;
        int b2 = (mask & 8) != 0 ? 0 : bottom;
        bounds = new Rect(l2, t2, r2, b2);
    }

    public RectInsets(int horizontal, int vertical, int mask) {
        // Here bit 1 zeroes both horizontal sides and bit 2 both vertical ones.
        if ((mask & 1) != 0) {
            horizontal = 0;
        }
        if ((mask & 2) != 0) {
            vertical = 0;
        }
        int l2 = horizontal;
        int t2 = vertical;
        int r2 = horizontal;
        int b2 = vertical;
        bounds = new Rect(l2, t2, r2, b2);
    }

    public RectInsets(int left, int top, int right, int bottom) {
        bounds = new Rect(left, top, right, bottom);
    }
}
