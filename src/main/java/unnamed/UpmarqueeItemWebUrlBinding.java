/*
 * Adds no fields or methods to LayoutOnlyBinding; the constructor only passes the component and
 * root view up.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/upmarquee_item_web_url.
 */
public class UpmarqueeItemWebUrlBinding extends LayoutOnlyBinding {

    public UpmarqueeItemWebUrlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
