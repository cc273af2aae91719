/*
 * Serializable holder for one comment, with plain accessors and no logic; each field stays as
 * received.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of the comment list: who wrote it and when, the text and its pictures. A comment
 * written for a company carries the company (companyId 0 when none).
 */
public class ReleaseListEntity implements Serializable {
    /**
     * The comment's own id, kept as text, separate from the int companyId.
     */
    private String id;
    private String nickName;
    private String avatar;
    private String content;
    /**
     * Text shown as received; it is not parsed here.
     */
    private String createTime;
    /**
     * Stays null until set, so a comment without pictures may carry null or an empty list and
     * readers should check both.
     */
    private List<String> pic;
    /**
     * Primitive int, unlike the String id, so a comment never given a company also reads as 0, the
     * same value the class comment uses for no company.
     */
    private int companyId;
    private String companyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
