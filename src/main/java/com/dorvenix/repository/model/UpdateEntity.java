/*
 * Plain holder for an update-check response: an upgrade flag, a content text, download link, new
 * version string and push settings. Each field is read and written only through its getter and
 * setter, with no checks or derived values, so the meaning of the int flags and pushInter is left
 * to callers.
 */
package com.dorvenix.repository.model;

/**
 * Update-check result; its flags are ints and modifyTime is a long. Unlike most models here,
 * it is not Serializable, so it cannot go where Java serialization is required.
 */
public class UpdateEntity {

    private int isNeedToUpgrade;
    private String content;
    private String downloadUrl;
    /**
     * No unit or epoch is fixed by this class; the long is stored as given.
     */
    private long modifyTime;
    private String newVersion;
    private int isNeedPush;
    /**
     * Stored with no range check, so zero or negative values are kept as given.
     */
    private int pushInter;

    public int getIsNeedToUpgrade() {
        return isNeedToUpgrade;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public int getIsNeedPush() {
        return isNeedPush;
    }

    public int getPushInter() {
        return pushInter;
    }

    public void setIsNeedToUpgrade(int isNeedToUpgrade) {
        this.isNeedToUpgrade = isNeedToUpgrade;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setIsNeedPush(int isNeedPush) {
        this.isNeedPush = isNeedPush;
    }

    public void setPushInter(int pushInter) {
        this.pushInter = pushInter;
    }
}
