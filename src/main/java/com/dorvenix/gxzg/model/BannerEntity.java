/*
 * Holder for a banner block with public fields that callers read directly, so banner and adv10 may
 * be null. Every nested class is Serializable too, which writing the whole tree into a Bundle or
 * Intent requires.
 */
package com.dorvenix.gxzg.model;

import java.io.Serializable;
import java.util.List;

/**
 * A banner block: its slides (adv10) each carry a picture and the page it opens.
 */
public class BannerEntity implements Serializable {
    public BannerBean banner;

    public static class BannerBean implements Serializable {
        public List<Adv10Bean> adv10;

        public static class Adv10Bean implements Serializable {
            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
