/*
 * A layout-only binding: the header has nothing to bind or expose, so all of its behaviour comes
 * from LayoutOnlyBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/include_header_dimen_detail.
 */
public class IncludeHeaderDimenDetailBinding extends LayoutOnlyBinding {

    public IncludeHeaderDimenDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
