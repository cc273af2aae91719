/*
 * Plain holder of one dealer row, with no logic: each setter stores its value as given and each
 * field stays null until set.
 */
package com.dorvenix.gxzg.model;

/**
 * A dealer selling a product (GetDealerList): the dealer, its address and price, and the product's
 * id and barcode, which open the product page.
 */
public class DealerEntity {
    private String id;
    private String barCode;
    /**
     * Kept apart from dealerName because one object describes both the product and the seller.
     */
    private String productName;
    private String dealerName;
    private String address;
    /**
     * The price is text, not a number, so it is shown as received; any sum or comparison would
     * need parsing by the caller and could fail on a non-numeric value.
     */
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
