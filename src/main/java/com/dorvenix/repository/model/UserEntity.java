/*
 * Holds a user's profile and session data: id, nickname, avatar, phone, email, password flag,
 * authority, pssid, time strings and a nested OtherBean. Every field is set and read through plain
 * setters and getters with no checks. Because both classes implement Serializable, the whole
 * object, OtherBean included, can go through Java serialization.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;

public class UserEntity implements Serializable {

    private String id;
    private String nickName;
    private String avatar;
    private String phone;
    private String email;
    /**
     * An int, not a boolean; this class gives its values no meaning.
     */
    private int havePassword;
    private String authority;
    private String pssid;
    /**
     * The getter is named isIsNewUser, which under the JavaBeans is-prefix rule maps to a property
     * named isNewUser, matching this field.
     */
    private boolean isNewUser;
    /**
     * These three time values are kept as strings; nothing here parses them or checks their
     * format.
     */
    private String addTime;
    private String updateTime;
    private String loginTime;
    /**
     * May be null; get_other returns it as stored, so callers must check it before reading
     * show_guide.
     */
    private OtherBean _other;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getHavePassword() {
        return havePassword;
    }

    public String getAuthority() {
        return authority;
    }

    public String getPssid() {
        return pssid;
    }

    public boolean isIsNewUser() {
        return isNewUser;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public OtherBean get_other() {
        return _other;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHavePassword(int havePassword) {
        this.havePassword = havePassword;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setPssid(String pssid) {
        this.pssid = pssid;
    }

    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void set_other(OtherBean _other) {
        this._other = _other;
    }

    /**
     * Nested holder whose one value, show_guide, stays a string as given rather than being parsed
     * to a boolean.
     */
    public static class OtherBean implements Serializable {

        private String show_guide;

        public String getShow_guide() {
            return show_guide;
        }

        public void setShow_guide(String show_guide) {
            this.show_guide = show_guide;
        }
    }

}
