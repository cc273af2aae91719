/*
 * Holds one scan result and derives display values from two optional sources, goodsInfo and
 * codeInfo. Price, hasPrice and the image list pick a single source: goodsInfo whenever it is
 * non-null, codeInfo otherwise, and they never mix the two. Company and product names instead fall
 * back field by field, taking the codeInfo value when the goodsInfo one is empty. The code-info
 * price is text, so every numeric check on it goes through priceOf, which turns anything
 * unparsable into 0.
 */
package com.dorvenix.gxzg.model;

import android.text.TextUtils;

import com.dorvenix.repository.model.CodeInfoEntity;
import com.dorvenix.repository.model.GoodInfoEntity;

import java.io.Serializable;
import java.util.List;

public class ScanResultEntity implements Serializable {

    /**
     * scanRecordId : 扫码记录id
     * isClaim : 是否认领: 0=否,1=是
     * ascriptionType : 认领归属: 1=默认,2=未认领归属,3=已认领归属
     * ascriptionName : 认领归属名称
     * haveBusinessList : 是否有营销广告：0=否,1=是
     * barCodeHint : 条码提示信息
     * enterFormUrl : 认领列表入驻
     * codeInfo : {"id":"","name":"测试名称","manufacturerName":"测试公司名称","isVerify":0,"price":0}
     * goodsInfo : {"companyId":"商品库存id","companyName":"产商名称","name":"产品名称","price":"￥735","phone":["联系电话","联系电话"],"imgList":["文件地址","文件地址"]}
     */

    private String  scanRecordId;
    private int     isClaim;
    private int     ascriptionType;
    private String  ascriptionName;
    private int     haveBusinessList;
    private String  barCodeHint;
    private String  enterFormUrl;
    /**
     * Java serialization of this object also writes codeInfo and goodsInfo, so their classes must
     * implement Serializable for writeObject to succeed.
     */
    private CodeInfoEntity     codeInfo;
    private int genre;
    private GoodInfoEntity goodsInfo;
    /**
     * companyId : 公司Id
     */

    private String companyId;
    private String hashValue;

    public CodeInfoEntity getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfoEntity codeInfo) {
        this.codeInfo = codeInfo;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public GoodInfoEntity getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * Returns goodsInfo's own price text when goodsInfo exists. Otherwise it returns the codeInfo
     * price text unchanged if it parses above zero, or else the placeholder 暂无. Example: with no
     * goodsInfo, a codeInfo price of "12.50" gives "12.50", while "0", "-3" or "abc" give the
     * placeholder.
     */
    public String getPrice() {
        if (goodsInfo != null) {
            // A present goodsInfo without a price still wins, and codeInfo is not consulted in
            // that case.
            if (goodsInfo.hasPrice()) {
                return goodsInfo.getPrice();
            } else {
                return "暂无";
            }
        } else if (codeInfo != null) {
            if (priceOf(codeInfo) > 0) {
                return String.valueOf(codeInfo.getPrice());
            } else {
                return "暂无";
            }
        } else {
            return "暂无";
        }
    }

    /**
     * Returns null when no list is found. If goodsInfo is present but its list is null, codeInfo
     * is skipped and null comes back. The codeInfo path guards detail and info against null but
     * can still return a null list.
     */
    public List<String> getImageList() {
        if (goodsInfo != null) {
            if (goodsInfo.getImgList() != null) {
                return goodsInfo.getImgList();
            }
        } else if (codeInfo != null) {
            if (codeInfo.getDetail() != null && codeInfo.getDetail().getInfo() != null) {
                return codeInfo.getDetail().getInfo().getImgList();
            }
        }

        return null;
    }

    /**
     * Never returns null: gives the first entry when the list has one, otherwise an empty string.
     */
    public String getImg() {
        List<String> imgList = getImageList();
        if (imgList != null && !imgList.isEmpty()) {
            return imgList.get(0);
        }

        return "";
    }

    /**
     * Only goodsInfo phone numbers count, and codeInfo is never checked. A null or empty list
     * gives false.
     */
    public boolean hasPhone() {
        return goodsInfo != null && goodsInfo.getPhone() != null && goodsInfo.getPhone().size() > 0;
    }

    /**
     * Unlike getPrice, falls back to the codeInfo manufacturer name whenever the company name is
     * null or empty, even with goodsInfo present. Never returns null.
     */
    public String getCompanyName() {
        String companyName = "";
        String manufacturerName = "";
        if (goodsInfo != null) {
            companyName = goodsInfo.getCompanyName();
        }
        if (codeInfo != null) {
            manufacturerName = codeInfo.getManufacturerName();
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing goodsInfo, a null name or an
        // empty name all trigger the fallback.
        if (TextUtils.isEmpty(companyName)) {
            if (!TextUtils.isEmpty(manufacturerName)) {
                companyName = manufacturerName;
            } else {
                companyName = "";
            }
        }

        return companyName;
    }

    /**
     * Uses the same precedence as getCompanyName: the goodsInfo name unless it is null or empty,
     * then the codeInfo name, else "". Example: a goods name of "" and a code name of "Tea" give
     * "Tea".
     */
    public String getProductName() {
        String goodsName = "";
        String codeName = "";
        if (goodsInfo != null) {
            goodsName = goodsInfo.getName();
        }
        if (codeInfo != null) {
            codeName = codeInfo.getName();
        }
        if (TextUtils.isEmpty(goodsName)) {
            if (!TextUtils.isEmpty(codeName)) {
                goodsName = codeName;
            } else {
                goodsName = "";
            }
        }

        return goodsName;
    }

    /**
     * Chooses the same source as getPrice, so whenever this is false getPrice returns the
     * placeholder.
     */
    public boolean hasPrice() {
        if (goodsInfo != null) {
            return goodsInfo.hasPrice();
        } else if (codeInfo != null) {
            return priceOf(codeInfo) > 0;
        }

        return false;
    }

    public void setGoodsInfo(GoodInfoEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public int getAscriptionType() {
        return ascriptionType;
    }

    public void setAscriptionType(int ascriptionType) {
        this.ascriptionType = ascriptionType;
    }

    public String getAscriptionName() {
        return ascriptionName;
    }

    public void setAscriptionName(String ascriptionName) {
        this.ascriptionName = ascriptionName;
    }

    public int getHaveBusinessList() {
        return haveBusinessList;
    }

    public void setHaveBusinessList(int haveBusinessList) {
        this.haveBusinessList = haveBusinessList;
    }

    public String getBarCodeHint() {
        return barCodeHint;
    }

    public void setBarCodeHint(String barCodeHint) {
        this.barCodeHint = barCodeHint;
    }

    public String getScanRecordId() {
        return scanRecordId;
    }

    public void setScanRecordId(String scanRecordId) {
        this.scanRecordId = scanRecordId;
    }

    public String getEnterFormUrl() {
        return enterFormUrl;
    }

    public void setEnterFormUrl(String enterFormUrl) {
        this.enterFormUrl = enterFormUrl;
    }

    /**
     * The code-info price is text ("735", "12.5", or empty); anything that is not a number counts
     * as 0, i.e. no price.
     */
    public static double priceOf(CodeInfoEntity codeInfo) {
        // Example: "735" gives 735.0, and " 12 " gives 12.0 because parseDouble trims whitespace.
        // An empty string or "abc" throws NumberFormatException and gives 0.
        try {
            return Double.parseDouble(codeInfo.getPrice());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
