package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_buy_formula_list.
 */
public class RecyclerItemBuyFormulaListBinding extends LayoutOnlyBinding {

    public RecyclerItemBuyFormulaListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
