// Stand-in for the PageIndicator view library (com.chahinem.pageindicator, not served from Maven
// Central): a row of dots, one per page, with the current page's dot highlighted.
package com.chahinem.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PageIndicator extends View {
    /** Moves the indicator as the RecyclerView it is added to scrolls. */
    public RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);

    private final float dotSize;
    private final float spacing;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 4 * density;
        dotPaint.setColor(Color.LTGRAY);
        selectedDotPaint.setColor(Color.DKGRAY);
    }

    public void setCount(int count) {
        this.count = count;
        current = Math.max(0, Math.min(current, count - 1));
        requestLayout();
        invalidate();
    }

    public void scrollToTarget(int target) {
        if (target >= 0 && target < count && target != current) {
            current = target;
            invalidate();
        }
    }

    public void swipeNext() {
        scrollToTarget(current + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * dotSize + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = dotSize / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + radius + i * (dotSize + spacing);
            canvas.drawCircle(centerX, centerY, radius, i == current ? selectedDotPaint : dotPaint);
        }
    }
}
