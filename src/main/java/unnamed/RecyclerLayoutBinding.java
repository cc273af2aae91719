/*
 * Abstract data-binding class for the layout_title_list layout. It exposes no view fields: the
 * constructor receives the list, msg and title views but hands only the component, root and
 * localFieldCount to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  protected RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView list, TextView msg, TextView title) {
    super(bindingComponent, root, localFieldCount);
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, with the layout fixed to
    // layout_title_list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_list, root, attachToRoot, component);
  }

  @Deprecated
  public static RecyclerLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and unattached, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_title_list, null, false, component);
  }

  public static RecyclerLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerLayoutBinding bind(View view, Object component) {
    // The cast holds only if the view came from layout_title_list, the layout id given to
    // ViewDataBinding.bind.
    return (RecyclerLayoutBinding)ViewDataBinding.bind(component, view, R.layout.layout_title_list);
  }
}
