package com.dorvedex.android.mall.bean;

import com.dorvedex.android.home.bean.GroupListBean;

/** A goods row: the same fields as a group-buy goods row. */
public class MallGoodsData extends GroupListBean {
}
