/*
 * Holds the details of one good as a serializable bean: barcode, name, images, price fields,
 * contact and company data, product classification and a set of gx-code fields. Values go in only
 * through the setters and come out through the getters. Three derived checks, isGxCode,
 * isReleaseSource and hasPrice, read the stored int and string values and compute a flag without
 * changing state. No method validates its input, so any value a caller stores is kept as given.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class GoodInfoEntity implements Serializable {
    private String barCode;
    private int content;
    private List<String> imgList;
    /**
     * Read as a flag by isGxCode, which treats only the value 1 as true; getIsGxCode returns the
     * raw number.
     */
    private int isGxCode;
    /**
     * Starts as an empty string rather than null, so getName on a fresh object returns "";
     * setName(null) still replaces it with null.
     */
    private String name = "";
    private int releaseSource;
    private String price;
    private String ccy;
    private String priceLabel;
    private List<String> phone;
    private String bookUrl;
    private String contactCode;
    private String contactTitle;

    private String companyId;
    private String companyName;

    private String productType;
    private String productSub;
    private String productRelieved;
    private String rgId;
    private String introduce;

    private String setPrice;


    private String gxQrcode;
    private String gxcodeId;
    private String hashValue;
    /**
     * Like name, starts as "" so getId on an unset object returns an empty string, not null.
     */
    private String id = "";
    private int gxQrcodeStatus;
    private String gxQrcodeStatusName;

    public String getBarCode() {
        return barCode;
    }

    public int getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getIsGxCode() {
        return isGxCode;
    }

    /**
     * Example: isGxCode stored as 1 gives true; 0, 2 or -1 give false.
     */
    public boolean isGxCode() {
        return isGxCode == 1;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCcy() {
        return ccy;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public List<String> getPhone() {
        return phone;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getContactCode() {
        return contactCode;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductSub() {
        return productSub;
    }

    public String getProductRelieved() {
        return productRelieved;
    }

    public String getRgId() {
        return rgId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSetPrice() {
        return setPrice;
    }

    public String getGxQrcode() {
        return gxQrcode;
    }

    public String getGxcodeId() {
        return gxcodeId;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getId() {
        return id;
    }

    public int getReleaseSource() {
        return releaseSource;
    }

    // Release sources 98 and 99 are treated specially
    public boolean isReleaseSource() {
        // Exact match on two values: 98 or 99 returns true, while 97, 100 or the default 0 return
        // false.
        return 98 == releaseSource || 99 == releaseSource;
    }

    public boolean hasPrice() {
        // Returns false when price is null or exactly the text "0.00". Calling equals on the
        // literal keeps a null price from throwing before the null test runs. The test is textual,
        // so "0", "0.0" or "0.00 " all count as a price and return true.
        return !"0.00".equals(price) && price != null;
    }


    public int getGxQrcodeStatus() {
        return gxQrcodeStatus;
    }

    public String getGxQrcodeStatusName() {
        return gxQrcodeStatusName;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setContent(int content) {
        this.content = content;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list are visible
     * through getImgList; null is accepted.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Any int is accepted, but only 1 makes isGxCode return true.
     */
    public void setIsGxCode(int isGxCode) {
        this.isGxCode = isGxCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The stored value drives isReleaseSource, which reacts only to 98 and 99.
     */
    public void setReleaseSource(int releaseSource) {
        this.releaseSource = releaseSource;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    /**
     * As with setImgList, the phone list is kept by reference, so a null or shared list passes
     * straight through to getPhone.
     */
    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public void setContactTitle(String contactTitle) {
        this.contactTitle = contactTitle;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductSub(String productSub) {
        this.productSub = productSub;
    }

    public void setProductRelieved(String productRelieved) {
        this.productRelieved = productRelieved;
    }

    public void setRgId(String rgId) {
        this.rgId = rgId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setSetPrice(String setPrice) {
        this.setPrice = setPrice;
    }

    public void setGxQrcode(String gxQrcode) {
        this.gxQrcode = gxQrcode;
    }

    public void setGxcodeId(String gxcodeId) {
        this.gxcodeId = gxcodeId;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGxQrcodeStatus(int gxQrcodeStatus) {
        this.gxQrcodeStatus = gxQrcodeStatus;
    }

    public void setGxQrcodeStatusName(String gxQrcodeStatusName) {
        this.gxQrcodeStatusName = gxQrcodeStatusName;
    }
}
