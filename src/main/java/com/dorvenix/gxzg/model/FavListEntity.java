/*
 * Plain holder for one favourite row; it keeps no rules of its own, so the meanings of focusType
 * and status live only in the code that reads them.
 */
package com.dorvenix.gxzg.model;

/**
 * One favourite in a group. focusType says what it is: 1 a company, 3 a product, 4 a buy
 * (procurement) product. focusId is the favourite record's own id; id, productId and companyId
 * point at the favourite object. status 2 marks a product whose information is no longer valid.
 */
public class FavListEntity {
    private String id;
    private String focusId;
    /**
     * Primitive int: an entry whose type was never set reads as 0, which matches none of the types
     * 1, 3 and 4.
     */
    private int focusType;
    private String name;
    private String companyName;
    private String companyId;
    /**
     * Carried as text next to companyId; nothing here derives or checks it.
     */
    private String hashValue;
    private String productId;
    /**
     * Text, so leading zeros of the barcode survive.
     */
    private String barCode;
    private String img;
    /**
     * Defaults to 0 when unset, so only an explicit 2 marks the product as no longer valid.
     */
    private int status;
    /**
     * An int defaulting to 0; its values are not interpreted in this class.
     */
    private int rgType;
    /**
     * Kept as received text, so any ordering by it would compare strings rather than parsed times.
     */
    private String addTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public int getFocusType() {
        return focusType;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRgType() {
        return rgType;
    }

    public void setRgType(int rgType) {
        this.rgType = rgType;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
