/*
 * Models a serializable gx-code record: its identity, state, title, tip and page links, plus a
 * nested list that groups web entries by platform. The hierarchy runs from this class to a list of
 * WebInfosBean, each naming a platform and holding a list of WebInfoBean, and each WebInfoBean
 * carries one entry's url, names, types and flags. All three classes are plain holders filled
 * through setters, and none derives or checks anything. Because every level implements
 * Serializable, the whole tree can go through Java serialization as long as the lists themselves
 * are serializable.
 */
package com.dorvenix.repository.model;

import java.io.Serializable;
import java.util.List;

public class GxCodeInfoEntity implements Serializable {


    private String dataSource;
    private String gxQrcode;
    private String gxcodePageUrl;
    private String gxcodeTip;
    private String h5_url;
    private String id;
    private String state;
    private String stateName;
    private String title;
    /**
     * Null until setWebInfos is called; code walking the tree must expect a null list at this
     * level and inside each WebInfosBean.
     */
    private List<WebInfosBean> webInfos;
    /**
     * Defaults to false; it is read through IsJump() and written through setIsJump(), not through
     * a getIsJump or isIsJump pair.
     */
    private boolean isJump;

    public boolean IsJump() {
        return isJump;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getGxQrcode() {
        return gxQrcode;
    }

    public String getGxcodePageUrl() {
        return gxcodePageUrl;
    }

    public String getGxcodeTip() {
        return gxcodeTip;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getTitle() {
        return title;
    }

    public List<WebInfosBean> getWebInfos() {
        return webInfos;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setGxQrcode(String gxQrcode) {
        this.gxQrcode = gxQrcode;
    }

    public void setGxcodePageUrl(String gxcodePageUrl) {
        this.gxcodePageUrl = gxcodePageUrl;
    }

    public void setGxcodeTip(String gxcodeTip) {
        this.gxcodeTip = gxcodeTip;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsJump(boolean jump) {
        isJump = jump;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebInfos(List<WebInfosBean> webInfos) {
        this.webInfos = webInfos;
    }

    /**
     * Static nested class, so instances are created without an enclosing GxCodeInfoEntity.
     */
    public static class WebInfosBean implements Serializable {

        private String platform;
        /**
         * Null until setWebInfo is called; the same list nesting repeats one level down.
         */
        private List<WebInfoBean> webInfo;

        public String getPlatform() {
            return platform;
        }

        public List<WebInfoBean> getWebInfo() {
            return webInfo;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setWebInfo(List<WebInfoBean> webInfo) {
            this.webInfo = webInfo;
        }

        public static class WebInfoBean implements Serializable {

            private String hashValue;
            /**
             * Public and preset to true, with no getter or setter; code reads and assigns it
             * directly, and a new entry starts with it true.
             */
            public boolean isInWeb = true;
            private int institutionType;
            /**
             * Defaults to false and is exposed through IsThird() and setIsThird().
             */
            private boolean isThird;
            private String label;
            private String tip;
            private String url;
            private String webId;
            private String webName;
            /**
             * institutionType and webType are primitive ints that read 0 until set.
             */
            private int webType;

            public boolean IsThird() {
                return isThird;
            }

            public String getHashValue() {
                return hashValue;
            }

            public int getInstitutionType() {
                return institutionType;
            }

            public String getLabel() {
                return label;
            }

            public String getTip() {
                return tip;
            }

            public String getUrl() {
                return url;
            }

            public String getWebId() {
                return webId;
            }

            public String getWebName() {
                return webName;
            }

            public int getWebType() {
                return webType;
            }

            public void setHashValue(String hashValue) {
                this.hashValue = hashValue;
            }

            public void setInstitutionType(int institutionType) {
                this.institutionType = institutionType;
            }

            public void setIsThird(boolean third) {
                isThird = third;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWebId(String webId) {
                this.webId = webId;
            }

            public void setWebName(String webName) {
                this.webName = webName;
            }

            public void setWebType(int webType) {
                this.webType = webType;
            }
        }
    }
}
