/*
 * Holds values for a web page link as strings: a hash value, a GXCodeUrl, company and product ids,
 * a type and an official URL. Each passes through a plain setter and getter with no checks.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class WebAddressJsEntity implements Serializable {

    private String hashValue;
    /**
     * The name starts with capitals, so its accessors are getGXCodeUrl and setGXCodeUrl; any
     * mapping by name must match that spelling.
     */
    private String GXCodeUrl;

    private String companyId;
    private String productId;
    /**
     * A free string; no set of allowed values is enforced here.
     */
    private String type;
    private String officialUrl;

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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getGXCodeUrl() {
        return GXCodeUrl;
    }

    public void setGXCodeUrl(String GXCodeUrl) {
        this.GXCodeUrl = GXCodeUrl;
    }
}
