/*
 * Declares no fields or variables of its own, so all its binding behaviour comes from
 * LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_container.
 */
public class ActivityContainerBinding extends LayoutOnlyBinding {

    public ActivityContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
