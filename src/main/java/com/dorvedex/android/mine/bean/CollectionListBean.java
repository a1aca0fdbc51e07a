/*
 * Holds one collected entry: an int goods_id that reads 0 until set, the goods payload as an
 * untyped Object, and an iscliclkItem flag that starts false.
 */
package com.dorvedex.android.mine.bean;

public class CollectionListBean {

    private int goods_id;
    /**
     * goods is typed Object, so callers must cast it after checking its runtime type.
     */
    private Object goods;
    private boolean iscliclkItem;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public Object getGoods() {
        return goods;
    }

    public void setGoods(Object goods) {
        this.goods = goods;
    }

    public boolean isIscliclkItem() {
        return iscliclkItem;
    }

    public void setIscliclkItem(boolean iscliclkItem) {
        this.iscliclkItem = iscliclkItem;
    }
}
