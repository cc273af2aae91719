/*
 * Holds one company's configuration: identity strings, speed and version, a banner theme key,
 * three nested safety entries and a website block. The six theme getters each compare
 * bannerClassType with one fixed key, so callers branch on a boolean instead of matching the
 * string. Each result is computed on every call and nothing is cached. safeInfo and webConfig stay
 * null until their setters run, so nested reads need null checks.
 */
package com.dorvenix.repository.model;

public class AppSdkEntity {

    private SafeInfoBean safeInfo;
    private String bannerClassType;
    private WebConfigBean webConfig;
    private String companyName;
    private String speed;
    private String version;
    private String creditCode;
    private String companyId;

    public String getBannerClassType() {
        return bannerClassType;
    }

    /**
     * Calls equals on the literal, so a null bannerClassType gives false instead of throwing;
     * since the six keys differ, at most one theme getter can be true at a time.
     */
    public boolean getBlack() {
        return "publicThemeBlack".equals(bannerClassType);
    }

    public boolean getBlue() {
        return "publicThemeBlue".equals(bannerClassType);
    }
    /**
     * Matches only the exact key ending in Pro, so a value of publicThemeBlue makes getBlue true
     * and this false, and the reverse.
     */
    public boolean getBluePro() {
        return "publicThemeBluePro".equals(bannerClassType);
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditCode() {
        // Prepends one space by string concatenation: a stored value ABC comes back as " ABC", and
        // a null creditCode comes back as " null" rather than null. setCreditCode stores the raw
        // value, so reading back never returns exactly what was set.
        return " "+creditCode;
    }

    public boolean getGold() {
        return "publicThemeGold".equals(bannerClassType);
    }

    public boolean getGreen() {
        return "publicThemeGreen".equals(bannerClassType);
    }

    public SafeInfoBean getSafeInfo() {
        return safeInfo;
    }

    public String getSpeed() {
        return speed;
    }

    public String getVersion() {
        return version;
    }

    public WebConfigBean getWebConfig() {
        return webConfig;
    }

    public boolean getWhite() {
        return "publicThemeWhite".equals(bannerClassType);
    }

    /**
     * Changing this value changes the results of all six theme getters at once.
     */
    public void setBannerClassType(String bannerClassType) {
        this.bannerClassType = bannerClassType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setSafeInfo(SafeInfoBean safeInfo) {
        this.safeInfo = safeInfo;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWebConfig(WebConfigBean webConfig) {
        this.webConfig = webConfig;
    }

    /**
     * Groups three status entries of the same shape (name, isSafe, safeText); each entry can be
     * null on its own until set.
     */
    public static class SafeInfoBean {

        private WebStateHijackBean webStateHijack;
        private WebStateCheatBean webStateCheat;
        private WebStateGuaBean webStateGua;

        public WebStateCheatBean getWebStateCheat() {
            return webStateCheat;
        }

        public WebStateGuaBean getWebStateGua() {
            return webStateGua;
        }

        public WebStateHijackBean getWebStateHijack() {
            return webStateHijack;
        }

        public void setWebStateCheat(WebStateCheatBean webStateCheat) {
            this.webStateCheat = webStateCheat;
        }

        public void setWebStateGua(WebStateGuaBean webStateGua) {
            this.webStateGua = webStateGua;
        }

        public void setWebStateHijack(WebStateHijackBean webStateHijack) {
            this.webStateHijack = webStateHijack;
        }

        public static class WebStateHijackBean {

            private String name;
            private boolean isSafe;
            private String safeText;

            public String getName() {
                return name;
            }

            public String getSafeText() {
                return safeText;
            }

            /**
             * Under JavaBeans naming, isIsSafe and setIsSafe both map to a property called isSafe,
             * so renaming the field alone does not change that property name.
             */
            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }
        }

        /**
         * Same fields as WebStateHijackBean, but a separate type, so an instance of one can't be
         * stored in the other's field.
         */
        public static class WebStateGuaBean {

            private String name;
            private boolean isSafe;
            private String safeText;

            public String getName() {
                return name;
            }

            public String getSafeText() {
                return safeText;
            }

            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }
        }

        /**
         * Third entry of the same shape; like the others, its isSafe reads false until setIsSafe
         * is called.
         */
        public static class WebStateCheatBean {

            private String name;
            private boolean isSafe;
            private String safeText;

            public String getName() {
                return name;
            }

            public String getSafeText() {
                return safeText;
            }

            public boolean isIsSafe() {
                return isSafe;
            }

            public void setIsSafe(boolean isSafe) {
                this.isSafe = isSafe;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSafeText(String safeText) {
                this.safeText = safeText;
            }
        }
    }

    /**
     * websiteCount is a separate int that nothing here ties to how many website strings are set.
     */
    public static class WebConfigBean {

        private String mWebsite;
        private String pcWebsite;
        private String productEffectId;
        private int websiteCount;

        /**
         * Under JavaBeans naming this pair maps to a property called MWebsite, not mWebsite,
         * because the two letters after get are both upper case.
         */
        public String getMWebsite() {
            return mWebsite;
        }

        public String getPcWebsite() {
            return pcWebsite;
        }

        public String getProductEffectId() {
            return productEffectId;
        }

        public int getWebsiteCount() {
            return websiteCount;
        }

        public void setMWebsite(String mWebsite) {
            this.mWebsite = mWebsite;
        }

        public void setPcWebsite(String pcWebsite) {
            this.pcWebsite = pcWebsite;
        }

        public void setProductEffectId(String productEffectId) {
            this.productEffectId = productEffectId;
        }

        public void setWebsiteCount(int websiteCount) {
            this.websiteCount = websiteCount;
        }
    }
}
