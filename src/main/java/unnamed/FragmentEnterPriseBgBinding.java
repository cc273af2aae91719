package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_enter_prise_bg.
 */
public class FragmentEnterPriseBgBinding extends LayoutOnlyBinding {

    public FragmentEnterPriseBgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
