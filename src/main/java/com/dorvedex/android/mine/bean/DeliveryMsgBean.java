/*
 * Adds no members to ScanResultItemBean, so it carries exactly the inherited fields under its own
 * type name.
 */
package com.dorvedex.android.mine.bean;

public class DeliveryMsgBean extends ScanResultItemBean {
}
