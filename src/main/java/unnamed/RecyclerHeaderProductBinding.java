/*
 * Turns the inflated header into five typed fields. mapBindings fills a six-slot array from the
 * ids in sViewsWithIds, and the constructor casts slots 1 to 5 into the ad container, its image,
 * title and description, and the count text.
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
 * Binding of layout/recycler_header_product: the ad and the result count above the product search
 * results. It binds no variables; the adapter fills the views.
 */
public class RecyclerHeaderProductBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View layoutAd;
    public final ImageView ivAdPic;
    public final TextView tvAdTitle;
    public final TextView tvAdDesc;
    public final TextView tvCount;

    static {
        sViewsWithIds.put(R.id.layoutAd, 1);
        sViewsWithIds.put(R.id.ivAdPic, 2);
        sViewsWithIds.put(R.id.tvAdTitle, 3);
        sViewsWithIds.put(R.id.tvAdDesc, 4);
        sViewsWithIds.put(R.id.tvCount, 5);
    }

    public RecyclerHeaderProductBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold indices 0 to 5; a size below the largest index in the static block would
        // leave the constructor reading past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerHeaderProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // layoutAd is kept only as a View, enough to show or hide the whole ad block.
        layoutAd = (View) bindings[1];
        ivAdPic = (ImageView) bindings[2];
        tvAdTitle = (TextView) bindings[3];
        tvAdDesc = (TextView) bindings[4];
        tvCount = (TextView) bindings[5];
    }
}
