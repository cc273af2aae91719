/*
 * Each instance is one stored row through LitePalSupport, so saving and deleting come from that
 * base class.
 */
package com.dorvenix.gxzg.model;

import org.litepal.crud.LitePalSupport;

/**
 * One keyword typed into a search tab, stored locally. type is the tab index (0 company,
 * 1 website, 2 product); saveTime orders the tags, newest first.
 */
public class SearchHistory extends LitePalSupport {

    private int type;
    private String keyword;
    private long saveTime;

    /**
     * A no-argument constructor is kept so LitePal can create instances when it reads rows back.
     */
    public SearchHistory() {
    }

    public SearchHistory(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
        // Stamps the current wall-clock time, so the most recently typed keyword has the largest
        // saveTime.
        this.saveTime = System.currentTimeMillis();
    }

    public SearchHistory(int type, String keyword, long saveTime) {
        this.type = type;
        this.keyword = keyword;
        this.saveTime = saveTime;
    }

    public int getType() {
        return type;
    }

    /**
     * Named getKey, not getKeyword; it returns the keyword field.
     */
    public String getKey() {
        return keyword;
    }

    public long getSaveTime() {
        return saveTime;
    }
}
