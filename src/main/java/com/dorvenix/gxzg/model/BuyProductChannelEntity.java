/*
 * Holder for a buy product's name and its shops, one ChannelListBean each with name, price and
 * link. It is Serializable so it can be passed in a Bundle, and channelList stays null until set.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The buying channels (shops) of a buy product.
 */
public class BuyProductChannelEntity implements Serializable {
    private String productNameCn;
    private List<ChannelListBean> channelList;

    public String getProductNameCn() {
        return productNameCn;
    }

    public void setProductNameCn(String productNameCn) {
        this.productNameCn = productNameCn;
    }

    public List<ChannelListBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelListBean> channelList) {
        this.channelList = channelList;
    }

    public static class ChannelListBean implements Serializable {
        private String name;
        /**
         * Price is kept as the text received, so no number formatting or currency handling happens
         * here.
         */
        private String price;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
