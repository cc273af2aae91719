/*
 * Exposes an ingredient row's name and content texts. mapBindings resolves the ids in
 * sViewsWithIds into a three-slot array, and the constructor casts slots 1 and 2, leaving their
 * text to the caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_buy_formula_list: one ingredient row of the formula table.
 */
public class RecyclerItemBuyFormulaListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvContent;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
    }

    public RecyclerItemBuyFormulaListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover index 0 and the two id indices 1 and 2 from the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemBuyFormulaListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        tvContent = (TextView) bindings[2];
    }
}
