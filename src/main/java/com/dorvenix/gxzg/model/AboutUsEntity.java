/*
 * Plain holder for the "about us" data, filled through its setters; no field has a default, so
 * every getter returns null until set.
 */
package com.dorvenix.gxzg.model;

/**
 * The "about us" page data: service phone, e-mail and the two WeChat QR codes (mini program and
 * official account).
 */
public class AboutUsEntity {
    private String phone;
    private String email;
    /**
     * Either QR block may be null; nothing in this class checks for it.
     */
    private QrBean weChatApplet;
    private QrBean weChatAccounts;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public QrBean getWeChatApplet() {
        return weChatApplet;
    }

    public void setWeChatApplet(QrBean weChatApplet) {
        this.weChatApplet = weChatApplet;
    }

    public QrBean getWeChatAccounts() {
        return weChatAccounts;
    }

    public void setWeChatAccounts(QrBean weChatAccounts) {
        this.weChatAccounts = weChatAccounts;
    }

    /**
     * A QR code: its caption and the image address.
     */
    public static class QrBean {
        /**
         * Caption and image address are independent strings; neither is validated or defaulted.
         */
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
