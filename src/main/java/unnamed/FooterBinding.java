/*
 * Binds the empty-list footer layout by mapping its root into slot 0 and footerView into slot 1
 * once, then exposing footerView.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/layout_empty_footer, the "no more" footer of the lists.
 */
public class FooterBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View footerView;

    static {
        sViewsWithIds.put(R.id.footerView, 1);
    }

    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 2 slots, the root plus the one mapped id; the count must exceed
        // every slot number in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        footerView = (View) bindings[1];
    }
}
