/*
 * Holds the display data for one advertisement: image, title, description, links, shown domain,
 * owning company id, an insurance value and a version number. Each accessor is a plain field read
 * or write with no validation, so unset strings read as null and the two int fields read 0.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class AdEntity implements Serializable {
    private String pic;
    /**
     * Kept as an int, not a boolean, and the class gives no meaning to any value; it reads 0 until
     * set.
     */
    private int buyInsurance;
    private String companyId;
    private String description;
    private String officialUrl;
    private String showDomain;
    private String title;
    private String url;
    /**
     * Plain int with no range check; it also reads 0 until set.
     */
    private int version;


    public int getBuyInsurance() {
        return buyInsurance;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getDescription() {
        return description;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getPic() {
        return pic;
    }

    public String getShowDomain() {
        return showDomain;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setBuyInsurance(int buyInsurance) {
        this.buyInsurance = buyInsurance;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShowDomain(String showDomain) {
        this.showDomain = showDomain;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
