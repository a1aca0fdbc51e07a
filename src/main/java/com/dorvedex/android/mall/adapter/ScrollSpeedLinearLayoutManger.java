/*
 * A LinearLayoutManager whose smoothScrollToPosition uses its own LinearSmoothScroller. The speed
 * comes from the millisecondsPerInch field, so calling setSpeedSlow before a scroll makes it
 * slower.
 */
package com.dorvedex.android.mall.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll speed can be slowed down.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Milliseconds per inch of smooth scrolling (RecyclerView's default is 25).
     */
    private float millisecondsPerInch = 25f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setSpeedSlow() {
        // This is 100 instead of 25 milliseconds per inch, so a smooth scroll over the same
        // distance takes four times as long.
        millisecondsPerInch = 100f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by the screen density gives milliseconds per pixel. For example, 25 on
                // a 480 dpi screen is about 0.052 ms per pixel, and about 0.21 after setSpeedSlow.
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
