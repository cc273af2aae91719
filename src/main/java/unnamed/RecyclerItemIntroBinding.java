package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_intro.
 */
public class RecyclerItemIntroBinding extends LayoutOnlyBinding {

    public RecyclerItemIntroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
