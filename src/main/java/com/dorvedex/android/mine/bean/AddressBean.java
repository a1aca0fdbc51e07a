/*
 * One selectable entry: an id, a name and a select flag that starts false, the same shape as
 * NormDetails.
 */
package com.dorvedex.android.mine.bean;

public class AddressBean {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
