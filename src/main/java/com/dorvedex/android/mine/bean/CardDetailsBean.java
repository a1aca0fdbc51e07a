/*
 * Holds one coupon's name, type name, code, count and use time, and implements MultiItemEntity so
 * that getItemType can pick a row layout by matching substrings in type_name.
 */
package com.dorvedex.android.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CardDetailsBean implements MultiItemEntity {

    private String name;
    private String type_name;
    private String coupons_code;
    private String coupons_count;
    /**
     * usetime is typed Object, so callers must check its runtime type before treating it as text
     * or as a number.
     */
    private Object usetime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCoupons_code() {
        return coupons_code;
    }

    public void setCoupons_code(String coupons_code) {
        this.coupons_code = coupons_code;
    }

    public String getCoupons_count() {
        return coupons_count;
    }

    public void setCoupons_count(String coupons_count) {
        this.coupons_count = coupons_count;
    }

    public Object getUsetime() {
        return usetime;
    }

    public void setUsetime(Object usetime) {
        this.usetime = usetime;
    }

    /**
     * Item type from type_name (代金券/折扣券/兑换券/满减券, or cash/discount/exchange/rebate):
     * 0 代金, 1 折扣, 2 兑换, 3 满减 (CardListAdapter/ExpiredCardAdapter item types).
     */
    @Override
    public int getItemType() {
        // A missing type name gives 2, the same result as text that matches none of the cases
        // below.
        if (type_name == null) {
            return 2;
        }
        // The checks run in this order and are case-sensitive, so "cash discount" returns 0, not
        // 1, and "Cash" matches nothing and falls through to 2.
        if (type_name.contains("代金") || type_name.contains("cash")) {
            return 0;
        }
        if (type_name.contains("折扣") || type_name.contains("discount")) {
            return 1;
        }
        // This case is tested after the discount case, so "discount rebate" returns 1, not 3.
        if (type_name.contains("满减") || type_name.contains("rebate")) {
            return 3;
        }
        // Any unmatched text returns 2; for example, "兑换券" contains none of the tested substrings.
        return 2;
    }
}
