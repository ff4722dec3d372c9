/*
 * A WebView that reports vertical touch drags to a nested scrolling parent both before and after
 * working out its own share, so a coordinating container can move together with it. Each gesture
 * starts nested scrolling on down and stops it on up, on cancel, or when a second pointer goes
 * down.
 */
package com.belralin.icutils.utils.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;

public final class NestedScrollWebView extends WebView implements NestedScrollingChild {
    public final int[] scrollConsumed;
    public final int[] scrollOffset;
    /**
     * Last finger Y in the view's own coordinates, corrected for how far the parent has moved the
     * view.
     */
    public int lastTouchY;

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollOffset = new int[2];
        this.scrollConsumed = new int[2];
        setNestedScrollingEnabled(true);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        // The copy, offset by how far a nested parent moved this view, is the event passed to
        // super.
        MotionEvent eventCopy = MotionEvent.obtain(motionEvent);
        int y = (int) motionEvent.getY();
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            this.lastTouchY = y;
            startNestedScroll(SCROLL_AXIS_VERTICAL);
        } else if (action == MotionEvent.ACTION_MOVE) {
            // The value is positive when the finger moves up: lastTouchY 500 and y 480 give 20. If
            // the parent takes 5 in pre-scroll, 15 remains.
            int deltaY = this.lastTouchY - y;
            if (dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                deltaY -= this.scrollConsumed[1];
                eventCopy.offsetLocation(0.0f, this.scrollOffset[1]);
            }
            // Subtracting the parent's shift keeps the next delta measured against where the view
            // now sits.
            this.lastTouchY = y - this.scrollOffset[1];
            int currentScrollY = getScrollY();
            // The result is clamped at the top. With scrollY 10 and deltaY -20, newScrollY is 0,
            // dy is -10, and -10 is passed to the parent as unconsumed.
            int newScrollY = Math.max(0, currentScrollY + deltaY);
            int dy = newScrollY - currentScrollY;
            int dyUnconsumed = deltaY - dy;
            if (dispatchNestedScroll(0, dy, 0, dyUnconsumed, this.scrollOffset)) {
                this.lastTouchY -= this.scrollOffset[1];
                eventCopy.offsetLocation(0.0f, this.scrollOffset[1]);
            }
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_DOWN) {
            stopNestedScroll();
        } else if (action == MotionEvent.ACTION_UP) {
            stopNestedScroll();
        }
        boolean handled = super.onTouchEvent(eventCopy);
        eventCopy.recycle();
        return handled;
    }
}
