/*
 * Holds a company profile with its theme key, safety-check states and web settings as nested
 * beans. The theme getters each compare bannerClassType with one fixed key, so at most one of them
 * returns true, and none does when the key is null or unknown. getCreditCode alone changes its
 * value on the way out; every other accessor returns the stored field as is, and the nested beans
 * stay null until set.
 */
package com.dorvenix.gxzg.model;

public class AppSdkEntity {

    private String companyId;
    private String creditCode;
    private String companyName;
    private String bannerClassType;
    private String speed;
    /**
     * Stays null until set, so code reaching into getSafeInfo() must check it before reading any
     * of the three states.
     */
    private SafeInfoBean safeInfo;
    private String version;
    private WebConfigBean webConfig;

    public WebConfigBean getWebConfig() {
        return webConfig;
    }

    public void setWebConfig(WebConfigBean webConfig) {
        this.webConfig = webConfig;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreditCode() {
        // Prepends one space to the stored code: "X1" comes back as " X1". A null field comes back
        // as " null", because string concatenation turns null into the text null. Callers that
        // compare or trim the code must allow for the leading space.
        return " "+creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBannerClassType() {
        return bannerClassType;
    }

    public void setBannerClassType(String bannerClassType) {
        this.bannerClassType = bannerClassType;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public SafeInfoBean getSafeInfo() {
        return safeInfo;
    }

    public void setSafeInfo(SafeInfoBean safeInfo) {
        this.safeInfo = safeInfo;
    }

    /**
     * equals is called on the literal, so a null bannerClassType gives false instead of throwing.
     * The match is exact and case-sensitive, as in every theme getter below.
     */
    public boolean getBlue() {
        return "publicThemeBlue".equals(bannerClassType);
    }

    public boolean getBluePro() {
        return "publicThemeBluePro".equals(bannerClassType);
    }

    public boolean getGreen() {
        return "publicThemeGreen".equals(bannerClassType);
    }

    public boolean getWhite() {
        return "publicThemeWhite".equals(bannerClassType);
    }

    public boolean getGold() {
        return "publicThemeGold".equals(bannerClassType);
    }

    public boolean getBlack() {
        return "publicThemeBlack".equals(bannerClassType);
    }

    /**
     * Groups three check results of identical shape: each inner bean carries a name, a status text
     * and a boolean flag, as the sample values above show.
     */
    public static class SafeInfoBean {
        /**
         * webStateHijack : {"name":"劫持检测","safeText":"劫持已关闭","isSafe":true}
         * webStateCheat : {"name":"欺骗检测","safeText":"欺骗已关闭","isSafe":true}
         * webStateGua : {"name":"挂马检测","safeText":"挂马已关闭","isSafe":true}
         */

        private WebStateHijackBean webStateHijack;
        private WebStateCheatBean webStateCheat;
        private WebStateGuaBean webStateGua;

        public WebStateHijackBean getWebStateHijack() {
            return webStateHijack;
        }

        public void setWebStateHijack(WebStateHijackBean webStateHijack) {
            this.webStateHijack = webStateHijack;
        }

        public WebStateCheatBean getWebStateCheat() {
            return webStateCheat;
        }

        public void setWebStateCheat(WebStateCheatBean webStateCheat) {
            this.webStateCheat = webStateCheat;
        }

        public WebStateGuaBean getWebStateGua() {
            return webStateGua;
        }

        public void setWebStateGua(WebStateGuaBean webStateGua) {
            this.webStateGua = webStateGua;
        }

        /**
         * The accessor pair isIsSafe/setIsSafe exposes the JavaBeans property isSafe, the same key
         * as in the sample above. Renaming either method changes the property name a bean-based
         * mapper sees.
         */
        public static class WebStateHijackBean {
            /**
             * name : 劫持检测
             * safeText : 劫持已关闭
             * isSafe : true
             */

            private String name;
            private String safeText;
            /**
             * Defaults to false when never set, so a missing flag reads as not safe.
             */
            private boolean isSafe;

            public String getSafeText() {
                return safeText;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }
        }

        /**
         * Same fields and accessor naming as WebStateHijackBean; only the sample texts differ.
         */
        public static class WebStateCheatBean {
            /**
             * name : 欺骗检测
             * safeText : 欺骗已关闭
             * isSafe : true
             */

            private String name;
            private String safeText;
            private boolean isSafe;

            public String getSafeText() {
                return safeText;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }
        }

        /**
         * Third bean with the same fields and accessor naming as the other two.
         */
        public static class WebStateGuaBean {
            /**
             * name : 挂马检测
             * safeText : 挂马已关闭
             * isSafe : true
             */

            private String name;
            private String safeText;
            private boolean isSafe;

            public String getSafeText() {
                return safeText;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }
        }
    }

    /**
     * Holds a productEffectId string, the pcWebsite and mWebsite strings and an int count; none of
     * the accessors transforms its value.
     */
    public static class WebConfigBean {

        private String productEffectId;
        private String pcWebsite;
        private String mWebsite;
        /**
         * An int, so it reads 0 when never set rather than null.
         */
        private int websiteCount;

        public String getProductEffectId() {
            return productEffectId;
        }

        public void setProductEffectId(String productEffectId) {
            this.productEffectId = productEffectId;
        }

        public String getPcWebsite() {
            return pcWebsite;
        }

        public void setPcWebsite(String pcWebsite) {
            this.pcWebsite = pcWebsite;
        }

        public String getMWebsite() {
            return mWebsite;
        }

        public void setMWebsite(String mWebsite) {
            this.mWebsite = mWebsite;
        }

        public int getWebsiteCount() {
            return websiteCount;
        }

        public void setWebsiteCount(int websiteCount) {
            this.websiteCount = websiteCount;
        }
    }
}
