/*
 * Carries the text, image and link of one share, plus mini-program fields that go with an
 * isMiniShare value of 1.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class ShareEntity implements Serializable {

    private String content;
    private String title;
    private String imgUrl;
    private String shareUrl;
    private int isMiniShare=0;//1：小程序分享
    /**
     * Neither this nor miniShareUrl is checked against the flag, so the flag can be 1 while both
     * are null.
     */
    private String miniOriginalId;
    private String miniShareUrl;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsMiniShare() {
        return isMiniShare;
    }

    public void setIsMiniShare(int isMiniShare) {
        this.isMiniShare = isMiniShare;
    }

    public String getMiniOriginalId() {
        return miniOriginalId;
    }

    public void setMiniOriginalId(String miniOriginalId) {
        this.miniOriginalId = miniOriginalId;
    }

    public String getMiniShareUrl() {
        return miniShareUrl;
    }

    public void setMiniShareUrl(String miniShareUrl) {
        this.miniShareUrl = miniShareUrl;
    }

    /**
     * Only the value 1 counts; the default 0, any other positive value and negatives all give
     * false, while getIsMiniShare still returns the raw int.
     */
    public boolean isMiniShare() {
        return isMiniShare==1;
    }
}
