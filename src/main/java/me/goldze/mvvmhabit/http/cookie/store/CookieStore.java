package me.goldze.mvvmhabit.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies that CookieJarImpl receives from responses and hands them back for requests.
 */
public interface CookieStore {
    /**
     * Stores the cookies a response to url set.
     */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /**
     * The stored cookies to send with a request to url.
     */
    List<Cookie> loadCookie(HttpUrl url);
}
