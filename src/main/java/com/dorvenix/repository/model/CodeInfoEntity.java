/*
 * Carries product data at two levels: a flat summary (barcode, name, image, manufacturer, price
 * strings and a hint) and a DetailBean that wraps an InfoBean holding the full record. Reaching
 * the full record means walking getDetail().getInfo(), and either link is null until set, so each
 * step needs a null check. Every value is an unparsed String, including prices, dimensions and
 * dates, and any formatting or conversion is left to the code that reads the object. All three
 * classes implement Serializable.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class CodeInfoEntity implements Serializable {
    private String barCode;
    private String ccy;
    private String comFrom;
    /**
     * Null until setDetail runs, so getDetail().getInfo() on a fresh object throws
     * NullPointerException.
     */
    private DetailBean detail;
    private String hint;
    private String image;
    /**
     * InfoBean has its own manufacturerName field; the two are separate, and setting one leaves
     * the other unchanged.
     */
    private String manufacturerName;
    /**
     * Starts as an empty string rather than null, so getName on a fresh object needs no null
     * check; setName(null) still stores null and removes that guarantee.
     */
    private String name = "";
    /**
     * price, priceLabel and setPrice are three separate strings that nothing parses or keeps
     * consistent, so a price of 12.50 stays the text 12.50.
     */
    private String price;
    private String priceLabel;
    private String setPrice;

    public String getBarCode() {
        return barCode;
    }

    public String getCcy() {
        return ccy;
    }

    public String getComFrom() {
        return comFrom;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public String getHint() {
        return hint;
    }

    public String getImage() {
        return image;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    /**
     * A plain getter for the field named setPrice, despite the set prefix; the JavaBeans property
     * it exposes is called setPrice.
     */
    public String getSetPrice() {
        return setPrice;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public void setComFrom(String comFrom) {
        this.comFrom = comFrom;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    /**
     * Named setSetPrice because the field itself is setPrice; it assigns only that field.
     */
    public void setSetPrice(String setPrice) {
        this.setPrice = setPrice;
    }

    /**
     * A single-field wrapper that holds the InfoBean, adding one more level that callers must
     * null-check.
     */
    public static class DetailBean implements Serializable {

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * The full product record: 28 String fields and one list. No field is validated, trimmed
         * or given a default, so each getter returns null until its setter runs.
         */
        public static class InfoBean implements Serializable {
            private String brand;
            private String companyAddr;
            private String companyName;
            private String considerations;
            /**
             * Kept as text with no fixed date format, so comparing or sorting dates needs parsing
             * by the caller.
             */
            private String creationDate;
            private String function;
            /**
             * img is a separate string from imgList; nothing keeps them in step, so img need not
             * be one of the list's entries.
             */
            private String img;
            /**
             * getImgList returns this stored list itself, so changes a caller makes to it show up
             * in this object.
             */
            private List<String> imgList;
            private String liscenseCode;
            /**
             * manufactor and manufacturerName are independent fields; the class does not relate
             * one to the other.
             */
            private String manufactor;
            private String manufactorAddr;
            private String manufacturerName;
            /**
             * netContent and shelfLife are free text, so a value like 500 carries no unit unless
             * the text includes one.
             */
            private String netContent;
            private String origin;
            /**
             * The four packing values are strings with no unit or numeric check, so they can't be
             * compared as numbers without parsing.
             */
            private String packingDepth;
            private String packingLength;
            private String packingWeight;
            private String packingWidth;
            private String prodName;
            private String productClassify;
            private String productMarks;
            /**
             * Stored beside the top-level barCode, but the class doesn't link the two values.
             */
            private String qrCode;
            /**
             * Free text rather than a flag or enum, so any check against it is a string
             * comparison.
             */
            private String saleState;
            private String sanitaryLiscense;
            private String shelfLife;
            private String specifications;
            /**
             * Another price held as text, independent of the top-level price fields.
             */
            private String suggestPrice;
            private String telephone;
            /**
             * No set of allowed values is enforced for type; any string is accepted.
             */
            private String type;

            public String getBrand() {
                return brand;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getConsiderations() {
                return considerations;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getFunction() {
                return function;
            }

            public String getImg() {
                return img;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public String getLiscenseCode() {
                return liscenseCode;
            }

            public String getManufactor() {
                return manufactor;
            }

            public String getManufactorAddr() {
                return manufactorAddr;
            }

            public String getManufacturerName() {
                return manufacturerName;
            }

            public String getNetContent() {
                return netContent;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPackingDepth() {
                return packingDepth;
            }

            public String getPackingLength() {
                return packingLength;
            }

            public String getPackingWeight() {
                return packingWeight;
            }

            public String getPackingWidth() {
                return packingWidth;
            }

            public String getProdName() {
                return prodName;
            }

            public String getProductClassify() {
                return productClassify;
            }

            public String getProductMarks() {
                return productMarks;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getSaleState() {
                return saleState;
            }

            public String getSanitaryLiscense() {
                return sanitaryLiscense;
            }

            public String getShelfLife() {
                return shelfLife;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getSuggestPrice() {
                return suggestPrice;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getType() {
                return type;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setCompanyAddr(String companyAddr) {
                this.companyAddr = companyAddr;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setConsiderations(String considerations) {
                this.considerations = considerations;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public void setFunction(String function) {
                this.function = function;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * Stores the caller's list reference, not a copy.
             */
            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public void setLiscenseCode(String liscenseCode) {
                this.liscenseCode = liscenseCode;
            }

            public void setManufactor(String manufactor) {
                this.manufactor = manufactor;
            }

            public void setManufactorAddr(String manufactorAddr) {
                this.manufactorAddr = manufactorAddr;
            }

            public void setManufacturerName(String manufacturerName) {
                this.manufacturerName = manufacturerName;
            }

            public void setNetContent(String netContent) {
                this.netContent = netContent;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPackingDepth(String packingDepth) {
                this.packingDepth = packingDepth;
            }

            public void setPackingLength(String packingLength) {
                this.packingLength = packingLength;
            }

            public void setPackingWeight(String packingWeight) {
                this.packingWeight = packingWeight;
            }

            public void setPackingWidth(String packingWidth) {
                this.packingWidth = packingWidth;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public void setProductClassify(String productClassify) {
                this.productClassify = productClassify;
            }

            public void setProductMarks(String productMarks) {
                this.productMarks = productMarks;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setSaleState(String saleState) {
                this.saleState = saleState;
            }

            public void setSanitaryLiscense(String sanitaryLiscense) {
                this.sanitaryLiscense = sanitaryLiscense;
            }

            public void setShelfLife(String shelfLife) {
                this.shelfLife = shelfLife;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public void setSuggestPrice(String suggestPrice) {
                this.suggestPrice = suggestPrice;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
