/*
 * Holder for one detail section, its rows and an optional spread. It is Serializable so sections
 * can be passed between pages, and list stays null until set.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * One section of a buy product's detail list: a title with label/value rows. A non-empty spread
 * (a JSON object whose "model" names the kind of extra information) makes the section open a
 * dialog with more rows.
 */
public class BuyProductDetailListEntity implements Serializable {
    private String title;
    /**
     * Raw JSON text; this class never parses it, so a malformed or empty value only shows up where
     * the reader decodes it.
     */
    private String spread;
    private List<ChildBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public List<ChildBean> getList() {
        return list;
    }

    public void setList(List<ChildBean> list) {
        this.list = list;
    }

    public static class ChildBean implements Serializable {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
