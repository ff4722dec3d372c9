package ui.paging;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.s_2;
import androidx.recyclerview.widget.t_2;

/**
 * Snaps so the chosen child's center lines up with the container center; a fling jumps by an
 * estimated number of items rather than pixels.
 */
public final class PageSnapHelper extends SnapHelper {

    public s_2 horizontalHelper;

    public t_2 verticalHelper;

    /**
     * Turns fling velocity into an item count: the larger fling component divided by the average
     * item size. Example: distance 900, children spanning 600 px over positions 3..5 give 200 per
     * item, and round(4.5) = 5. When the size stays 1 the result is the raw pixel distance.
     */
    public final int estimateFlingDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper
            helper, int velocityX, int velocityY) {
        int[] flingDistance = new int[2];
        b.fling(
                0,
                0,
                velocityX,
                velocityY,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE
        );
        flingDistance[0] = b.getFinalX();
        flingDistance[1] = b.getFinalY();

        // Average size of one item along the helper's axis; stays 1 when it can't be measured.
        float averageItemSize = 1.0f;
        int childCount = layoutManager.J();
        if (childCount != 0) {
            View firstChild = null;
            View lastChild = null;
            int firstPosition = Integer.MAX_VALUE;
            int lastPosition = Integer.MIN_VALUE;

            for (int index = 0; index < childCount; index++) {
                View child = layoutManager.I(index);
                int position = layoutManager.U(child);
                // Children with position -1 are skipped so they never become the first or last
                // reference.
                if (position == -1) {
                    continue;
                }
                if (position < firstPosition) {
                    firstPosition = position;
                    firstChild = child;
                }
                if (position > lastPosition) {
                    lastPosition = position;
                    lastChild = child;
                }
            }

            if (firstChild != null && lastChild != null) {
                int minStart = Math.min(helper.e(firstChild), helper.e(lastChild));
                int maxEnd = Math.max(helper.b(firstChild), helper.b(lastChild));
                int span = maxEnd - minStart;
                if (span != 0) {
                    // Positions are counted inclusively, so positions 3..5 count as 3 items even
                    // if some are not attached.
                    averageItemSize = (span * 1.0f) / (lastPosition - firstPosition + 1);
                }
            }
        }

        // A negative span would give a negative size and flip the sign of the result, so it yields
        // no jump.
        if (averageItemSize <= 0.0f) {
            return 0;
        }

        // Ties go to the second component.
        int distance = Math.abs(flingDistance[0]) > Math.abs(flingDistance[1])
                ? flingDistance[0]
                : flingDistance[1];
        return Math.round(distance / averageItemSize);
    }

    /**
     * In a LinearLayoutManager, when position 0 or the last position (P() - 1) is fully visible,
     * that edge view is returned so the ends can settle without being centered. Otherwise it
     * returns the child whose center is nearest the container center, or null with no children.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager,
                                     OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            View firstFullyVisible = linearManager.j1(0, linearManager.J(), true, false);
            int firstFullPosition = firstFullyVisible == null
                    ? -1
                    : linearManager.U(firstFullyVisible);
            if (firstFullPosition == 0) {
                return layoutManager.I(0);
            }

            View lastFullyVisible = linearManager.j1(linearManager.J() - 1, -1, true, false);
            int lastFullPosition = lastFullyVisible == null
                    ? -1
                    : linearManager.U(lastFullyVisible);
            if (lastFullPosition == linearManager.P() - 1) {
                return lastFullyVisible;
            }
        }

        int childCount = layoutManager.J();
        if (childCount == 0) {
            return null;
        }

        int containerCenter = layoutManager.L()
                ? helper.k() + (helper.l() / 2)
                : helper.f() / 2;
        View closestView = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.I(index);
            int start = helper.e(child);
            int center = start + (helper.c(child) / 2);
            int distance = Math.abs(center - containerCenter);
            // Strict comparison keeps the lowest index on equal distances.
            if (distance < closestDistance) {
                closestDistance = distance;
                closestView = child;
            }
        }
        return closestView;
    }

    /**
     * The cached helper is rebuilt when null or when its a field differs from layoutManager.
     */
    public final OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = horizontalHelper;
        if (helper == null || helper.a != layoutManager) {
            horizontalHelper = new s_2(layoutManager);
        }
        OrientationHelper value = horizontalHelper;
        return value;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = verticalHelper;
        if (helper == null || helper.a != layoutManager) {
            verticalHelper = new t_2(layoutManager);
        }
        OrientationHelper value = verticalHelper;
        return value;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] offsets = new int[2];
        // An axis where p() or q() is false gets a zero offset.
        if (layoutManager.p()) {
            offsets[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            offsets[0] = 0;
        }
        if (layoutManager.q()) {
            offsets[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            offsets[1] = 0;
        }
        return offsets;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // q() is tested first, so the vertical helper is used when both are true.
        return layoutManager.q()
                ? findCenterView(layoutManager, getVerticalHelper(layoutManager))
                : layoutManager.p()
                ? findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                : null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Any missing input returns -1, meaning no target position.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = layoutManager.P();
        if (itemCount == 0) {
            return -1;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        int snapPosition = layoutManager.U(snapView);
        if (snapPosition == -1) {
            return -1;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        PointF vector = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vector == null) {
            return -1;
        }

        // The vertical estimate wins when the layout scrolls both ways.
        int deltaJump = 0;
        if (layoutManager.p()) {
            deltaJump = estimateFlingDistance(layoutManager,
                    getHorizontalHelper(layoutManager), velocityX, 0);
            // The vector toward the last item decides the sign, so a negative component makes the
            // jump count toward lower positions.
            if (vector.x < 0.0f) {
                deltaJump = -deltaJump;
            }
        }
        if (layoutManager.q()) {
            deltaJump = estimateFlingDistance(layoutManager, getVerticalHelper(layoutManager), 0, velocityY);
            if (vector.y < 0.0f) {
                deltaJump = -deltaJump;
            }
        }
        // A fling too short to reach one item yields no target.
        if (deltaJump == 0) {
            return -1;
        }

        // Clamped into 0..itemCount-1. Example: snap 8, jump 5, itemCount 10 gives 9.
        int target = deltaJump + snapPosition;
        if (target < 0) {
            target = 0;
        }
        return target < itemCount ? target : itemCount - 1;
    }

    /**
     * Positive when the target's center lies past the container center. Example: start 100, size
     * 200, container center 150 gives 50.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper
            helper) {
        int targetCenter = helper.e(targetView) + (helper.c(targetView) / 2);
        int containerCenter = layoutManager.L()
                ? helper.k() + (helper.l() / 2)
                : helper.f() / 2;
        return targetCenter - containerCenter;
    }

}
