package com.dorvedex.android.mine.bean;

/**
 * An order line from an "item" array; the same fields as ScanResultItemBean.
 */
public class Items extends ScanResultItemBean {
}
