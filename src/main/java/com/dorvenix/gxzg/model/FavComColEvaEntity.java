/*
 * Serializable record of a groupId, a focus flag, a focusId and an evaluateCount, with plain
 * pass-through accessors. The ids and the count are strings, although the sample above shows
 * numbers.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;

public class FavComColEvaEntity implements Serializable {


    /**
     * groupId : 9004331
     * isFocus : false
     * focusId : 9456
     * evaluateCount : 1
     */

    private String groupId;
    /**
     * Exposed as the bean property isFocus through isIsFocus/setIsFocus, matching the sample key;
     * it reads false when never set.
     */
    private boolean isFocus;
    private String focusId;
    /**
     * A string, so a count such as "1" must be parsed before any arithmetic.
     */
    private String evaluateCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public String getFocusId() {
        return focusId;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
