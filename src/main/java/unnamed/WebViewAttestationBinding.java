/*
 * Abstract binding holder for the attestation page. The generated subclass passes the web view and
 * the notice layout to the constructor, which keeps them as public final fields for the fragment.
 * The subclass also implements setViewModel around the protected viewModel field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.webview.WebViewAttestationModel;

/**
 * Views of the company attestation web page (WebViewAttestationFragment): the web view and the
 * notice strip shown over pages of other sites.
 */
public abstract class WebViewAttestationBinding extends ViewDataBinding {
    public final WebView webView;
    /**
     * Typed as a plain View, so code that only shows or hides it needs no cast.
     */
    public final View noticeLayout;
    protected WebViewAttestationModel viewModel;

    protected WebViewAttestationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        WebView webView, View noticeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
        this.noticeLayout = noticeLayout;
    }

    public abstract void setViewModel(WebViewAttestationModel viewModel);
}
