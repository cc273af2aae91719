/*
 * Serializable holder for one message, read and written through plain accessors with no logic. The
 * routing rules in the class comment are not enforced here: type, typeId and typeStatus are
 * primitive ints defaulting to 0, so a message never filled reads as having no type, a zero typeId
 * and a status that cannot be opened.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * One message of the user's message list. type 1 points at a company address (typeId, hashValue),
 * type 2 at a product (typeId, or the barCode when typeId is 0); only typeStatus 1 can be opened.
 * objectId/objectType name what a comment on the message would be about.
 */
public class MessageEntity implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * Kept as received text; no parsing or time zone is applied.
     */
    private String createTime;
    private String userName;
    private String avatar;
    /**
     * Stays null until set, so readers must handle null as well as an empty list.
     */
    private List<String> imgList;
    private int type;
    /**
     * An int, unlike the String id fields, so 0 doubles as the marker that a product is found by
     * barCode instead.
     */
    private int typeId;
    /**
     * Defaults to 0, so only an explicit 1 makes the message openable.
     */
    private int typeStatus;
    private String hashValue;
    private String barCode;
    /**
     * Kept as text, apart from type and typeId, and not checked here.
     */
    private String objectId;
    private String objectType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(int typeStatus) {
        this.typeStatus = typeStatus;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
