/*
 * Holds one licence entry with enterprise, licence, issuing, management and date fields, each with
 * a plain getter and setter and no validation. Dates stay as strings, deleteFlag is an int and
 * updateEtl an untyped Object. It extends the stateless BaseDimenEntity and implements
 * Serializable.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;

public class SCEntity extends BaseDimenEntity implements Serializable {

    /**
     * address : 地址
     * creditCode : 信用代码
     * deleteFlag : 删除标志
     * enterpriseName : 企业名称
     * foodCategory : 食品类别
     * id : 主键
     * insertEtl : 时间
     * issuer : 发证
     * issuingAgency : 发证（关系）
     * issuingDate : 发证时间
     * legalPersonName : 法人代表人姓名
     * licenseDetail : 经营范围
     * licenseNo : 许可证号
     * manageAgency : 管理机构
     * managePerson : 管理人员
     * notes : 备注
     * residence : 经营场所
     * updateEtl : 更新
     * validTo : 有效期至
     */

    private String address;
    private String creditCode;
    /**
     * Primitive int, 0 when unset, so it cannot be told apart from an explicit 0.
     */
    private int    deleteFlag;
    private String enterpriseName;
    private String foodCategory;
    /**
     * id, creditCode and licenseNo are separate identifiers, and no link between them is enforced.
     */
    private String id;
    private String insertEtl;
    /**
     * issuer and issuingAgency are stored independently, and nothing keeps them consistent.
     */
    private String issuer;
    private String issuingAgency;
    /**
     * The date is kept as raw text, so parse it before comparing it with validTo.
     */
    private String issuingDate;
    private String legalPersonName;
    /**
     * Free text, with no trimming or length limit applied here.
     */
    private String licenseDetail;
    private String licenseNo;
    private String manageAgency;
    private String managePerson;
    private String notes;
    private String residence;
    /**
     * Object type, unlike the String insertEtl, so check the runtime type before casting.
     */
    private Object updateEtl;
    /**
     * The expiry date is text, so expiry checks need parsing by the caller.
     */
    private String validTo;

    /**
     * Returns the stored text as is, possibly null.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getFoodCategory() {
        return foodCategory;
    }

    public void setFoodCategory(String foodCategory) {
        this.foodCategory = foodCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsertEtl() {
        return insertEtl;
    }

    public void setInsertEtl(String insertEtl) {
        this.insertEtl = insertEtl;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuingAgency() {
        return issuingAgency;
    }

    public void setIssuingAgency(String issuingAgency) {
        this.issuingAgency = issuingAgency;
    }

    public String getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLicenseDetail() {
        return licenseDetail;
    }

    public void setLicenseDetail(String licenseDetail) {
        this.licenseDetail = licenseDetail;
    }

    /**
     * Returns the licence number text, with letters and leading zeros kept.
     */
    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getManageAgency() {
        return manageAgency;
    }

    public void setManageAgency(String manageAgency) {
        this.manageAgency = manageAgency;
    }

    public String getManagePerson() {
        return managePerson;
    }

    public void setManagePerson(String managePerson) {
        this.managePerson = managePerson;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    /**
     * Returns whatever object was set, possibly null.
     */
    public Object getUpdateEtl() {
        return updateEtl;
    }

    public void setUpdateEtl(Object updateEtl) {
        this.updateEtl = updateEtl;
    }

    /**
     * Returns the raw expiry text, unparsed and possibly null.
     */
    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

}
