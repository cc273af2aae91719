package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_statement_pub.
 */
public class FragmentStatementPubBinding extends LayoutOnlyBinding {

    public FragmentStatementPubBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
