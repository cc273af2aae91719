/*
 * Serializable holder for one search row, extending BaseDimenEntity; every field is text with
 * plain accessors and no checks.
 */
package com.dorvenix.gxzg.model.dimen;

import java.io.Serializable;

/**
 * An imported special-use cosmetic found by the dimension search (type 4); the row opens the
 * detail screen by id.
 */
public class ImportMakeUpEntity extends BaseDimenEntity implements Serializable {

    /**
     * id : 主键
     * productNameCn : 产品名称（中文）
     * productNameEn : 产品名称（英文）
     * approvalNum : 批准文号
     * enterpriseNameCn : 生产企业
     * approvalDate : 批准日期
     */

    private String id;
    /**
     * The Chinese and English names are held separately and either stays null until set, so a
     * display must pick whichever is present.
     */
    private String productNameCn;
    private String productNameEn;
    /**
     * Text, so letters and leading zeros of the approval number are kept exactly.
     */
    private String approvalNum;
    /**
     * The producer is held only as a name, with no id that links it to a company record.
     */
    private String enterpriseNameCn;
    /**
     * Kept as received text; it is neither parsed nor validated.
     */
    private String approvalDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getApprovalNum() {
        return approvalNum;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    public String getEnterpriseNameCn() {
        return enterpriseNameCn;
    }

    public void setEnterpriseNameCn(String enterpriseNameCn) {
        this.enterpriseNameCn = enterpriseNameCn;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }
}
