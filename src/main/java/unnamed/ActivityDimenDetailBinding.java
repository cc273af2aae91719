package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_dimen_detail.
 */
public class ActivityDimenDetailBinding extends LayoutOnlyBinding {

    public ActivityDimenDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
