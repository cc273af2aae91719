/*
 * Describes one pass entry with company, unit, pass number, product and dates, each behind a
 * getter and setter with no validation. It extends the stateless BaseDimenEntity and implements
 * Serializable.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;

public class ImportUnMakeUpEntity extends BaseDimenEntity implements Serializable {

    /**
     * bizdate : 数据处理时间
     * deleteFlag : 删除标志
     * enterpriseNameCn : 出口企业
     * id : 主键
     * insertEtl : 时间?
     * internalunitName : 内部单位
     * passNo : 通关单号
     * productName : 产品名称
     * tid : 唯一编号
     * updateEtl : 更新etl
     * updatepassDate : 签单日期
     */

    private String bizdate;
    /**
     * Primitive int, so an unset flag reads 0, the same as an explicit 0.
     */
    private int    deleteFlag;
    private String enterpriseNameCn;
    /**
     * id and tid are separate fields, and this class never sets one from the other.
     */
    private String id;
    private String insertEtl;
    private String internalunitName;
    /**
     * The pass number is a String, so any leading zeros survive.
     */
    private String passNo;
    private String productName;
    private String tid;
    /**
     * Typed Object while insertEtl is a String, so its runtime type can vary and needs checking
     * before a cast.
     */
    private Object updateEtl;
    /**
     * Kept as raw text, so sorting or comparing dates needs parsing by the caller.
     */
    private String updatepassDate;

    public String getBizdate() {
        return bizdate;
    }

    public void setBizdate(String bizdate) {
        this.bizdate = bizdate;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getEnterpriseNameCn() {
        return enterpriseNameCn;
    }

    public void setEnterpriseNameCn(String enterpriseNameCn) {
        this.enterpriseNameCn = enterpriseNameCn;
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

    public String getInternalunitName() {
        return internalunitName;
    }

    public void setInternalunitName(String internalunitName) {
        this.internalunitName = internalunitName;
    }

    public String getPassNo() {
        return passNo;
    }

    public void setPassNo(String passNo) {
        this.passNo = passNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Returns the stored object as is, possibly null.
     */
    public Object getUpdateEtl() {
        return updateEtl;
    }

    public void setUpdateEtl(Object updateEtl) {
        this.updateEtl = updateEtl;
    }

    public String getUpdatepassDate() {
        return updatepassDate;
    }

    public void setUpdatepassDate(String updatepassDate) {
        this.updatepassDate = updatepassDate;
    }

}
