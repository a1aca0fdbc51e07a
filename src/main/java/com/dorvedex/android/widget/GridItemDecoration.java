/*
 * Adds gaps around RecyclerView items and paints them in one colour. getItemOffsets reserves space
 * according to the layout manager. onDraw fills whatever lies between each child and its decorated
 * bounds, so the painting matches the offsets actually reserved. Instances are made only through
 * Builder, which turns resources into pixel sizes and a colour int; values not set stay 0.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between list items, filled with one colour. The horizontal span is the gap between rows,
 * the vertical span the gap between columns (for a horizontal list: between items). The gap
 * after the last row (or item) is left out unless showLastLine is set.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that have no adapter position, such as ones being removed, get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Uses the state's item count, which also covers items that are not attached.
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            // Items are in the last row when their row index equals that of the final item. With 7
            // items in 3 columns, only position 6 is in row 2.
            boolean lastRow = position / spanCount == (count - 1) / spanCount;
            // With 3 columns and a vertical span of 30, the columns get left/right offsets of
            // 0/20, 10/10 and 20/0. Every column gives up 20 px, so the widths stay equal, and
            // each gap between neighbours adds up to 30.
            outRect.left = column * verticalSpan / spanCount;
            outRect.right = verticalSpan - (column + 1) * verticalSpan / spanCount;
            outRect.bottom = lastRow && !showLastLine ? 0 : horizontalSpan;
        } else if (manager instanceof LinearLayoutManager) {
            // In a linear list only the final item can drop its gap, and only when showLastLine is
            // off.
            boolean last = position == count - 1 && !showLastLine;
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.right = last ? 0 : verticalSpan;
            } else {
                outRect.bottom = last ? 0 : horizontalSpan;
            }
        } else {
            // e.g. FlowLayoutManager: gap after each item and below each line
            outRect.right = verticalSpan;
            outRect.bottom = horizontalSpan;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offsets and margins, so the four rectangles below cover
            // exactly the space around the child.
            manager.getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation keeps the painted gaps following items while they animate.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // The left and right strips span the full height, while the top and bottom strips span
            // only the child's width, so corners are not painted twice.
            c.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(left, bounds.top, right, top, paint);
            c.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int dimenRes) {
            // Dimension resources are converted to whole pixels.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            // Any value not set through the builder stays 0, giving no gap on that axis.
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
