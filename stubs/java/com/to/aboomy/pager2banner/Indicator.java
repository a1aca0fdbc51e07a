// Stand-in for pager2banner (com.to.aboomy.pager2banner): what Banner needs from a page indicator (IndicatorView, widget.DashPointView).
package com.to.aboomy.pager2banner;

import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    /**
     * 添加到Banner里的指示器View
     */
    View getView();

    /**
     * 指示器在Banner(FrameLayout)中的布局参数；返回null时放在底部居中
     */
    ViewGroup.LayoutParams getParams();

    /**
     * 页数（setAdapter及数据变化时调用）
     */
    void initIndicatorCount(int pagerCount);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
