/*
 * Abstract data-binding class for the fragment_scan_capture layout: it exposes the scan screen's
 * image buttons, scan area and camera SurfaceView as final fields and holds a CaptureViewModel.
 * The inflate and bind overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding with the layout
 * id. A concrete subclass implements setViewMode, and getViewMode returns whatever has been stored
 * in the protected viewModel field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.capture.CaptureViewModel;

public abstract class CaptureFragmentBinding extends ViewDataBinding {
  public final ImageView albumImage;

  public final ImageView backImage;

  public final ImageView galleryImage;

  public final ImageView helpImage;

  public final ImageView lightImage;

  public final RelativeLayout scanLayout;

  public final SurfaceView surfaceView;

  /**
   * Stays null until a subclass assigns it, so getViewMode returns null before setViewMode has
   * run.
   */
  protected CaptureViewModel viewModel;

  /**
   * The constructor receives every view of the layout, but only seven are kept as fields:
   * bottomLayout, error, hintLayout and hintText are accepted and not stored.
   */
  protected CaptureFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView backImage, RelativeLayout scanLayout, RelativeLayout bottomLayout,
      SurfaceView surfaceView, ImageView albumImage, ImageView lightImage, ImageView galleryImage,
      ImageView error, ImageView helpImage, LinearLayout hintLayout, TextView hintText) {
    // localFieldCount is passed on unchanged to ViewDataBinding, which uses it for its own
    // observable-field bookkeeping.
    super(bindingComponent, root, localFieldCount);
    this.backImage = backImage;
    this.scanLayout = scanLayout;
    this.surfaceView = surfaceView;
    this.albumImage = albumImage;
    this.lightImage = lightImage;
    this.galleryImage = galleryImage;
    this.helpImage = helpImage;
  }

  public static CaptureFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CaptureFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, so with attachToRoot false the
    // view is sized for root but not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_capture, root, attachToRoot, component);
  }

  @Deprecated
  public static CaptureFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_capture, null, false, component);
  }

  public static CaptureFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptureFragmentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from fragment_scan_capture; ViewDataBinding.bind
    // resolves the binding class from that layout id.
    return (CaptureFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scan_capture);
  }

  public abstract void setViewMode(CaptureViewModel viewMode);

  public CaptureViewModel getViewMode() {
    return viewModel;
  }
}
