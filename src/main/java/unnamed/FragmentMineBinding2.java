package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_mine.
 */
public class FragmentMineBinding2 extends LayoutOnlyBinding {

    public FragmentMineBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
