// Stand-in for pager2banner (com.to.aboomy.pager2banner): a FrameLayout holding a ViewPager2 that pages a RecyclerView.Adapter, turns pages automatically and drives an Indicator.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    private static final long DEFAULT_AUTO_TURNING_TIME = 3000;

    private final ViewPager2 viewPager2;
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerPageChangeListener;
    private RecyclerView.Adapter adapter;
    private long autoTurningTime = DEFAULT_AUTO_TURNING_TIME;
    private boolean turning = false;

    /**
     * This stub has no touch handling, so pages keep turning while the user drags. The library's
     * Banner pauses auto turning on touch down and resumes it on release.
     */
    private final Runnable autoTurningRunnable = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                // Turning wraps from the last page to page 0 without a smooth scroll, so with 3
                // pages, (2 + 1) % 3 = 0 jumps straight back to the first page. The library's
                // Banner instead loops on endlessly by default.
                int next = (viewPager2.getCurrentItem() + 1) % count;
                viewPager2.setCurrentItem(next, next != 0);
            }
            postDelayed(this, autoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerPageChangeListener != null) {
                    outerPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            ViewGroup.LayoutParams params = indicator.getParams();
            if (params == null) {
                LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
                params = lp;
            }
            addView(indicator.getView(), params);
            indicator.initIndicatorCount(getItemCount());
        }
        return this;
    }

    /**
     * 自动翻页间隔（毫秒）
     */
    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        if (turning) {
            startTurning();
        }
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerPageChangeListener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager2.setAdapter(adapter);
        onDataChanged();
        return this;
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onDataChanged() {
        if (indicator != null) {
            indicator.initIndicatorCount(getItemCount());
            indicator.onPageSelected(viewPager2.getCurrentItem());
        }
        if (isAttachedToWindow()) {
            startTurning();
        }
    }

    private void startTurning() {
        stopTurning();
        if (getItemCount() > 1 && autoTurningTime > 0) {
            turning = true;
            postDelayed(autoTurningRunnable, autoTurningTime);
        }
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(autoTurningRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
