/*
 * Holds one product record for storage and JSON transfer: names, labels, company and brand,
 * license and approval numbers, barcode and hint, several price fields, specifications, a history
 * id, a save time and px type values. Extending LitePalSupport lets LitePal persist instances, and
 * the fastjson annotation maps the JSON id onto infoId. Every field is reached through a plain
 * getter and setter. No method parses, converts or validates values, so prices and flags stay as
 * the text they were given.
 */
package com.dorvenix.repository.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ProductEntity extends LitePalSupport implements Serializable {

    private String status;
    private String labelName;
    private String ccy;
    private String setPrice;
    private String productName;
    private String label;
    private String img;
    /**
     * price, setPrice, suggestPrice and suggestPriceMax are all strings; any numeric comparison
     * has to parse them first, and a null or non-numeric value is stored as given.
     */
    private String price;
    private String productRelieved;
    private String applySn;
    private String companyName;
    private String entering;
    private String productSub;
    private String brand;
    private String licenseNo;
    private String productType;
    /**
     * fastjson reads and writes the JSON key "id" through infoId, so the field name and the JSON
     * name differ; getInfoId and setInfoId use the field name.
     */
    @JSONField(name = "id")
    private String infoId;
    private String approvalNum;
    private String productId;
    private String barCode;
    /**
     * Kept apart from barCode and set on its own; setting barCode does not change it.
     */
    private String barCodeHint;
    /**
     * Held here as a String, while GoodInfoEntity keeps the same name as an int with a helper;
     * values copied between the two need converting.
     */
    private String isGxCode;
    private String bookUrl;
    /**
     * Plain string; nothing here ties it to a stored history record.
     */
    private String historyId;
    private String suggestPrice;
    private String suggestPriceName;
    private String suggestPriceMax;
    private String specifications;
    /**
     * Primitive long, so it reads 0 until setSaveTime is called; the unit is whatever the caller
     * stores.
     */
    private long saveTime;
    private String pxTypeName;
    /**
     * Primitive int defaulting to 0, stored next to its display name pxTypeName; the class does
     * not keep the two in step.
     */
    private int pxType;

    public String getApplySn() {
        return applySn;
    }

    public String getApprovalNum() {
        return approvalNum;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getBarCodeHint() {
        return barCodeHint;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getBrand() {
        return brand;
    }

    public String getCcy() {
        return ccy;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEntering() {
        return entering;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getImg() {
        return img;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getIsGxCode() {
        return isGxCode;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductRelieved() {
        return productRelieved;
    }

    public String getProductSub() {
        return productSub;
    }

    public String getProductType() {
        return productType;
    }

    public String getSetPrice() {
        return setPrice;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getStatus() {
        return status;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public String getSuggestPriceMax() {
        return suggestPriceMax;
    }

    public String getSuggestPriceName() {
        return suggestPriceName;
    }

    public void setApplySn(String applySn) {
        this.applySn = applySn;
    }

    public void setApprovalNum(String approvalNum) {
        this.approvalNum = approvalNum;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBarCodeHint(String barCodeHint) {
        this.barCodeHint = barCodeHint;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEntering(String entering) {
        this.entering = entering;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Sets the same field that fastjson fills from the JSON id key.
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * Accepts any string, including null; nothing here turns it into a flag.
     */
    public void setIsGxCode(String isGxCode) {
        this.isGxCode = isGxCode;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductRelieved(String productRelieved) {
        this.productRelieved = productRelieved;
    }

    public void setProductSub(String productSub) {
        this.productSub = productSub;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSetPrice(String setPrice) {
        this.setPrice = setPrice;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public void setSuggestPriceMax(String suggestPriceMax) {
        this.suggestPriceMax = suggestPriceMax;
    }

    public void setSuggestPriceName(String suggestPriceName) {
        this.suggestPriceName = suggestPriceName;
    }

    /**
     * Returns the stored primitive, so an unsaved time and a time of 0 look the same.
     */
    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getPxTypeName() {
        return pxTypeName;
    }

    public void setPxTypeName(String pxTypeName) {
        this.pxTypeName = pxTypeName;
    }

    public int getPxType() {
        return pxType;
    }

    public void setPxType(int pxType) {
        this.pxType = pxType;
    }
}
