package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/recycler_item_news.
 */
public class RecyclerItemNewsBinding extends LayoutOnlyBinding {

    public RecyclerItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
