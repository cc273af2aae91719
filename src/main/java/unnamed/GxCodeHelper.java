/*
 * Turns a decoded scan result into navigation. analysisCode parses the scan JSON. Any code type
 * other than QR_CODE opens the product detail page. A QR code fetches light-code info, then either
 * opens its h5 url or goes through doStart, writing a scan record first when the entity has a real
 * id. doStart either routes by the web info (doJSGXCodeNavigate) or opens the code's own page,
 * then reports to the callback. The remaining helpers cut ids out of strings at the last
 * occurrence of a marker.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.flutter.ECCFlutterPlugin;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;
import com.dorvenix.gxzg.ui.dialog.ConfirmDialog;
import com.dorvenix.repository.model.AddGxCodeRecordEntity;
import com.dorvenix.repository.model.GxCodeInfoEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * @Describe 光信码处理类
 */
public class GxCodeHelper {

    /**
     * 解析条码
     */
    public static void analysisCode(String json, BaseBindingFragment fragment, BaseViewModel viewModel, final ResultCallback callback) {
        final JSONObject resp = JSON.parseObject(json);
        LogUtil.d("解码成功之后的数据-------------" + resp + "----------------------------");
        // Takes the text after the last "product/", so "shop/product/42" gives "42". Without that
        // marker the product id is left empty.
        String productID = resp.getString("product_code").contains("product/") ?
                GxCodeHelper.getProductID(resp.getString("product_code")) : "";
        // Every code_type other than "QR_CODE", null included, is treated as a product code.
        if (GxCodeHelper.isCodeType(resp.getString("code_type"))) {//商品，跳转商品详情页面
            LogUtil.d("条型码才会走的逻辑-------------" + resp + "----------------------------");
            String code = resp.getString("product_code");
            String codeType = resp.getString("code_type");
            Map<String, Object> map = new HashMap<>();
            // The extra map marks the detail page with detailType "1".
            map.put("detailType", "1");
            FlutterNavigator.openProductDetailPage(fragment.getContext(), productID, codeType, code, null, null, map);
            callback.onResult(true);
        } else {//光信码
            // Both repositories are created fresh for each scan, bound to the caller's view model.
            final GxCodeRepository gxCodeRepository = new GxCodeRepository(viewModel);
            final GxCodeRecordCallback recordCallback = new ScanRecordRepository(viewModel);
            gxCodeRepository.getGxCodeInfo(UserSession.getUser().getPssid(), productID,
                    resp.getString("product_code"), new unnamed.ResultCallback<GxCodeInfoEntity>() {

                        @Override
                        public void onSuccess(final GxCodeInfoEntity entity) {
                            // A non-empty h5_url takes priority: web infos and the scan-record
                            // write are both skipped.
                            if (entity.getH5_url() != null && entity.getH5_url().length() > 0) {//直接跳转h5页面
                                FlutterNavigator.openPageByUrl(viewModel.getContextForPageRouter(), entity.getH5_url());
                                callback.onResult(true);
                            } else {
                                List<GxCodeInfoEntity.WebInfosBean> webInfosBeans = entity.getWebInfos();
                                // When there are no web infos, the callback still gets true but no
                                // page is opened.
                                if (webInfosBeans.size() > 0) {
                                    GxCodeInfoEntity.WebInfosBean webInfosBean = webInfosBeans.get(0);
                                    List<GxCodeInfoEntity.WebInfosBean.WebInfoBean> webInfoBeans = webInfosBean.getWebInfo();
                                    // Only the first entry of each list is used. An empty inner
                                    // list yields a blank WebInfoBean.
                                    final GxCodeInfoEntity.WebInfosBean.WebInfoBean webInfoBean = webInfoBeans.size() > 0 ?
                                            webInfoBeans.get(0) : new GxCodeInfoEntity.WebInfosBean.WebInfoBean();
                                    // Navigation runs from the record-write callback, so it waits
                                    // for that response. An empty or "0" id skips the write and
                                    // navigates at once.
                                    if (!TextUtils.isEmpty(entity.getId()) && !entity.getId().equals("0"))//光信码回写扫码记录
                                        recordCallback.addGxCodeRecord(UserSession.getUser().getPssid(), entity.getId(),
                                                new unnamed.ResultCallback<AddGxCodeRecordEntity>() {
                                                    @Override
                                                    public void onSuccess(AddGxCodeRecordEntity addGxCodeRecordEntity) {
                                                        // Only users who are not logged in have the record
                                                        // pushed to Flutter over the "addScanRecord" channel
                                                        // method, stamped with the current time as
                                                        // "yyyy-MM-dd HH:mm:ss".
                                                        if (!UserSession.getIsLogin()) {//记录扫码记录
                                                            Map<String, Object> map = new HashMap<>();
                                                            map.put("_isGxCode", 1);
                                                            map.put("id", addGxCodeRecordEntity.getScanCodeBehaviorId());
                                                            map.put("name", entity.getTitle());
                                                            map.put("gx_code_id", entity.getId());
                                                            map.put("scan_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis())));
                                                            ECCFlutterPlugin.instance.channel.invokeMethod("addScanRecord", map);
                                                        }
                                                        // Clearing isInWeb here means a webId "0" link that
                                                        // is not third-party opens through Flutter, not
                                                        // through the redirect dialog. In the branch without
                                                        // a record write, the bean keeps whatever isInWeb
                                                        // value it had.
                                                        webInfoBean.isInWeb = false;
                                                        doStart(viewModel, callback, entity, webInfoBean);
                                                    }
                                                });
                                    else
                                        doStart(viewModel, callback, entity, webInfoBean);
                                } else {
                                    callback.onResult(true);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 判断是否商品码
     */
    public static boolean isCodeType(String dataString) {
        //true : 商品码，false: 光信码,html5Url
        return BarcodeFormat.QR_CODE.name().equals(dataString) ? false : true;
    }

    /**
     * The whole string must be digits for matches to succeed. The empty string passes, and null
     * throws from matcher.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * IsJump chooses between routing by the web info and opening the entity's gxcode page URL. The
     * callback may be null, as doGxHistoryStart passes it.
     */
    private static void doStart(BaseViewModel viewModel, ResultCallback callback, GxCodeInfoEntity entity, GxCodeInfoEntity.WebInfosBean.WebInfoBean webInfoBean) {
        if (entity.IsJump())
            doJSGXCodeNavigate(viewModel, webInfoBean);
        else
            goWebView(viewModel, entity.getGxcodePageUrl());
        if (null != callback)
            callback.onResult(true);
    }

    /**
     * Returns everything after the last "product/". Callers check that the marker is present
     * first; if it is absent, the start index becomes 7.
     */
    public static String getProductID(String productCode) {
        String prefix = "product/";
        return productCode.substring(productCode.lastIndexOf(prefix) + prefix.length(), productCode.length());
    }

    /**
     * 角标认证解码
     */
    public static void getAttestationParameter(String url, AttestationCallback callback) {
        // Worked example: for a url ending "id=A12-uni-P9", result is "=A12-uni-P9" and the last
        // "uni" sits at index 5. productCode starts 4 past that, at index 9, giving "P9". The id
        // runs from index 1 up to 4, giving "A12", which drops the leading "=" and the separator.
        String id = "", productCode = "";
        if (url.contains("id")) {//是角标认证
            String result = getUrlParameter(url, "id");
            if (result.contains("uni")) {
                productCode = result.substring(Math.min(result.lastIndexOf("uni") + 3 + 1, result.length()), result.length());
                id = result.substring(1, result.lastIndexOf("uni") - 1);

            }
        }
        // A missing "id", a result without "uni", or an empty cut all end in onFail.
        if (TextUtils.isEmpty(id)) {
            callback.onFail();
        } else {
            callback.onSuccess(id, productCode);
        }
    }

    /**
     * 角标认证解码回调
     */
    public interface AttestationCallback {
        /**
         * The first argument carries the id cut from the url, and the second carries the code
         * after "uni".
         */
        void onSuccess(String productID, String productCode);

        void onFail();
    }

    /**
     * Returns everything after the last occurrence of key, so any "=" and later parameters are
     * included: "?id=7" gives "=7". The key is expected to be present.
     */
    public static String getUrlParameter(String url, String key) {
        return url.substring(url.lastIndexOf(key) + key.length(), url.length());
    }

    /**
     * Opens the plain WebViewFragment in a container activity, with the light-code menu flag set.
     */
    private static void goWebView(BaseViewModel viewModel, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        bundle.putBoolean("KEY_GX_HAS_MENU", true);
        viewModel.startContainerActivity(WebViewFragment.class.getName(), bundle);
    }

    /**
     * A webId of "0" is handled by link kind: third-party links open in a web view, isInWeb links
     * ask first, and all others go through Flutter. For any other webId, webType 1, 2 or 3 picks
     * the target, and other types do nothing.
     */
    public static void doJSGXCodeNavigate(BaseViewModel viewModel, GxCodeInfoEntity.WebInfosBean.WebInfoBean webInfoBean) {
        if ("0".equals(webInfoBean.getWebId())) {//无具体公司id
            if (webInfoBean.IsThird()) {//第三方链接
                goWebView(viewModel, webInfoBean.getUrl());
            } else if (webInfoBean.isInWeb) {//H5提示跳转
                ConfirmDialog dialog = new ConfirmDialog();
                // A negative answer only dismisses the dialog. A positive one opens the url
                // without an explicit dismiss.
                dialog.setContent(viewModel.getApplication().getApplicationContext().getString(R.string.dialog_redirect));
                dialog.setOnNegativeListener(view -> {
                    dialog.dismiss();
                });
                dialog.setOnPositiveListener(view -> {
                    goWebView(viewModel, webInfoBean.getUrl());
                });
                DialogUtils.showDialog(viewModel.getLifecycleProvider(), dialog);
            } else {
                FlutterNavigator.openPageByUrl(viewModel.getContextForPageRouter(), webInfoBean.getUrl());
            }
        } else if (webInfoBean.getWebType() == 1) {//进入公司详情
            // The context comes from the lifecycle provider and stays null if that provider is
            // neither a Fragment nor an AppCompatActivity.
            Object object = viewModel.getLifecycleProvider();
            Context context = null;
            if (object instanceof Fragment)
                context = ((Fragment) object).getContext();
            else if (object instanceof AppCompatActivity) {
                context = (AppCompatActivity) object;
            }
            FlutterNavigator.openCompanyDetailPage(context, webInfoBean.getWebId(), webInfoBean.getHashValue());
        } else if (webInfoBean.getWebType() == 2) {//X5网页打开
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", webInfoBean.getUrl());
            // The X5 view uses KEY_HAS_MENU and the canonical class name, unlike goWebView.
            bundle.putBoolean("KEY_HAS_MENU", true);
            viewModel.startContainerActivity(WebViewX5Fragment.class.getCanonicalName(), bundle);
        } else if (webInfoBean.getWebType() == 3) {//进入详情
            CompanyDetailNavigator.getInstance().goDetail(viewModel, webInfoBean.getWebId());
        }
    }

    /**
     * 根据光信码id获取信息并跳转
     */
    public static void doGxHistoryStart(BaseViewModel viewModel, String id) {
        // Unlike analysisCode, this skips h5_url and the scan-record write. An empty inner list
        // falls back to a blank WebInfoBean, as there.
        new GxCodeRepository(viewModel).getGxCodeInfoGxId(UserSession.getUser().getPssid(),
                id, (entity -> {
                    List<GxCodeInfoEntity.WebInfosBean> webInfosBeans = entity.getWebInfos();
                    // An empty outer list does nothing, and there is no callback to notify.
                    if (webInfosBeans.size() > 0) {
                        GxCodeInfoEntity.WebInfosBean webInfosBean = webInfosBeans.get(0);
                        List<GxCodeInfoEntity.WebInfosBean.WebInfoBean> webInfoBeans = webInfosBean.getWebInfo();
                        final GxCodeInfoEntity.WebInfosBean.WebInfoBean webInfoBean = webInfoBeans.size() > 0 ?
                                webInfoBeans.get(0) : new GxCodeInfoEntity.WebInfosBean.WebInfoBean();
                        doStart(viewModel, null, entity, webInfoBean);
                    }
                }));
    }

    /**
     * 解码回调
     */
    public interface ResultCallback {
        /**
         * Every call shown in this class passes true, including cases where no page is opened.
         */
        void onResult(boolean isGood);
    }
}
