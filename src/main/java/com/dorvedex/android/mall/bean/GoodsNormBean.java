/*
 * One option group for a goods item: a group name and its list of NormDetails choices. Each choice
 * has an id, a name and a select flag that marks it as selected.
 */
package com.dorvedex.android.mall.bean;

import java.util.List;

public class GoodsNormBean {

    private String name;
    private List<NormDetails> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NormDetails> getContent() {
        return content;
    }

    public void setContent(List<NormDetails> content) {
        this.content = content;
    }

    /**
     * The class is static nested, so its instances exist without a GoodsNormBean and a parser can
     * build them directly.
     */
    public static class NormDetails {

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
}
