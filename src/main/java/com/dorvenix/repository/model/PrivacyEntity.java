/*
 * Holds a public updateTime string that is also reachable through a getter and setter.
 */
package com.dorvenix.repository.model;

public class PrivacyEntity {
    public String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
