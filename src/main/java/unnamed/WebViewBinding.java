/*
 * Data binding class for the fragment_web_view layout, exposing its root RelativeLayout, X5WebView
 * and progress view, plus a WebViewModel variable. The inflate and bind overloads that take no
 * component use DataBindingUtil's default component. They end in inflateInternal or
 * ViewDataBinding.bind with that layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewModel;
import com.dorvenix.gxzg.ui.widget.X5WebView;

public abstract class WebViewBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final X5WebView webView;

  public final View progressView;

  /**
   * Set by the concrete setViewModel implementation; getViewModel returns null until then.
   */
  protected WebViewModel viewModel;

  protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout rootLayout, X5WebView webView, View progressView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.progressView = progressView;
  }

  public abstract void setViewModel(WebViewModel viewModel);

  public WebViewModel getViewModel() {
    return viewModel;
  }

  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params when it is not null.
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static WebViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, bindingComponent);
  }

  public static WebViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBinding bind(View view, Object bindingComponent) {
    // Binds a view already inflated from fragment_web_view using that layout id, then casts the
    // result to this type.
    return (WebViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_web_view);
  }
}
