/*
 * Creates one ImageView per image from an Adapter and sizes the grid itself. setAdapter rebuilds
 * the children, fixes the column count and asks the adapter to load each image. onMeasure works
 * out the cell size and height from the given width. onLayout places children using the cellSize
 * and columns stored by setAdapter and onMeasure, so it relies on measuring having run first.
 */
package com.dorvedex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Up to nine images in a grid of three columns (two for four images); a single image is shown
 * at the size given by setSingleImageSize (dp).
 */
public class NineGridView extends ViewGroup {
    /**
     * Images past the ninth are not shown.
     */
    private static final int MAX_COUNT = 9;
    private final int gap;
    /**
     * Single-image size in pixels. While it is 0, a lone image uses a normal grid cell.
     */
    private int singleWidth;
    private int singleHeight;
    private int columns = 3;
    private int cellSize;
    private OnImageClickListener onImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(4);
    }

    public void setSingleImageSize(int width, int height) {
        singleWidth = dp(width);
        singleHeight = dp(height);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // With 4 images the grid is 2 by 2; otherwise the rows hold 3.
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(index, imageView);
                }
            });
            addView(imageView);
            // The view is added to this group before the adapter loads into it.
            adapter.displayImage(imageView, i);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count == 1 && singleWidth > 0) {
            // The single image is capped at the available width but keeps its set height.
            int w = Math.min(singleWidth, width);
            measureCell(getChildAt(0), w, singleHeight);
            height = singleHeight;
        } else if (count > 0) {
            // Cells are a third of the inner width less two gaps, even with two columns. A width
            // of 330 with gap 4 gives 107.
            cellSize = (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
            for (int i = 0; i < count; i++) {
                measureCell(getChildAt(i), cellSize, cellSize);
            }
            // Rounds up: 5 images in 3 columns give 2 rows and a height of 2 * 107 + 4 = 218.
            int rows = (count + columns - 1) / columns;
            height = rows * cellSize + (rows - 1) * gap;
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Position 4 in 3 columns lands in column 1, row 1.
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            // A lone image sized by setSingleImageSize sits at the top-left padding corner.
            if (count == 1 && singleWidth > 0) {
                left = getPaddingLeft();
                top = getPaddingTop();
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private void measureCell(View child, int width, int height) {
        // EXACTLY forces each ImageView to the given size regardless of its image.
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Supplies the number of images and loads each one into its ImageView.
     */
    public interface Adapter {
        int getCount();

        void displayImage(ImageView imageView, int position);
    }

    public interface OnImageClickListener {
        void onImageClick(int index, ImageView imageView);
    }
}
