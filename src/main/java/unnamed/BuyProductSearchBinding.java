/*
 * Abstract data-binding base for the buy product search page: the constructor fixes the four
 * views, and setViewModel is left to the concrete binding, with viewModel held for it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvenix.gxzg.module.buy.product.BuyProductSearchModel;

/**
 * Views of the buy product search page: the keyword box, the category drop-down and its list.
 */
public abstract class BuyProductSearchBinding extends ViewDataBinding {
    public final TextView tvKeyWord;
    public final RecyclerView rvSelect;
    public final LinearLayout llDropdown;
    public final TextView tvSelectType;
    protected BuyProductSearchModel viewModel;

    /**
     * tvKeyWord and tvSelectType are both TextViews, so swapping them in the super call compiles
     * but binds each to the other's view.
     */
    protected BuyProductSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvKeyWord,
            RecyclerView rvSelect,
            LinearLayout llDropdown,
            TextView tvSelectType) {
        super(bindingComponent, root, localFieldCount);
        this.tvKeyWord = tvKeyWord;
        this.rvSelect = rvSelect;
        this.llDropdown = llDropdown;
        this.tvSelectType = tvSelectType;
    }

    public abstract void setViewModel(BuyProductSearchModel viewModel);
}
