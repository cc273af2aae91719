/*
 * Serializable data holder for one grid cell, with plain setters and getters and no checks.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * One cell of a company's record grid (shareholders, court notices, trademarks, ...): its module
 * name, display name, how many records it holds and the page that lists them. type is true when
 * the cell can be opened.
 */
public class EnterPriseListEntity implements Serializable {
    private String moduleName;
    private String name;
    /**
     * Primitive int, so an unset count reads as 0 rather than null; a cell with no records looks
     * the same as one never filled.
     */
    private int count;
    /**
     * Stored unchanged; nothing here checks that it is a valid address.
     */
    private String url;
    /**
     * Primitive boolean defaults to false, so a cell is not openable unless the setter is called
     * with true; the getter follows the bean naming isType.
     */
    private boolean type;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
