package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_header_website.
 */
public class RecyclerHeaderWebsiteBinding extends LayoutOnlyBinding {

    public RecyclerHeaderWebsiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
