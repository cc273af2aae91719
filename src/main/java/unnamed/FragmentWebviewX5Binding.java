package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_webview_x5.
 */
public class FragmentWebviewX5Binding extends LayoutOnlyBinding {

    public FragmentWebviewX5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
