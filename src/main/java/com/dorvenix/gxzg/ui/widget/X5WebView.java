/*
 * Thin subclass of the platform WebView that adds no behaviour of its own. Its three constructors
 * only pass through to the matching WebView constructors, so it can be built in code or inflated
 * from XML with attributes and a default style.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the in-app web page (layout fragment_web_view). Its page code drives it through
 * the system WebView API (settings, clients, JS bridge), so it is a system WebView; the Tencent
 * X5 view is used by the X5 page (WebViewX5Fragment) only.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
