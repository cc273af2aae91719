package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_certificate.
 */
public class RecyclerItemCertificateBinding extends LayoutOnlyBinding {

    public RecyclerItemCertificateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
