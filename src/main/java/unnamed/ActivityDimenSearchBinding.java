package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_dimen_search.
 */
public class ActivityDimenSearchBinding extends LayoutOnlyBinding {

    public ActivityDimenSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
