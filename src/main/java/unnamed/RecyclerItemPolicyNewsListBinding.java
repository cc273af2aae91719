package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_policy_news_list.
 */
public class RecyclerItemPolicyNewsListBinding extends LayoutOnlyBinding {

    public RecyclerItemPolicyNewsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
