/*
 * Abstract data-binding base that keeps the search row reference; it declares no view model
 * setter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the buy tab: its search row over the list container.
 */
public abstract class BuyHomePageBinding extends ViewDataBinding {
    public final LinearLayout llSearch;

    protected BuyHomePageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llSearch) {
        super(bindingComponent, root, localFieldCount);
        this.llSearch = llSearch;
    }
}
