/*
 * Holds one search term name, read and written through a getter and setter.
 */
package com.dorvedex.android.main.bean;

public class SearchLabelBean {

    /**
     * search_name	搜索热词名称
     */

    private String search_name;


    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }
}
