/*
 * Describes one company entry, combining identifiers, counts, claim and credit details, each with
 * a plain getter and setter and no derived logic. Counts are kept as strings and the claim flag as
 * an int, so callers convert them. It extends the stateless BaseDimenEntity and is Serializable.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;

public class OrgEntity extends BaseDimenEntity implements Serializable {


    /**
     * browseCount : 浏览量
     * companyId : 公司id
     * companyName : 公司名称
     * creditCode : 信用代码
     * focusCount : 关注数
     * isClaim : 是否认证: 0=否,1=是
     * officialUrl : 官网url
     * pointChina : 中国角
     * tycCompanyId : 天眼查企业id
     * logo : 企业logo
     * id : id
     * isCreditWebSite : 是不是信用管理机构
     * institutionDetailUrl : 信用企业（网站）地址
     * institutionType : 信用企业类型
     * regStatus : 信用状态
     */

    private String browseCount;
    private String companyId;
    private String companyName;
    private String creditCode;
    /**
     * Also text, so parse it before comparing.
     */
    private String focusCount;
    /**
     * Primitive int defaulting to 0, so a missing value reads the same as 0.
     */
    private int    isClaim;
    /**
     * Stored as given, with no URL format check.
     */
    private String officialUrl;
    private String pointChina;
    private String tycCompanyId;
    private String logo;
    /**
     * id, companyId and tycCompanyId are three separate identifiers, and nothing here derives one
     * from another.
     */
    private String id;
    /**
     * Primitive boolean, false when never set.
     */
    private boolean isCreditWebsite;
    private String institutionDetailUrl;
    private String institutionType;
    private String regStatus;
    /**
     * Primitive int defaulting to 0 when unset.
     */
    private int buyInsurance;

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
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

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    /**
     * Returns the raw count text, possibly null or non-numeric.
     */
    public String getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getPointChina() {
        return pointChina;
    }

    public void setPointChina(String pointChina) {
        this.pointChina = pointChina;
    }

    public String getTycCompanyId() {
        return tycCompanyId;
    }

    public void setTycCompanyId(String tycCompanyId) {
        this.tycCompanyId = tycCompanyId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * JavaBeans introspection derives the property name isCreditWebsite from this getter and
     * setter pair, so renaming either one changes that name.
     */
    public boolean isIsCreditWebsite() {
        return isCreditWebsite;
    }

    public void setIsCreditWebsite(boolean isCreditWebsite) {
        this.isCreditWebsite = isCreditWebsite;
    }

    public String getInstitutionDetailUrl() {
        return institutionDetailUrl;
    }

    public void setInstitutionDetailUrl(String institutionDetailUrl) {
        this.institutionDetailUrl = institutionDetailUrl;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public int getBuyInsurance() {
        return buyInsurance;
    }

    public void setBuyInsurance(int buyInsurance) {
        this.buyInsurance = buyInsurance;
    }
}
