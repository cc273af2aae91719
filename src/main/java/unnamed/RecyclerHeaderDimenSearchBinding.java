/*
 * Exposes the count text and banner of a result header. mapBindings reads the inflated views by id
 * into a three-slot array, and the constructor takes slots 1 and 2; nothing here sets their
 * content.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.youth.banner.Banner;

/**
 * Binding of layout/recycler_header_dimen_search, the head of the dimension results: the result
 * count and the advert banner of the search type.
 */
public class RecyclerHeaderDimenSearchBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvCount;
    public final Banner banner;

    static {
        // The numbers are array slots, not counts, and each must match the index cast in the
        // constructor; adding a view needs a new index and a larger mapBindings size.
        sViewsWithIds.put(R.id.tvCount, 1);
        sViewsWithIds.put(R.id.banner, 2);
    }

    public RecyclerHeaderDimenSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerHeaderDimenSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvCount = (TextView) bindings[1];
        banner = (Banner) bindings[2];
    }
}
