/*
 * One coupon row: its user-coupon id, name and description, plus a checked flag for selection
 * state in a list.
 */
package com.dorvedex.android.home.bean;

public class CouponBean {

    private int user_coupons_id;
    private String name;
    private String description;
    /**
     * checked defaults to false, so a newly parsed coupon starts unselected unless a checked value
     * is set.
     */
    private boolean checked;

    public int getUser_coupons_id() {
        return user_coupons_id;
    }

    public void setUser_coupons_id(int user_coupons_id) {
        this.user_coupons_id = user_coupons_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
