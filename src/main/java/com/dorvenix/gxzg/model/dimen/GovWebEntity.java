/*
 * Describes one website entry with identifiers, name, status, office and two page lists, accessed
 * through getter and setter pairs.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;
import java.util.List;

public class GovWebEntity extends BaseDimenEntity implements Serializable {
    private String       id;
    private String       websiteClass;
    private String       webId;
    private String       webName;
    /**
     * Status stays a string, and no fixed set of values is checked.
     */
    private String       webStatus;
    private String       webOffice;
    /**
     * webPage and webPageUrl are independent lists, and nothing here keeps them the same length.
     */
    private List<String> webPage;
    private List<String> webPageUrl;

    /**
     * Equivalent to the implicit default constructor: super() runs BaseDimenEntity's empty
     * constructor and sets no fields.
     */
    public GovWebEntity() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebsiteClass() {
        return websiteClass;
    }

    public void setWebsiteClass(String websiteClass) {
        this.websiteClass = websiteClass;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getWebStatus() {
        return webStatus;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    public String getWebOffice() {
        return webOffice;
    }

    public void setWebOffice(String webOffice) {
        this.webOffice = webOffice;
    }

    /**
     * Returns the stored list reference, so edits through it change this entity.
     */
    public List<String> getWebPage() {
        return webPage;
    }

    public void setWebPage(List<String> webPage) {
        this.webPage = webPage;
    }

    public List<String> getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(List<String> webPageUrl) {
        this.webPageUrl = webPageUrl;
    }
}
