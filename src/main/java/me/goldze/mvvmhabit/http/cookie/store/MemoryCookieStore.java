/*
 * Cookie storage held in process memory. saveCookie merges a response's cookies into the list for
 * the request host, and loadCookie filters that list for a request while pruning expired entries.
 * Both methods synchronize on the store because calls can come from several threads. Lists are
 * keyed by the request URL's host, so a cookie is only offered back to the host that set it, even
 * when its domain would cover other hosts.
 */
package me.goldze.mvvmhabit.http.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * CookieStore held in memory for the life of the process, one list per host. A saved cookie
 * replaces the stored one with the same name, domain and path; an already expired one (how a
 * server deletes a cookie) only removes it. Expired cookies are dropped when loading.
 */
public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> stored = cookies.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookies.put(url.host(), stored);
        }
        // One timestamp serves the whole batch, so all the cookies are judged against the same
        // moment.
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                // A cookie's identity is its name, domain and path; the same name under another
                // path is kept as a separate cookie.
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                stored.add(cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookies.get(url.host());
        if (stored == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = stored.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired entries are removed from the stored list itself, not only skipped, and
            // matches(url) still applies the domain, path and secure rules.
            if (cookie.expiresAt() <= now) {
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
