/*
 * One hot-search product as received. id and type select its detail page, and getImgUrl trims a
 * multi-picture string to the first picture without changing what was stored.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * One product of the buy home page's hot-search grid: id and type open its detail page.
 */
public class BuyHotSearchListEntity implements Serializable {
    private String id;
    private int type;
    private String productNameCn;
    private String enterpriseNameCn;
    private String imgUrl;
    private String refPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public String getEnterpriseNameCn() {
        return enterpriseNameCn;
    }

    public void setEnterpriseNameCn(String enterpriseNameCn) {
        this.enterpriseNameCn = enterpriseNameCn;
    }

    /**
     * The first picture of the product (the server may send several, ';'-separated).
     */
    public String getImgUrl() {
        if (imgUrl == null) {
            return null;
        }
        // Example: "a.jpg;b.jpg" gives "a.jpg", "a.jpg" with no ';' comes back whole, and ";b.jpg"
        // gives an empty string.
        int cut = imgUrl.indexOf(';');
        return cut < 0 ? imgUrl : imgUrl.substring(0, cut);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }
}
