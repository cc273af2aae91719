package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/dialog_company_state.
 */
public class DialogCompanyStateBinding extends LayoutOnlyBinding {

    public DialogCompanyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
