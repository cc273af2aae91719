/*
 * Plain holder for one claimed company, with setters and getters and no checks.
 */
package com.dorvenix.gxzg.model;

/**
 * A company the user has claimed: its id (JSON key "_companyId"), name, logo, credit code and the
 * claim time.
 */
public class MyCompanyListEntity {
    /**
     * The leading underscore is kept in the field and in get_companyId and set_companyId so the
     * name matches the JSON key as written.
     */
    private String _companyId;
    private String companyName;
    private String logo;
    /**
     * Text, so letters and leading zeros of the code are kept exactly.
     */
    private String creditCode;
    /**
     * Kept as received text, not parsed into a time.
     */
    private String addTime;

    public String get_companyId() {
        return _companyId;
    }

    public void set_companyId(String _companyId) {
        this._companyId = _companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
