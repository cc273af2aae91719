/*
 * Persistable product header record: it extends LitePalSupport so LitePal can store it, and it is
 * Serializable. Its imgUrl is kept as one string and handed out split into a list, and the JSON
 * key id lands in infoId.
 */
package com.dorvenix.gxzg.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class BuyProductHeaderDetailEntity extends LitePalSupport implements Serializable {


    private String focusId;

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    /**
     * fastjson reads and writes this field under the key id, so the JSON id ends up in infoId and
     * is returned by getInfoId.
     */
    @JSONField(name = "id")
    private String infoId;

    private String refPrice;
    private String imgUrl;
    private int type;
    private String productName;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    /**
     * imgUrl 以 ";" 分隔的多张图片地址
     */
    public List<String> getImgUrl() {
        // Builds a new list on each call. "a.png;b.png" gives [a.png, b.png], and a null or empty
        // string gives an empty list, never null. String.split drops trailing empty parts, so
        // "a;b;" also gives two items, while "a;;b" keeps an empty middle entry.
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl)){
            urls.addAll(Arrays.asList(imgUrl.split(";")));
        }
        return urls;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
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
