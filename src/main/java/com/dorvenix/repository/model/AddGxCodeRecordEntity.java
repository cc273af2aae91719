/*
 * Wraps the single scanCodeBehaviorId string with a plain getter and setter; it stays null until
 * the setter is called.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class AddGxCodeRecordEntity implements Serializable {

    private String scanCodeBehaviorId;

    public String getScanCodeBehaviorId() {
        return scanCodeBehaviorId;
    }

    public void setScanCodeBehaviorId(String scanCodeBehaviorId) {
        this.scanCodeBehaviorId = scanCodeBehaviorId;
    }
}
