/*
 * Sets up the app process in two phases. On attach it wraps the base context for layout scaling,
 * installs MultiDex and starts an asynchronous download of a JSON strings file, whose scan tip is
 * cached. On create it installs a logging Rx error handler and runs the shared initializers, the
 * X5 web core, LitePal, layout scaling against a 750 by 1334 design measured by width, analytics
 * (only once a privacy value is stored) and a Flutter engine. Both memory callbacks clear Glide's
 * memory cache and ask the VM to collect garbage.
 */
package com.dorvenix.gxzg.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.dorvenix.gxzg.flutter.FlutterLoginHelper;
import com.dorvenix.gxzg.inflater.SupportConvertMap;
import com.dorvenix.v1.core.MyApplication;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yan.inflaterauto.AutoBaseOn;
import com.yan.inflaterauto.InflaterAuto;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

import unnamed.AppInitializer;
import unnamed.CacheUtil;
import unnamed.LogUtil;
import unnamed.RetrofitClient;
import unnamed.RxErrorHandlerSetter;
import unnamed.UserSession;

public class AppApplication extends MyApplication {
    private void getServerAppString() {
        // The asset path is appended to whatever base URL RetrofitClient returns for this context.
        String urlSub = RetrofitClient.getBaseUrl(this) + "app_assets/app_strings.json";
        // The query value is the current time in whole seconds, so each request URL differs; for
        // example 12345678 ms gives "?_t=12345".
        String url = urlSub + "?_t=" + System.currentTimeMillis() / 1000;
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once and the callbacks run later on an OkHttp worker thread; a failed
        // request leaves the cache as it was.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body must be a JSON object holding a "data" object; a missing key or bad
                    // JSON throws JSONException, which is caught below, so nothing is cached.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optString with a null fallback means a missing "scan_tips" key keeps any
                    // value already cached under "scanTips"; only a present value overwrites it.
                    String scanTips = data.optString("scan_tips", null);
                    if (scanTips != null) {
                        CacheUtil.getInstance().put("scanTips", scanTips);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        });
    }

    private void initTBS() {
        // Both callbacks are empty, so nothing in startup waits for the X5 core to finish loading.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }

        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets InflaterAuto scale views inflated through it, using the
        // configuration built in onCreate.
        super.attachBaseContext(InflaterAuto.wrap(base));
        // MultiDex must be installed before any class from a secondary dex is loaded, so it runs
        // right after attach and before network setup; TBS starts in onCreate, once the
        // application context exists.
        MultiDex.install(this);
        // The download starts here, before onCreate, so its callback may arrive at any point
        // during or after the rest of startup.
        getServerAppString();
    }

    /**
     * Returns without configuring analytics when UserSession holds no privacy value; being public,
     * it can be run again once one is stored.
     */
    public void initUM() {
        //初始化友盟统计
        String privacy = UserSession.getPrivacy();
        if (TextUtils.isEmpty(privacy)) {
            return;
        }
        final String UMENG_PUSH_SECRET = "";
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET);
        //关闭友盟log日志，非调试模式下不用显示log
        UMConfigure.setLogEnabled(false);
        //设置统计场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        //设置页面采集模式为手动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        MobclickAgent.setDebugMode(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Errors given to this handler are only logged, by their toString text.
        RxErrorHandlerSetter.setErrorHandler(e -> LogUtil.e(e.toString()));
        AppInitializer.init(this);
        initTBS();
        LitePal.initialize(this);
        //布局尺寸自适应
        InflaterAuto.init(new InflaterAuto.Builder()
                .width(750)   //参数为所需要适配的设计稿宽，下同
                .height(1334)
                .baseOnDirection(AutoBaseOn.Horizontal) //参数为方向
                .inflaterConvert(new SupportConvertMap())
                .build());
        // Runs after the other setup; with no stored privacy value it does nothing.
        initUM();
        FlutterLoginHelper.initFlutterEngine(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory bitmap cache, then asks for collection; System.gc and Runtime.gc
        // are hints the VM may ignore.
        Glide.get(this).clearMemory();
        try {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).clearMemory();
        // clearMemory has already emptied the cache at every level, so trimMemory(level) runs on
        // what remains.
        Glide.get(this).trimMemory(level);
        try {
            System.gc();
            System.runFinalization();
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
