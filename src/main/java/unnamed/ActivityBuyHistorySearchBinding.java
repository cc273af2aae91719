package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_buy_history_search.
 */
public class ActivityBuyHistorySearchBinding extends LayoutOnlyBinding {

    public ActivityBuyHistorySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
