/*
 * Holder for the company page head: registration facts, contacts, links, main-business tags and
 * certifications, kept as strings as received. Being Serializable lets the whole head go into a
 * Bundle or a kept history. Both list getters create and store an empty list when the field is
 * null, so callers may iterate or add without null checks.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The head data of a company page (GetCompanyInfo): name, registration facts, contacts, main
 * business tags and the official certifications. It is also what the company browse history keeps.
 * The list getters never return null.
 */
public class CompanyHeaderInfoEntity implements Serializable {
    /**
     * Primitive long, so it reads 0 until set.
     */
    private long infoId;
    /**
     * companyId and hashValue are the same pair of values that
     * FlutterNavigator.openCompanyDetailPage takes to open a company page.
     */
    private String companyId;
    private String hashValue;
    private String companyName;
    private String regStatus;
    private String creditCode;
    private String legalPersonName;
    private String regCapital;
    /**
     * Kept as received text; no date parsing happens here.
     */
    private String estiblishTime;
    private String companyType;
    private String address;
    private String businessScope;
    private String telPhone;
    private String email;
    private String url;
    private String officialUrl;
    private String officialUrlJump;
    private String introduction;
    private String enterFormUrl;
    /**
     * Stays null until a setter runs or its getter replaces it with an empty list.
     */
    private List<String> mainBusiness;
    private List<AttestationBean> attestation;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getRegCapital() {
        return regCapital;
    }

    public void setRegCapital(String regCapital) {
        this.regCapital = regCapital;
    }

    public String getEstiblishTime() {
        return estiblishTime;
    }

    public void setEstiblishTime(String estiblishTime) {
        this.estiblishTime = estiblishTime;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The company's own web site (basic information page).
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The official site's address as shown in the head.
     */
    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    /**
     * The page opened when the official site is tapped.
     */
    public String getOfficialUrlJump() {
        return officialUrlJump;
    }

    public void setOfficialUrlJump(String officialUrlJump) {
        this.officialUrlJump = officialUrlJump;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getEnterFormUrl() {
        return enterFormUrl;
    }

    public void setEnterFormUrl(String enterFormUrl) {
        this.enterFormUrl = enterFormUrl;
    }

    /**
     * The first call with a null field stores a new empty ArrayList, so later calls return that
     * same list and items added to it stay in this entity.
     */
    public List<String> getMainBusiness() {
        if (mainBusiness == null) {
            mainBusiness = new ArrayList<>();
        }
        return mainBusiness;
    }

    /**
     * null is accepted; the next getMainBusiness call replaces it with an empty list.
     */
    public void setMainBusiness(List<String> mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    /**
     * Same lazy empty-list rule as getMainBusiness.
     */
    public List<AttestationBean> getAttestation() {
        if (attestation == null) {
            attestation = new ArrayList<>();
        }
        return attestation;
    }

    public void setAttestation(List<AttestationBean> attestation) {
        this.attestation = attestation;
    }

    /**
     * One official certification or qualification of the company.
     */
    public static class AttestationBean implements Serializable {
        private String name;
        private String img;
        /**
         * Validity is kept as received text and never compared to any date here.
         */
        private String validDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}
