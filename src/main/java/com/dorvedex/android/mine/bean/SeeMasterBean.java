/*
 * Holds a record with a string id, a name, area_name, fuwu_status, a list of Label names, and one
 * nested FuwuOrder holding a housing estate, address and starttime. Both nested types are static,
 * so each can be built on its own.
 */
package com.dorvedex.android.mine.bean;

import java.util.List;

public class SeeMasterBean {

    /**
     * id is a String here, while MasterOrderBean and RepairData use int ids, so the two kinds of
     * id are not interchangeable without conversion.
     */
    private String id;
    private String name;
    private String area_name;
    private String fuwu_status;
    private List<Label> label;
    /**
     * fuwu_order is a single object, not a list, and it stays null until set, so read it only
     * after a null check.
     */
    private FuwuOrder fuwu_order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getFuwu_status() {
        return fuwu_status;
    }

    public void setFuwu_status(String fuwu_status) {
        this.fuwu_status = fuwu_status;
    }

    public List<Label> getLabel() {
        return label;
    }

    public void setLabel(List<Label> label) {
        this.label = label;
    }

    public FuwuOrder getFuwu_order() {
        return fuwu_order;
    }

    public void setFuwu_order(FuwuOrder fuwu_order) {
        this.fuwu_order = fuwu_order;
    }

    public static class Label {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * starttime is stored as unparsed text, like the other two fields.
     */
    public static class FuwuOrder {

        private String housing_estate;
        private String address;
        private String starttime;

        public String getHousing_estate() {
            return housing_estate;
        }

        public void setHousing_estate(String housing_estate) {
            this.housing_estate = housing_estate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
    }
}
