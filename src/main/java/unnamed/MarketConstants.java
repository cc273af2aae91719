/*
 * Plain package names with no activity or URL; code that walks the array meets them in the order
 * written.
 */
package unnamed;

/**
 * Packages of the app markets the update dialog can hand the update to (market://details).
 */
public class MarketConstants {
    public static final String[] MARKET_PACKAGES = {
            "com.tencent.android.qqdownloader",
            "com.huawei.appmarket",
            "com.xiaomi.market",
            "com.oppo.market",
            "com.heytap.market",
            "com.bbk.appstore",
            "com.qihoo.appstore",
            "com.baidu.appsearch",
            "com.wandoujia.phoenix2",
            "com.android.vending"
    };
}
