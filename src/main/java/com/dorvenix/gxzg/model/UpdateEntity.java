/*
 * Carries an app update check result: two int flags, an interval, a download address, version text
 * and notes, each read through a getter and setter pair. The class holds no logic, so the meaning
 * of the int values is fixed by whoever fills and reads them.
 */
package com.dorvenix.gxzg.model;

public class UpdateEntity {

    /**
     * isNeedPush : 是否强制升级
     * pushInter : 提示升级间隔周期
     * downloadUrl : 下载地址
     * newVersion : 最新版本
     * isNeedToUpgrade : 是否需要提示升级
     * content : 升级内容
     */

    private int    isNeedPush;
    private int    pushInter;
    private String downloadUrl;
    /**
     * The version is kept as text, and no comparison with the installed version happens here.
     */
    private String newVersion;
    /**
     * This flag is stored independently of isNeedPush, and nothing here keeps the two consistent.
     */
    private int    isNeedToUpgrade;
    private String content;

    public int getIsNeedToUpgrade() {
        return isNeedToUpgrade;
    }

    public void setIsNeedToUpgrade(int isNeedToUpgrade) {
        this.isNeedToUpgrade = isNeedToUpgrade;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public int getPushInter() {
        return pushInter;
    }

    public void setPushInter(int pushInter) {
        this.pushInter = pushInter;
    }

    public int getIsNeedPush() {
        return isNeedPush;
    }

    public void setIsNeedPush(int isNeedPush) {
        this.isNeedPush = isNeedPush;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
