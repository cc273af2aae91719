/*
 * Serializable listing record for one product: names, numbers and price as strings, an image
 * string, an int type and a focusId. Every accessor returns or stores its field unchanged.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * 求购信息
 *
 */

public class BuyProductListEntity implements Serializable {

    /**
     * Kept apart from id; neither accessor pair touches the other field.
     */
    private String focusId;

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    private String applySn;
    private String approvalNum;
    private String enterpriseNameCn;
    /**
     * Carries no JSONField annotation, so its key is simply id, unlike
     * BuyProductHeaderDetailEntity, which maps id onto infoId.
     */
    private String id;
    private String imgUrl;
    private String productNameCn;
    private String refPrice;
    /**
     * An int, so it reads 0 when the payload omits it.
     */
    private int type;

    public String getApplySn() {
        return applySn;
    }

    public void setApplySn(String applySn) {
        this.applySn = applySn;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw string; unlike BuyProductHeaderDetailEntity.getImgUrl, nothing splits it on
     * ";".
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
