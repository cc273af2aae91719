/*
 * Plain data holder for the WeChat profile: an outer object whose only field wraps a nested bean
 * of text profile fields, each with a getter and a setter. The field name wx_info is spelled like
 * the key in the JSON shape shown above. Nothing here validates, parses or loads any value.
 */
package com.dorvenix.repository.model;

/**
 * The WeChat profile handed to a web page after a WeChat sign-in ({"wx_info": {...}}).
 */
public class WeChatEntity {
    /**
     * Null until it is set, so callers that read the profile must check it first.
     */
    private WxInfoBean wx_info;

    public WxInfoBean getWx_info() {
        return wx_info;
    }

    public void setWx_info(WxInfoBean wx_info) {
        this.wx_info = wx_info;
    }

    /**
     * Every profile field, sex included, is held as a String; no value is converted or checked
     * here.
     */
    public static class WxInfoBean {
        private String unionid;
        private String openid;
        /**
         * Held as text only; nothing in this class loads or checks the address.
         */
        private String headimgurl;
        private String nickname;
        private String city;
        private String country;
        private String language;
        private String province;
        private String sex;

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
