/*
 * Binds one pager page of the buy home page. Data binding maps the inflated views by id into an
 * array, and the private constructor picks the picture and title out of it, leaving their content
 * to the caller.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_buy_home_page_view_page: one page of the buy home page's advert pager.
 */
public class RecyclerBuyHomePageViewPageBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPic;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public RecyclerBuyHomePageViewPageBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers indices 0 to 2, the largest id index in sViewsWithIds being 2; null
        // means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerBuyHomePageViewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivPic = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
    }
}
