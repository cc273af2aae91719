/*
 * Opens the app's pages by route. The detail and web routes pack their values into a Bundle under
 * KEY_* names, and openContainer starts ContainerActivity with the target fragment's class name.
 * The main route starts its activity by class name directly. openLoginPage registers a one-shot
 * LoginWaiter on the default EventBus before opening the login page; that waiter passes on the
 * next LoginEvent and unregisters. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, as Android
 * requires when starting from outside an activity.
 */
package com.dorvenix.gxzg.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvenix.gxzg.base.ContainerActivity;
import com.dorvenix.gxzg.model.LoginEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.UserSession;

/**
 * The app's page router. Each route opens the native screen the app has for it: the main tabs,
 * the SMS login, product and company details and web pages.
 */
public class FlutterNavigator {
    /**
     * Class names held as strings, so the compiler does not check them; moving or renaming a page
     * class means updating its string here.
     */
    static final String MAIN = "com.dorvenix.gxzg.module.main.MainActivity";
    static final String SMS_LOGIN = "com.dorvenix.gxzg.module.user.sms.SmsLoginFragment";
    static final String PRODUCT_DETAIL = "com.dorvenix.gxzg.module.product.detail.ProductDetailFragment";
    static final String COMPANY_DETAIL = "com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment";
    static final String WEB_VIEW = "com.dorvenix.gxzg.module.webview.WebViewFragment";

    public interface RouterReadyCallback {
        void execute();
    }

    public interface LoginCallback {
        void loginCompleted(boolean login, boolean register);
    }

    /**
     * Opens the main tabs, then runs the callback (callers finish their own page there).
     */
    public static void startMainActivity(Context context, RouterReadyCallback callback) {
        // setClassName resolves MAIN inside the context's own package.
        Intent intent = new Intent().setClassName(context, MAIN);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Runs right after the start is requested, not once the main page is shown.
        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * Opens the SMS login; the callback, when given, runs once the login has finished.
     */
    public static void openLoginPage(Context context, LoginCallback callback) {
        // Registered before the page opens so the login event cannot be missed; each call with a
        // callback adds its own waiter.
        if (callback != null) {
            EventBus.getDefault().register(new LoginWaiter(callback));
        }
        openContainer(context, SMS_LOGIN, null);
    }

    /**
     * The product page of a scanned code; extra "detailType" is the scan type (e.g. "1").
     */
    public static void openProductDetailPage(Context context, String productId, String codeType, String code,
                                             Object rgId, Object rgType, Map<String, Object> extra) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", productId);
        bundle.putString("KEY_BAR_TYPE", codeType);
        bundle.putString("KEY_BAR_CODE", code);
        // String.valueOf then parseInt accepts "1" or Integer 1 (both give 1), but a Double 1.0
        // becomes "1.0" and throws NumberFormatException.
        if (extra != null && extra.get("detailType") != null) {
            bundle.putInt("KEY_TYPE", Integer.parseInt(String.valueOf(extra.get("detailType"))));
        }
        openContainer(context, PRODUCT_DETAIL, bundle);
    }

    public static void openCompanyDetailPage(Context context, String companyId, String hashValue) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COMPANY_ADDRESS", companyId);
        bundle.putString("KEY_HASH_VALUE", hashValue);
        openContainer(context, COMPANY_DETAIL, bundle);
    }

    public static void openPageByUrl(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        openContainer(context, WEB_VIEW, bundle);
    }

    private static void openContainer(Context context, String fragment, Bundle bundle) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(ContainerActivity.NAME_FRAGMENT, fragment);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Waits for the next finished login, hands it to the callback and stops listening.
     */
    public static class LoginWaiter {
        private final LoginCallback callback;

        LoginWaiter(LoginCallback callback) {
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onLogin(LoginEvent event) {
            // Unregisters first, so the waiter handles one event only. The callback gets the
            // current UserSession login state rather than the event's contents, and register is
            // always false.
            EventBus.getDefault().unregister(this);
            callback.loginCompleted(UserSession.getIsLogin(), false);
        }
    }
}
