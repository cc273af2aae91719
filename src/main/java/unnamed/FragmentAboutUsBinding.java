/*
 * Abstract binding for the about-us page: it exposes the phone and e-mail text views for the
 * fragment to fill and leaves setViewModel to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.mine.about.AboutUsViewModel;

/**
 * Views of the "about us" page the fragment fills: service phone and e-mail.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
    public final TextView tvPhone;
    public final TextView tvEmail;
    /**
     * Stored by FragmentAboutUsBindingImpl.setViewModel and read there when the bindings run.
     */
    protected AboutUsViewModel viewModel;

    protected FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     TextView tvPhone, TextView tvEmail) {
        super(bindingComponent, root, localFieldCount);
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
    }

    public abstract void setViewModel(AboutUsViewModel viewModel);
}
