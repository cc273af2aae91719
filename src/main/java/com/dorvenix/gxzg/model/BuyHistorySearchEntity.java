/*
 * LitePal row for one buy-search keyword; the no-argument constructor is what LitePal uses to
 * build rows when reading them back.
 */
package com.dorvenix.gxzg.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One keyword searched on the buy search page, stored locally; saveTime orders the tags, newest
 * first.
 */
public class BuyHistorySearchEntity extends LitePalSupport implements Serializable {
    private String key;
    private long saveTime;

    public BuyHistorySearchEntity() {
    }

    /**
     * Stamps saveTime with the current wall-clock milliseconds, which decides this tag's place in
     * the order.
     */
    public BuyHistorySearchEntity(String key) {
        this.key = key;
        this.saveTime = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
