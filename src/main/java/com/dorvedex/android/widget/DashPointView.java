/*
 * Implements the banner library's Indicator. The banner places getView with getParams at the
 * bottom centre, calls initIndicatorCount with the page count, and calls onPageSelected as pages
 * change. Sizes are derived from the density once, in the constructor. onMeasure and onDraw walk
 * the same dash widths, so the measured width matches what is drawn, and with one page or none the
 * view is hidden.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.to.aboomy.pager2banner.Indicator;

/**
 * Banner indicator: one short dash per page at the bottom centre; the current page's dash is
 * longer and white.
 */
public class DashPointView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Width of an unselected dash, in pixels from 6 dp.
     */
    private final float dashWidth;
    /**
     * Width of the current page's dash, in pixels from 14 dp.
     */
    private final float selectedWidth;
    private final float dashHeight;
    private final float spacing;
    private int pagerCount;
    private int selectedPosition;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dashWidth = 6 * density;
        selectedWidth = 14 * density;
        dashHeight = 3 * density;
        spacing = 4 * density;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public ViewGroup.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        return params;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        this.pagerCount = pagerCount;
        // Keeps the highlighted index in range when the page count shrinks.
        if (selectedPosition >= pagerCount) {
            selectedPosition = 0;
        }
        // A single page needs no indicator.
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the current dash is wide. At density 2 with 3 pages this gives 28 + 2 * (12 + 8) =
        // 68 px, the same as onDraw's 28 + 8 + 12 + 8 + 12.
        int width = pagerCount == 0 ? 0
                : (int) (selectedWidth + (pagerCount - 1) * (dashWidth + spacing));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dashHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        // Half the height as the corner radius gives fully rounded ends.
        float radius = dashHeight / 2;
        for (int i = 0; i < pagerCount; i++) {
            boolean selected = i == selectedPosition;
            float width = selected ? selectedWidth : dashWidth;
            // The other dashes are drawn in white at about half alpha.
            paint.setColor(selected ? Color.WHITE : 0x80FFFFFF);
            rect.set(left, 0, left + width, dashHeight);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
    }
}
