package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_webview_attestation.
 */
public class FragmentWebviewAttestationBinding extends LayoutOnlyBinding {

    public FragmentWebviewAttestationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
