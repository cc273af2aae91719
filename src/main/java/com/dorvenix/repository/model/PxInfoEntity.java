/*
 * Holds one px info record as a serializable bean: ids, source, type and px type, remark count,
 * prices, images, company and product naming. Values move in through setters and out through
 * getters with no conversion or checks.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class PxInfoEntity implements Serializable {


    private String id;
    private String source;
    /**
     * type and pxType are primitive ints that read 0 until set, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int type;
    private String focusId;
    private int pxType;
    private String pxTypeName;
    /**
     * Kept as a string, not a number, as are refPrice and setPrice.
     */
    private String remarkCount;
    private String setPrice;
    private List<String> imgList;
    private String companyName;
    private String ccy;
    private String priceLabel;
    private String refPrice;

    /**
     * productName, productSub and rgId start as empty strings, so their getters return "" on a
     * fresh object; passing null to a setter still stores null.
     */
    private String productName = "";
    private String productSub = "";
    private String rgId = "";


    public String getCcy() {
        return ccy;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFocusId() {
        return focusId;
    }

    public String getId() {
        return id;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getPriceLabel() {
        return priceLabel;
    }


    public String getProductSub() {
        return productSub;
    }

    public int getPxType() {
        return pxType;
    }

    public String getPxTypeName() {
        return pxTypeName;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public String getRemarkCount() {
        return remarkCount;
    }

    public String getRgId() {
        return rgId;
    }

    public String getSetPrice() {
        return setPrice;
    }

    public String getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    /**
     * id has no default, so getId returns null until it is set, unlike rgId.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list by reference; later edits to that list show through getImgList.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }


    public void setProductSub(String productSub) {
        this.productSub = productSub;
    }

    public void setPxType(int pxType) {
        this.pxType = pxType;
    }

    public void setPxTypeName(String pxTypeName) {
        this.pxTypeName = pxTypeName;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    public void setRemarkCount(String remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setRgId(String rgId) {
        this.rgId = rgId;
    }

    public void setSetPrice(String setPrice) {
        this.setPrice = setPrice;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
