/*
 * Persistable company record: it extends LitePalSupport so LitePal can store it, and it implements
 * Serializable. It keeps names, codes and status text, counts as strings, and several int flags.
 * The JSON key id is stored in cID and exposed through getId and setId, and every accessor passes
 * its value through unchanged.
 */
package com.dorvenix.gxzg.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class CompanyEntity extends LitePalSupport implements Serializable {

    /**
     * Set only through setFlag; it reads 0 when never set.
     */
    private int flag;
    private String creditCode;
    private String webSite;
    private String regStatus;
    private String companyName;
    private String searchInfo;
    private String companyId;
    private String attestation;
    /**
     * isClaim and isCreditOfficial are ints rather than booleans, with plain
     * getIsClaim/getIsCreditOfficial accessors, so both read 0 when absent.
     */
    private int isClaim;
    /**
     * browseCount and focusCount are strings, so they must be parsed before comparing or summing
     * them.
     */
    private String browseCount;
    private String focusCount;
    private int isCreditOfficial;
    private String estiblishTime;
    private String legalPersonName;
    /**
     * An int, so values beyond 2,147,483,647 cannot be held, and an absent value reads 0.
     */
    private int regCapital;
    private String logo;
    /**
     * fastjson maps the key id onto cID, and getId/setId read and write cID, so the JSON id, the
     * bean property id and this field are one value.
     */
    @JSONField(name = "id")
    private String cID;
    /**
     * Defaults to 0 when never set.
     */
    private int domainState;

    public String getId() {
        return cID;
    }

    public void setId(String cID) {
        this.cID = cID;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getRegStatus() {
        return regStatus;
    }

    public void setRegStatus(String regStatus) {
        this.regStatus = regStatus;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAttestation() {
        return attestation;
    }

    public void setAttestation(String attestation) {
        this.attestation = attestation;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public int getIsCreditOfficial() {
        return isCreditOfficial;
    }

    public void setIsCreditOfficial(int isCreditOfficial) {
        this.isCreditOfficial = isCreditOfficial;
    }

    public String getEstiblishTime() {
        return estiblishTime;
    }

    public void setEstiblishTime(String estiblishTime) {
        this.estiblishTime = estiblishTime;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public int getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(int regCapital) {
        this.regCapital = regCapital;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getDomainState() {
        return domainState;
    }

    public void setDomainState(int domainState) {
        this.domainState = domainState;
    }
}
