/*
 * Turns the inflated header into the ad container, its title, domain and description texts, and
 * the count text. mapBindings builds a six-slot array from the ids in sViewsWithIds, and the
 * constructor casts slots 1 to 5.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_header_website: the ad and the result count above the website search
 * results. It binds no variables; the adapter fills the views.
 */
public class RecyclerHeaderWebsiteBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View layoutAd;
    public final TextView tvAdTitle;
    public final TextView tvAdDomain;
    public final TextView tvAdDesc;
    public final TextView tvCount;

    static {
        // Each index here is the array slot the constructor reads: for example, tvAdDomain is
        // registered at 3 and read from bindings[3]. The indices must stay unique and under 6.
        sViewsWithIds.put(R.id.layoutAd, 1);
        sViewsWithIds.put(R.id.tvAdTitle, 2);
        sViewsWithIds.put(R.id.tvAdDomain, 3);
        sViewsWithIds.put(R.id.tvAdDesc, 4);
        sViewsWithIds.put(R.id.tvCount, 5);
    }

    public RecyclerHeaderWebsiteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerHeaderWebsiteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        layoutAd = (View) bindings[1];
        tvAdTitle = (TextView) bindings[2];
        tvAdDomain = (TextView) bindings[3];
        tvAdDesc = (TextView) bindings[4];
        tvCount = (TextView) bindings[5];
    }
}
