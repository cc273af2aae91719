/*
 * Holds one licensed business entry and exposes each field through a getter and setter pair, with
 * no validation or conversion. Dates, certificate and post codes stay as strings exactly as
 * received, the domain data comes as two lists, and updateEtl is an untyped Object. It extends the
 * empty BaseDimenEntity, which adds no state, and implements Serializable itself.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;
import java.util.List;

public class DrugStoreEntity extends BaseDimenEntity implements Serializable {

    /**
     * bizdate : 数据处理时间
     * certNo : 许可证号
     * comment : 备注
     * companyName : 企业名称
     * deleteFlag : 删除标志
     * description : 备注（域名认证描述）
     * domainName : 域名列表
     * domainNameState : 域名状态列表
     * fkey : 公司库存id(关联二维码)
     * id : 主键
     * insertEtl : 时间?
     * ipAddress : IP
     * issuedDate : 发证日期
     * legalPersonName : 法定代表人姓名
     * locateProvince : 省份
     * loginid : 用户登陆id
     * postCode : 邮政编码
     * serviceScope : 经营范围
     * siteName : 网站名称
     * updateEtl : 更新etl
     * validDate : 有效日期
     */

    private String       bizdate;
    /**
     * The license number is kept as text, so leading zeros or letters survive.
     */
    private String       certNo;
    private String       comment;
    private String       companyName;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int          deleteFlag;
    private String       description;
    /**
     * Nothing in this class ties the length or order of domainName to domainNameState, so reading
     * them as pairs by index relies on the data.
     */
    private List<String> domainName;
    private List<Integer> domainNameState;
    private String       fkey;
    private String       id;
    private String       insertEtl;
    private String       ipAddress;
    private String       issuedDate;
    private String       legalPersonName;
    private String       locateProvince;
    private String       loginid;
    /**
     * Kept as a string rather than a number, so leading zeros are preserved.
     */
    private String       postCode;
    private String       serviceScope;
    private String       siteName;
    /**
     * Declared as Object, unlike insertEtl, so it can hold any value type; callers must check the
     * runtime type before casting.
     */
    private Object       updateEtl;
    /**
     * The date text is not parsed here, so validity checks need parsing by the caller.
     */
    private String       validDate;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBizdate() {
        return bizdate;
    }

    public void setBizdate(String bizdate) {
        this.bizdate = bizdate;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this entity; it
     * may be null.
     */
    public List<String> getDomainName() {
        return domainName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getDomainName.
     */
    public void setDomainName(List<String> domainName) {
        this.domainName = domainName;
    }

    public String getFkey() {
        return fkey;
    }

    public void setFkey(String fkey) {
        this.fkey = fkey;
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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getLocateProvince() {
        return locateProvince;
    }

    public void setLocateProvince(String locateProvince) {
        this.locateProvince = locateProvince;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Returns whatever object was set, possibly null; its type is not fixed.
     */
    public Object getUpdateEtl() {
        return updateEtl;
    }

    public void setUpdateEtl(Object updateEtl) {
        this.updateEtl = updateEtl;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    /**
     * Has the same reference behavior as getDomainName: it returns the live list, possibly null.
     */
    public List<Integer> getDomainNameState() {
        return domainNameState;
    }

    public void setDomainNameState(List<Integer> domainNameState) {
        this.domainNameState = domainNameState;
    }
}
