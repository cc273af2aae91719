/*
 * Builds one OkHttp client and one Retrofit instance on first use and hands out service proxies
 * from it. Each request passes the token interceptor, then the logging one, and responses are
 * parsed with fastjson; RxJava2 call types are allowed. Cookies live only in memory.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dorvenix.gxzg.R;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.cookie.store.MemoryCookieStore;
import me.goldze.mvvmhabit.http.interceptor.logging.Level;
import me.goldze.mvvmhabit.http.interceptor.logging.LoggingInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The shared Retrofit client of the app's backend. The server address is the string resource
 * base_url; the system property "gxzg.base_url" overrides it (runs and tests point it at this
 * machine). Every request carries the token the app received at start.
 */
public class RetrofitClient {
    public static final String BASE_URL_PROPERTY = "gxzg.base_url";
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on each request, so a later change in UserSession applies
                    // without rebuilding the client; a null or empty token sends no header.
                    String token = UserSession.getToken();
                    if (!StringUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(new LoggingInterceptor.Builder()
                        .loggable(true)
                        .setLevel(Level.BASIC)
                        .request("Request")
                        .response("Response")
                        .build())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(context))
                .client(client)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client; the context is read once,
     * on that first call.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient(AppInitializer.getContext());
        }
        return instance;
    }

    /**
     * The backend's address, ending in "/".
     */
    public static String getBaseUrl(Context context) {
        String url = System.getProperty(BASE_URL_PROPERTY);
        // A missing or empty property falls back to the string resource.
        if (StringUtils.isEmpty(url)) {
            url = context.getString(R.string.base_url);
        }
        // Retrofit refuses a base URL without a trailing slash, so one is added: a value ending in
        // "/api" becomes "/api/", and one already ending in "/" is kept.
        return url.endsWith("/") ? url : url + "/";
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
