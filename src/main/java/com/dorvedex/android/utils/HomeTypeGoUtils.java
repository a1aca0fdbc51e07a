/*
 * Turns a banner, grid or ad click into an activity start. typeGoNewPage picks the target activity
 * from linkType, puts link into its extras and starts it. A null context, an empty link or an
 * unmatched linkType starts nothing. Callers get the single shared instance through
 * getHomeTypeGoUtils.
 */
package com.dorvedex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvedex.android.home.ui.ServiceDetailsActivity;
import com.dorvedex.android.home.ui.WebViewActivity;
import com.dorvedex.android.home.ui.ZzServiceActivity;
import com.dorvedex.android.mall.ui.MallActivity;

/**
 * 首页、服务、商城的轮播图/宫格/广告点击跳转
 * link_type: 1 → 商品/服务详情(link = 商品id, link_type_in = service/goods), 2 → 商城分类商品(link = 分类id),
 * 3 → 网页(link = 网址), 4 → 住宅服务分类(link = 分类id)
 */
public class HomeTypeGoUtils {

    private static HomeTypeGoUtils homeTypeGoUtils;

    private HomeTypeGoUtils() {
    }

    public static HomeTypeGoUtils getHomeTypeGoUtils() {
        if (homeTypeGoUtils == null) {
            homeTypeGoUtils = new HomeTypeGoUtils();
        }
        return homeTypeGoUtils;
    }

    public void typeGoNewPage(String linkType, String link, Context context, String linkTypeIn, String goodsCate) {
        if (context == null || TypeHelper.isNullOrEmpty(link)) {
            return;
        }
        Intent intent = null;
        if ("4".equals(linkType)) {
            intent = new Intent(context, ZzServiceActivity.class);
            // Type 4 passes the id as the raw string, while types 1 and 2 pass it as an int, so
            // each receiving screen reads a different extra type.
            intent.putExtra("id", link);
        } else if ("1".equals(linkType)) {
            intent = new Intent(context, ServiceDetailsActivity.class);
            // A link that does not parse as a number arrives as -1 through toInt.
            intent.putExtra("id", toInt(link));
            // Any linkTypeIn other than "goods", including null, opens the detail screen as a
            // service.
            intent.putExtra("type", "goods".equals(linkTypeIn) ? "goods" : "service");
        } else if ("2".equals(linkType)) {
            intent = new Intent(context, MallActivity.class);
            intent.putExtra("id", toInt(link));
        } else if ("3".equals(linkType)) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("data", link);
            intent.putExtra("title", "");
        }
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int toInt(String link) {
        try {
            return Integer.parseInt(link.trim());
        } catch (NumberFormatException e) {
            // -1 marks a link that does not parse, such as "12a". Surrounding spaces are trimmed
            // first, so " 12 " gives 12.
            return -1;
        }
    }
}
