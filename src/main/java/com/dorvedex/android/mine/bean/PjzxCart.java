/*
 * Holds a single name string, which stays null until setName is called.
 */
package com.dorvedex.android.mine.bean;

public class PjzxCart {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
