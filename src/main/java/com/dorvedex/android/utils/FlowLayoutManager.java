/*
 * Lays RecyclerView items out in wrapping rows and scrolls them vertically by a tracked offset.
 * onLayoutChildren places every item in one pass, records the content height in totalHeight and
 * reapplies the saved offset. scrollVerticallyBy then moves all children within the range 0 to
 * totalHeight minus the view height. Both methods share verticalOffset, so the scroll position
 * survives relayouts.
 */
package com.dorvedex.android.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out left to right and starts a new line when one does not fit.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Current scroll distance from the top, kept between 0 and totalHeight minus the view height.
     */
    private int verticalOffset;
    /**
     * Height of all rows plus top and bottom padding, as of the last layout.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every adapter position is bound and added on each layout, not only the visible ones.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item, so an item wider than the row still
            // gets a row to itself. With width 300 and items 120 wide, the third item starts at
            // 240; 240 + 120 exceeds 300, so it moves down.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // Keep the scroll position across layouts, within the new content height.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));
        offsetChildrenVertical(-verticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With totalHeight 1000 and height 600, max is 400; at offset 350, a dy of 100 consumes
        // only 50. Returning less than dy tells RecyclerView that the edge was reached.
        int max = Math.max(0, totalHeight - getHeight());
        int consumed = Math.max(-verticalOffset, Math.min(dy, max - verticalOffset));
        verticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
