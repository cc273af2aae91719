/*
 * Wraps the inflated root of a layout with no named views and no variables, passing both arguments
 * to LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_heaer_certificate.
 */
public class RecyclerHeaerCertificateBinding extends LayoutOnlyBinding {

    public RecyclerHeaerCertificateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
