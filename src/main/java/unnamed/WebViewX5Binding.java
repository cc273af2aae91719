/*
 * Abstract binding holder for the X5 page. The generated subclass passes the X5 web view and the
 * banner view to the constructor, which keeps them as public final fields, and implements
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.webview.WebViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * Views of the X5 web page (WebViewX5Fragment): the Tencent X5 web view and the notice strip
 * shown over pages of other sites.
 */
public abstract class WebViewX5Binding extends ViewDataBinding {
    /**
     * The X5 WebView type rather than android.webkit.WebView, so its settings and clients come
     * from the Tencent SDK.
     */
    public final WebView webView;
    public final View bannerView;
    protected WebViewModel viewModel;

    protected WebViewX5Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               WebView webView, View bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.bannerView = bannerView;
    }

    public abstract void setViewModel(WebViewModel viewModel);
}
