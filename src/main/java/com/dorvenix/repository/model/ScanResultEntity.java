/*
 * Holds one scan result as three optional sources (goodsInfo, pxInfo, codeInfo) plus flat fields
 * for tips, buttons and identifiers, and derives display values from whichever source is present.
 * Most derived getters share one priority: goodsInfo when its id is non-empty and not "0", else
 * pxInfo when its rgId is non-empty and not "0", else a non-null codeInfo, else a fixed default.
 * getFavId has no codeInfo step, and hasPrice, hasCode, hasPhone and getBarCode use their own
 * checks. getImg reads through getImageList. No getter changes state, so every result depends only
 * on what the setters stored.
 */
package com.dorvenix.repository.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ScanResultEntity implements Serializable {

    /**
     * Last-resort source for the derived getters, used when it is non-null and neither goodsInfo
     * nor pxInfo qualifies.
     */
    private CodeInfoEntity codeInfo;
    /**
     * First-choice source, but only when getId() is non-empty and not "0"; a goodsInfo with id "0"
     * is skipped by most derived getters yet still decides hasPrice, hasCode, hasPhone and
     * getBarCode.
     */
    private GoodInfoEntity goodsInfo;
    /**
     * Second-choice source, qualifying only when getRgId() is non-empty and not "0" and goodsInfo
     * does not qualify.
     */
    private PxInfoEntity pxInfo;
    private String scanRecordId;
    private String enterFormUrl;
    private String introduceTip;
    private String pxTip;
    private int isClaim;
    private int genre;
    private int buttonType;
    private ExtendInfoEntity extendInfo;
    private String releaseSourceTip;
    private String buttonTip;
    private String barCodeHint;
    private int haveBusinessList;
    /**
     * Starts as "" rather than null, so getButtonUrl returns "" until setButtonUrl stores another
     * value, which may be null.
     */
    private String buttonUrl ="";
    private boolean buttonIsLightUp;
    /**
     * Same "" start as buttonUrl; setCompanyId can still store null.
     */
    private String companyId="";
    private int ascriptionType;
    private String ascriptionName;
    private String licenseNo;
    private String hashValue;
    private String approvalNum;
    private String applySn;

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

    public String getAscriptionName() {
        return ascriptionName;
    }

    public void setAscriptionName(String ascriptionName) {
        this.ascriptionName = ascriptionName;
    }

    public int getAscriptionType() {
        return ascriptionType;
    }

    public void setAscriptionType(int ascriptionType) {
        this.ascriptionType = ascriptionType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isButtonIsLightUp() {
        return buttonIsLightUp;
    }

    public void setButtonIsLightUp(boolean buttonIsLightUp) {
        this.buttonIsLightUp = buttonIsLightUp;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public int getHaveBusinessList() {
        return haveBusinessList;
    }

    public void setHaveBusinessList(int haveBusinessList) {
        this.haveBusinessList = haveBusinessList;
    }

    public String getButtonTip() {
        return buttonTip;
    }

    public void setButtonTip(String buttonTip) {
        this.buttonTip = buttonTip;
    }

    public String getBarCodeHint() {
        return barCodeHint;
    }

    public void setBarCodeHint(String barCodeHint) {
        this.barCodeHint = barCodeHint;
    }

    public String getReleaseSourceTip() {
        return releaseSourceTip;
    }

    public void setReleaseSourceTip(String releaseSourceTip) {
        this.releaseSourceTip = releaseSourceTip;
    }

    public ScanResultEntity(){}

    public String getPxTip() {
        return pxTip;
    }

    public void setPxTip(String pxTip) {
        this.pxTip = pxTip;
    }

    public ExtendInfoEntity getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfoEntity extendInfo) {
        this.extendInfo = extendInfo;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public String getIntroduceTip() {
        return introduceTip;
    }

    public String getEnterFormUrl() {
        return enterFormUrl;
    }

    public void setEnterFormUrl(String enterFormUrl) {
        this.enterFormUrl = enterFormUrl;
    }

    public void setIntroduceTip(String introduceTip) {
        this.introduceTip = introduceTip;
    }

    public String getScanRecordId() {
        return scanRecordId;
    }

    public void setScanRecordId(String scanRecordId) {
        this.scanRecordId = scanRecordId;
    }

    public CodeInfoEntity getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfoEntity codeInfo) {
        this.codeInfo = codeInfo;
    }

    public GoodInfoEntity getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodInfoEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public PxInfoEntity getPxInfo() {
        return pxInfo;
    }

    public void setPxInfo(PxInfoEntity pxInfo) {
        this.pxInfo = pxInfo;
    }

    /**
     * Returns the qualifying goodsInfo id or pxInfo rgId and has no codeInfo step, so a result
     * with only codeInfo gives "". With goodsInfo id "0" and pxInfo rgId "57", the first test
     * fails on "0" and the result is "57".
     */
    public String getFavId(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getId();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getRgId();
        else
            return "";
    }

    /**
     * Gives 4 only when pxInfo is the chosen source; a qualifying goodsInfo, a codeInfo-only
     * result and a result with no source all give 3.
     */
    public int getFocusType(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return 3;
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return 4;
        else if(codeInfo!=null)
            return 3;
        else
            return 3;
    }

    /**
     * Gives 3 only when pxInfo is the chosen source and 2 in every other case, including when no
     * source is set.
     */
    public int getShareType(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return 2;
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return 3;
        else if(codeInfo!=null)
            return 2;
        else
            return 2;
    }

    /**
     * Whatever the chosen source returns, null included, is passed through unchanged; "¥" appears
     * only when all three sources are null.
     */
    public String getCcy(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getCcy();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getCcy();
        else if(codeInfo!=null)
            return codeInfo.getCcy();
        else
            return "¥";
    }

    /**
     * Unlike the other getters, any non-null goodsInfo decides here, even with an empty or "0" id.
     * pxInfo is never checked. A codeInfo price that is missing or not a number counts as no price;
     * "0" or a negative value gives false.
     */
    public boolean hasPrice(){
        if(goodsInfo!=null ){
            return goodsInfo.hasPrice();
        }else if(codeInfo!=null)
            return com.dorvenix.gxzg.model.ScanResultEntity.priceOf(codeInfo)>0;
        else
            return false;
    }

    /**
     * The codeInfo step reads getManufacturerName; with no source the result is "".
     */
    public String getCompanyName(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getCompanyName();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getCompanyName();
        else if(codeInfo!=null)
            return codeInfo.getManufacturerName();
        else
            return "";
    }
    /**
     * Reads getName from goodsInfo and codeInfo but getProductName from pxInfo; defaults to "".
     */
    public String getProductName(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getName();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getProductName();
        else if(codeInfo!=null)
            return codeInfo.getName();
        else
            return "";
    }
    /**
     * The pxInfo step reads getRefPrice while the other steps read getPrice; the no-source default
     * is null, not "", so callers must check for null before parsing or showing it.
     */
    public String getPrice(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getPrice();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getRefPrice();
        else if(codeInfo!=null)
            return codeInfo.getPrice();
        else
            return null;
    }

    /**
     * Defaults to the string "0" rather than null or "" when no source is set.
     */
    public String getSetPrice(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getSetPrice();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getSetPrice();
        else if(codeInfo!=null)
            return codeInfo.getSetPrice();
        else
            return "0";
    }

    /**
     * A chosen source's label is returned as is, even when null; the fixed label "参考价" appears
     * only when no source is set.
     */
    public String getPriceLabel(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            return goodsInfo.getPriceLabel();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getPriceLabel();
        else if(codeInfo!=null)
            return codeInfo.getPriceLabel();
        else
            return "参考价";
    }
    /**
     * Returns "" when getImageList gives null or an empty list; otherwise the first entry, which
     * may itself be null or empty.
     */
    public String getImg(){
        List<String> imgList = getImageList();
        if(imgList!=null && !imgList.isEmpty()){
            return imgList.get(0);
        }
        return "";
    }


    /**
     * Looks only at goodsInfo's contact code and ignores its id, so pxInfo and codeInfo never make
     * this true.
     */
    public boolean hasCode(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getContactCode()))
            return true;
        return false;
    }

    /**
     * True when goodsInfo holds a phone list with at least one entry; the entries themselves are
     * not checked.
     */
    public boolean hasPhone(){
        if(goodsInfo!=null && goodsInfo.getPhone()!=null && goodsInfo.getPhone().size()>0)
            return true;
        return false;
    }

    /**
     * Ignores the id rule: any goodsInfo with a non-empty bar code wins, then codeInfo's, and
     * pxInfo is never read. A goodsInfo with id "0" and bar code "123" still returns "123".
     */
    public String getBarCode(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getBarCode())){
            return goodsInfo.getBarCode();
        }else if(codeInfo!=null && !TextUtils.isEmpty(codeInfo.getBarCode()))
            return codeInfo.getBarCode();
        else
            return "";
    }

    public List<String> getImageList(){
        if(goodsInfo!=null && !TextUtils.isEmpty(goodsInfo.getId()) && !"0".equals(goodsInfo.getId())){
            // When goodsInfo qualifies but its image list is null, control drops to the final
            // return null; pxInfo and codeInfo are not tried because the else-if chain has already
            // chosen goodsInfo.
            if( goodsInfo.getImgList()!=null )
                return goodsInfo.getImgList();
        }else if(pxInfo!=null && !TextUtils.isEmpty(pxInfo.getRgId()) && !"0".equals(pxInfo.getRgId()))
            return pxInfo.getImgList();
        else if(codeInfo!=null && codeInfo.getDetail()!=null && codeInfo.getDetail().getInfo()!=null)
            return codeInfo.getDetail().getInfo().getImgList();
        return null;
    }

    /**
     * Nested pair of URL strings; it implements Serializable so a ScanResultEntity that holds one
     * can still go through Java serialization.
     */
    public static class ExtendInfoEntity implements Serializable {

        private String url;
        private String barCodeUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBarCodeUrl() {
            return barCodeUrl;
        }

        public void setBarCodeUrl(String barCodeUrl) {
            this.barCodeUrl = barCodeUrl;
        }
    }


}
