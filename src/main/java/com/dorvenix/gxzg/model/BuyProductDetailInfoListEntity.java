/*
 * Serializable record of a dataSource, companyId and hashValue plus a list of label/name rows.
 * Each row decides whether it is clickable from its own name text, so a row's click state follows
 * the name rather than only what setClick stored.
 */
package com.dorvenix.gxzg.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class BuyProductDetailInfoListEntity implements Serializable {

    private String dataSource;
    private String companyId;
    private String hashValue;
    private List<InfoListBean> infoListBean;

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public List<InfoListBean> getInfoListBean() {
        return infoListBean;
    }

    public void setInfoListBean(List<InfoListBean> infoListBean) {
        this.infoListBean = infoListBean;
    }

    public static class InfoListBean implements Serializable {
        /**
         * name : 证书
         * label : 批准文号
         */

        private String label;
        private String name;
        /**
         * Starts false and is read only through isClick, which may overwrite it.
         */
        private boolean click = false;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isClick() {
            if (TextUtils.isEmpty(name)){
                click = false;
            }else {if (name.startsWith("http")||name.startsWith("https")){
                click = true;
            }}
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
