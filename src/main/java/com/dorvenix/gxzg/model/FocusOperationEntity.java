/*
 * Plain record of a groupId, a focus flag, a focusId and two int counts, each behind a
 * pass-through accessor pair.
 */
package com.dorvenix.gxzg.model;

public class FocusOperationEntity {

    /**
     * groupId : 123
     * isFocus : true
     * focusId : 11111
     * foucsCount : 88888
     * myFocusCount : 555552222
     */

    private String groupId;
    /**
     * The isIsFocus/setIsFocus pair exposes the bean property isFocus, the same key as in the
     * sample.
     */
    private boolean isFocus;
    private String focusId;
    /**
     * The field and its accessors share the spelling foucsCount, which is the key shown in the
     * sample; renaming only one of them breaks the match.
     */
    private int foucsCount;
    /**
     * An int, so the sample value 555552222 fits, but counts above 2,147,483,647 would not.
     */
    private int myFocusCount;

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

    public int getMyFocusCount() {
        return myFocusCount;
    }

    public void setMyFocusCount(int myFocusCount) {
        this.myFocusCount = myFocusCount;
    }

    public int getFoucsCount() {
        return foucsCount;
    }

    public void setFoucsCount(int foucsCount) {
        this.foucsCount = foucsCount;
    }
}
