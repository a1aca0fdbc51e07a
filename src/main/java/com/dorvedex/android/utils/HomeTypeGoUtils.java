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
 * link_type: zhuzhai → 住宅服务分类(link = 分类id), goods → 商品详情(link = 商品id),
 * service → 服务详情(link = 服务id), category → 商城分类商品(link = 分类id), web → 网页(link = 网址)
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
        if ("zhuzhai".equals(linkType)) {
            intent = new Intent(context, ZzServiceActivity.class);
            intent.putExtra("id", link);
        } else if ("goods".equals(linkType) || "service".equals(linkType)) {
            intent = new Intent(context, ServiceDetailsActivity.class);
            intent.putExtra("id", toInt(link));
            intent.putExtra("type", linkType);
        } else if ("category".equals(linkType)) {
            intent = new Intent(context, MallActivity.class);
            intent.putExtra("id", toInt(link));
        } else if ("web".equals(linkType) || link.startsWith("http")) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("data", link);
            intent.putExtra("title", "");
        }
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private int toInt(String link) {
        try {
            return Integer.parseInt(link.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
