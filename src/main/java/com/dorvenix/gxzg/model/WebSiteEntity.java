/*
 * Doubles as a search result and a locally stored row: it extends LitePalSupport for storage and
 * implements Serializable, with plain accessors and no checks.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A web site found by the website search; a tapped one is kept locally as browse history, newest
 * saveTime first.
 */
public class WebSiteEntity extends LitePalSupport implements Serializable {

    private String name;
    /**
     * The address is stored unchanged, without validation.
     */
    private String officialUrl;
    /**
     * Kept as text alongside the site; nothing here links it to a company record.
     */
    private String companyId;
    private String companyName;
    /**
     * Not set automatically here; whoever stores a tapped site must set it, or it stays 0 and
     * sorts as the oldest entry.
     */
    private long saveTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
