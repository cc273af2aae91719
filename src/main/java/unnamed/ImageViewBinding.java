/*
 * Data binding class for the layout_image_text layout that exposes its ImageView as a field. The
 * inflate and bind overloads that take no component use DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call inflateInternal, or
 * ViewDataBinding.bind, with the layout id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

public abstract class ImageViewBinding extends ViewDataBinding {
  public final ImageView imageView;

  /**
   * The TextView argument is accepted, but only imageView is kept as a field.
   */
  protected ImageViewBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }

  public static ImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.layout_image_text, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ImageViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any view.
    return ViewDataBinding.<ImageViewBinding>inflateInternal(inflater, R.layout.layout_image_text, null, false, bindingComponent);
  }

  public static ImageViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewBinding bind(View view, Object bindingComponent) {
    return (ImageViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_image_text);
  }
}
