/*
 * Data holder for one group entry: an id, a leader kept as an untyped Object, and two int
 * counters, num and current_num.
 */
package com.dorvedex.android.home.bean;

public class GroupUserListBean {

    private int id;
    /**
     * leader is an Object, so callers must cast or convert it before reading anything from it.
     */
    private Object leader;
    private int num;
    private int current_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getLeader() {
        return leader;
    }

    public void setLeader(Object leader) {
        this.leader = leader;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }
}
