package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_about_us.
 */
public class FragmentAboutUsBinding2 extends LayoutOnlyBinding {

    public FragmentAboutUsBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
