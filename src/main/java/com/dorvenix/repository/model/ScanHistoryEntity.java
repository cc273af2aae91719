/*
 * Stores one scan history record: when and how it was scanned, its status, the scanned item's
 * name, image, company, barcode and ascription, and its ids. Extending LitePalSupport lets LitePal
 * persist it, and fastjson fills it from JSON through plain accessors with no checks.
 */
package com.dorvenix.repository.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ScanHistoryEntity extends LitePalSupport implements Serializable {


    /**
     * fastjson binds the JSON key "id" to sId, and getId and setId read and write that field.
     */
    @JSONField(name = "id")
    private String sId;
    /**
     * Scan time is stored as a string with no parsing or format rule.
     */
    private String scanTime;
    /**
     * scanType and status are primitive ints that read 0 until set, so an unset value looks like
     * an explicit 0.
     */
    private int scanType;
    private int status;
    private String companyName;
    private String name;
    private String img;
    private String focusId;
    private String ascriptionType;
    private String ascriptionName;
    private String barCode;
    private String barCodeHint;
    /**
     * productId and focusId are separate strings; nothing here checks that either matches a
     * ProductEntity.
     */
    private String productId;


    public String getAscriptionName() {
        return ascriptionName;
    }

    public String getAscriptionType() {
        return ascriptionType;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBarCodeHint() {
        return barCodeHint;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFocusId() {
        return focusId;
    }

    /**
     * Named getId but returns sId, the field fed from the JSON id key.
     */
    public String getId() {
        return sId;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getScanTime() {
        return scanTime;
    }

    public int getScanType() {
        return scanType;
    }

    public int getStatus() {
        return status;
    }

    public void setAscriptionName(String ascriptionName) {
        this.ascriptionName = ascriptionName;
    }

    public void setAscriptionType(String ascriptionType) {
        this.ascriptionType = ascriptionType;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBarCodeHint(String barCodeHint) {
        this.barCodeHint = barCodeHint;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public void setId(String id) {
        this.sId = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
