package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_content_layout.
 */
public class FragmentContentLayoutBinding extends LayoutOnlyBinding {

    public FragmentContentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
