/*
 * Holds one record tying together user, goods, order and groupon references as a mutable data
 * holder. Ids and counts are ints, the time fields are longs and status is a String. Several
 * linked records (activity, goods, goods_sku_price, groupon, my and order) are untyped Objects
 * kept beside their int ids. Each accessor reads or replaces one field with no validation or
 * derived values, so any link between an id and its object, or between the time fields, has to be
 * kept by the code that fills the bean.
 */
package com.dorvedex.android.home.bean;

import java.util.List;

public class WdptListBean {

    private Object activity;
    private int activity_id;
    /**
     * The time values are longs, giving a 64-bit range; their unit is not fixed by this class, and
     * each one reads 0 until set.
     */
    private long createtime;
    /**
     * ct_people_num and current_num are independent ints, and nothing here keeps current_num at or
     * below ct_people_num.
     */
    private int ct_people_num;
    private int current_num;
    private long expiretime;
    private long finishtime;
    /**
     * goods is untyped and separate from goods_id, so the two can disagree; readers must check the
     * object's type before casting.
     */
    private Object goods;
    private int goods_id;
    private Object goods_sku_price;
    private int goods_sku_price_id;
    private Object groupon;
    private int groupon_id;
    private int id;
    /**
     * The is_ fields are ints rather than booleans, so any int set is kept, not only 0 or 1.
     */
    private int is_fictitious;
    private int is_leader;
    private int is_refund;
    private Object my;
    private int num;
    private Object order;
    private int order_id;
    /**
     * status is a free String with no set of allowed values enforced here.
     */
    private String status;
    /**
     * surplustime is stored as given and is not recomputed from expiretime or from any clock.
     */
    private long surplustime;
    private long updatetime;
    private String user_avatar;
    private int user_id;
    private String user_nickname;
    /**
     * Typed list of GrouponLog entries, null until set.
     */
    private List<GrouponLog> groupon_log;
    /**
     * grouptime is a separate long that is not derived here from createtime or finishtime.
     */
    private long grouptime;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    public long getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(long expiretime) {
        this.expiretime = expiretime;
    }

    public long getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(long finishtime) {
        this.finishtime = finishtime;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<GrouponLog> getGroupon_log() {
        return groupon_log;
    }

    /**
     * Keeps the caller's list reference without making a copy.
     */
    public void setGroupon_log(List<GrouponLog> groupon_log) {
        this.groupon_log = groupon_log;
    }

    public long getGrouptime() {
        return grouptime;
    }

    public void setGrouptime(long grouptime) {
        this.grouptime = grouptime;
    }

    /**
     * my is untyped like the other linked records, and whatever was set comes back unchanged.
     */
    public Object getMy() {
        return my;
    }

    public void setMy(Object my) {
        this.my = my;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getSurplustime() {
        return surplustime;
    }

    public void setSurplustime(long surplustime) {
        this.surplustime = surplustime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public Object getActivity() {
        return activity;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getCt_people_num() {
        return ct_people_num;
    }

    public void setCt_people_num(int ct_people_num) {
        this.ct_people_num = ct_people_num;
    }

    public Object getGoods() {
        return goods;
    }

    public void setGoods(Object goods) {
        this.goods = goods;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public Object getGoods_sku_price() {
        return goods_sku_price;
    }

    public void setGoods_sku_price(Object goods_sku_price) {
        this.goods_sku_price = goods_sku_price;
    }

    public int getGoods_sku_price_id() {
        return goods_sku_price_id;
    }

    public void setGoods_sku_price_id(int goods_sku_price_id) {
        this.goods_sku_price_id = goods_sku_price_id;
    }

    public Object getGroupon() {
        return groupon;
    }

    public void setGroupon(Object groupon) {
        this.groupon = groupon;
    }

    public int getGroupon_id() {
        return groupon_id;
    }

    public void setGroupon_id(int groupon_id) {
        this.groupon_id = groupon_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_fictitious() {
        return is_fictitious;
    }

    public void setIs_fictitious(int is_fictitious) {
        this.is_fictitious = is_fictitious;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }


}
