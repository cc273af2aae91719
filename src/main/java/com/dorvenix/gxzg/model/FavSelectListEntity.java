/*
 * Serializable holder of a group's id, name and count, with plain setters and getters and no
 * checks.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

/**
 * A favourites group (folder): id, name and the number of favourites in it, as text. Group "0"
 * is the default group. Serializable because screens pass it in their arguments.
 */
public class FavSelectListEntity implements Serializable {
    /**
     * Compared as text, so the default group is the string "0", not a number.
     */
    private String groupId;
    private String groupName;
    /**
     * The count is text, so a caller must parse it before any arithmetic and handle a null or
     * non-numeric value there.
     */
    private String groupCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }
}
