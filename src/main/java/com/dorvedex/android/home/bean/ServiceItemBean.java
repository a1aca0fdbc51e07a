package com.dorvedex.android.home.bean;

/** A goods row: the same fields as a group-buy goods row. */
public class ServiceItemBean extends GroupListBean {
}
