package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_product_detail_basic_info.
 */
public class RecyclerItemProductDetailBasicInfoBinding extends LayoutOnlyBinding {

    public RecyclerItemProductDetailBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
