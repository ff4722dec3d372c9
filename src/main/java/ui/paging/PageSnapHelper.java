/*
 * Centers the item nearest the middle of a RecyclerView when scrolling settles, and turns a fling
 * into a jump of whole items. findSnapView chooses the view through findCenterView,
 * calculateDistanceToFinalSnap measures that view's offset from the container center through
 * distanceToCenter, and findTargetSnapPosition turns fling velocity into an item count with
 * estimateFlingDistance and adds it to the snap view's position. All of these paths share the two
 * cached OrientationHelper fields, which are rebuilt whenever a different layout manager is passed
 * in.
 */
package ui.paging;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class PageSnapHelper extends SnapHelper {

    public OrientationHelper horizontalHelper;

    public OrientationHelper verticalHelper;

    /**
     * Turns a fling velocity into a number of items by dividing the scroller's projected distance
     * by the average item size of the attached children. For example, children at positions 4 to 7
     * spanning 800 px give 200 px per item, so a projected 650 px rounds to 3 items. Callers pass
     * zero velocity on the unwanted axis, so picking the larger-magnitude component selects the
     * requested axis.
     */
    public final int estimateFlingDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper
            helper, int velocityX, int velocityY) {
        int[] flingDistance = calculateScrollDistance(velocityX, velocityY);

        // Average size of one item along the helper's axis; stays 1 when it can't be measured.
        float averageItemSize = 1.0f;
        int childCount = layoutManager.getChildCount();
        if (childCount != 0) {
            View firstChild = null;
            View lastChild = null;
            int firstPosition = Integer.MAX_VALUE;
            int lastPosition = Integer.MIN_VALUE;

            // The loop does not rely on child order; it scans every attached child for the lowest
            // and highest adapter positions and skips views whose position is -1.
            for (int index = 0; index < childCount; index++) {
                View child = layoutManager.getChildAt(index);
                int position = layoutManager.getPosition(child);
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
                // Taking the min and max over both views keeps the span positive even when the
                // highest position is drawn before the lowest one.
                int minStart = Math.min(helper.getDecoratedStart(firstChild), helper.getDecoratedStart(lastChild));
                int maxEnd = Math.max(helper.getDecoratedEnd(firstChild), helper.getDecoratedEnd(lastChild));
                int span = maxEnd - minStart;
                if (span != 0) {
                    averageItemSize = (span * 1.0f) / (lastPosition - firstPosition + 1);
                }
            }
        }

        // Guards the division below; a non-positive size means no jump.
        if (averageItemSize <= 0.0f) {
            return 0;
        }

        int distance = Math.abs(flingDistance[0]) > Math.abs(flingDistance[1])
                ? flingDistance[0]
                : flingDistance[1];
        // The result keeps the sign of the chosen velocity component.
        return Math.round(distance / averageItemSize);
    }

    /**
     * For a LinearLayoutManager, a fully visible first or last adapter item is returned at once,
     * so the ends of the list are not pulled toward the center. Otherwise returns the attached
     * child whose center is closest to the container center, or null when no children are
     * attached.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager,
                                     OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            View firstFullyVisible = linearManager.findViewByPosition(linearManager.findFirstCompletelyVisibleItemPosition());
            int firstFullPosition = firstFullyVisible == null
                    ? -1
                    : linearManager.getPosition(firstFullyVisible);
            if (firstFullPosition == 0) {
                return firstFullyVisible;
            }

            View lastFullyVisible = linearManager.findViewByPosition(linearManager.findLastCompletelyVisibleItemPosition());
            int lastFullPosition = lastFullyVisible == null
                    ? -1
                    : linearManager.getPosition(lastFullyVisible);
            if (lastFullPosition == linearManager.getItemCount() - 1) {
                return lastFullyVisible;
            }
        }

        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        // With clipToPadding the center lies inside the padded area, e.g. start padding 20 and
        // total space 400 give 220; otherwise it is half of the end coordinate.
        int containerCenter = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding() + (helper.getTotalSpace() / 2)
                : helper.getEnd() / 2;
        View closestView = null;
        int closestDistance = Integer.MAX_VALUE;
        for (int index = 0; index < childCount; index++) {
            View child = layoutManager.getChildAt(index);
            int start = helper.getDecoratedStart(child);
            int center = start + (helper.getDecoratedMeasurement(child) / 2);
            int distance = Math.abs(center - containerCenter);
            // Strict comparison lets the earlier child win a tie.
            if (distance < closestDistance) {
                closestDistance = distance;
                closestView = child;
            }
        }
        return closestView;
    }

    /**
     * Returns the cached helper and builds a new one when there is none or it is bound to another
     * layout manager, so a swapped layout manager never gets measurements from the old one.
     */
    public final OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = horizontalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        OrientationHelper value = horizontalHelper;
        return value;
    }

    public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = verticalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        OrientationHelper value = verticalHelper;
        return value;
    }

    /**
     * Each offset is signed: scrolling by a positive value moves content so the target's center
     * meets the container center; an axis that cannot scroll gets 0.
     */
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] offsets = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            offsets[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            offsets[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            offsets[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            offsets[1] = 0;
        }
        return offsets;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // When both axes scroll, the vertical axis is used.
        return layoutManager.canScrollVertically()
                ? findCenterView(layoutManager, getVerticalHelper(layoutManager))
                : layoutManager.canScrollHorizontally()
                ? findCenterView(layoutManager, getHorizontalHelper(layoutManager))
                : null;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Every early exit returns -1, meaning no target position is chosen.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return -1;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        int snapPosition = layoutManager.getPosition(snapView);
        if (snapPosition == -1) {
            return -1;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item gives the direction in which positions grow; a negative
        // component flips the jump so it still counts in adapter positions.
        PointF vector = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vector == null) {
            return -1;
        }

        // The vertical estimate wins when the layout scrolls both ways.
        int deltaJump = 0;
        if (layoutManager.canScrollHorizontally()) {
            deltaJump = estimateFlingDistance(layoutManager,
                    getHorizontalHelper(layoutManager), velocityX, 0);
            if (vector.x < 0.0f) {
                deltaJump = -deltaJump;
            }
        }
        if (layoutManager.canScrollVertically()) {
            deltaJump = estimateFlingDistance(layoutManager, getVerticalHelper(layoutManager), 0, velocityY);
            if (vector.y < 0.0f) {
                deltaJump = -deltaJump;
            }
        }
        if (deltaJump == 0) {
            return -1;
        }

        // Clamps to the adapter range, e.g. snap position 8 with a jump of 5 and 10 items gives
        // 13, returned as 9.
        int target = deltaJump + snapPosition;
        if (target < 0) {
            target = 0;
        }
        return target < itemCount ? target : itemCount - 1;
    }

    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper
            helper) {
        int targetCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding() + (helper.getTotalSpace() / 2)
                : helper.getEnd() / 2;
        return targetCenter - containerCenter;
    }

}
