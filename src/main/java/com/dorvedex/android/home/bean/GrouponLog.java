/*
 * One log row for a group: a user's avatar and nickname, an is_leader value and a time string, all
 * stored with no conversion.
 */
package com.dorvedex.android.home.bean;

public class GrouponLog {

    private String user_avatar;
    private String user_nickname;
    /**
     * is_leader is an int, not a boolean, and defaults to 0 when absent.
     */
    private int is_leader;
    private String time;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
