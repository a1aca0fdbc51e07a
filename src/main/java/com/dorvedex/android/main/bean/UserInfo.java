/*
 * Plain getter and setter holder for a user record: ids, names, phone, avatar, a token, three is_
 * flags, an inviter code and createtime. It has no logic of its own, so readers must treat every
 * String field as possibly null.
 */
package com.dorvedex.android.main.bean;

public class UserInfo {

    /**
     * id and group_id are ints that default to 0 when absent.
     */
    private int id;
    private int group_id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    /**
     * token is a plain field with no expiry handling here; MyApplication.tokenInvalid is a
     * separate static flag.
     */
    private String token;
    /**
     * is_vip, is_tenant and is_landlord are Strings, not booleans, so checking them needs string
     * comparison rather than a truth test.
     */
    private String is_vip;
    private String is_tenant;
    private String is_landlord;
    private String inviter_code;
    /**
     * createtime reads 0 when absent, so a 0 here cannot be told apart from a missing value.
     */
    private long createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_tenant() {
        return is_tenant;
    }

    public void setIs_tenant(String is_tenant) {
        this.is_tenant = is_tenant;
    }

    public String getIs_landlord() {
        return is_landlord;
    }

    public void setIs_landlord(String is_landlord) {
        this.is_landlord = is_landlord;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
