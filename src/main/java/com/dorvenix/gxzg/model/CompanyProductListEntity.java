/*
 * Plain data holder with no logic: each setter stores its value unchanged and each field stays
 * null until set, so a caller that opens the product page must cope with a missing id or barCode.
 */
package com.dorvenix.gxzg.model;

/**
 * A product a company has registered (ProductListByCompanyName): its id and barcode open the
 * product page.
 */
public class CompanyProductListEntity {
    private String id;
    /**
     * Kept as text, so leading zeros in a barcode survive; no format is checked here.
     */
    private String barCode;
    private String name;
    private String img;
    /**
     * Free text as received; nothing here parses it into size or quantity.
     */
    private String specifications;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
