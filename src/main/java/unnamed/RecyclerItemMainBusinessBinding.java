/*
 * Exposes the text view of one main-business tag. The public constructor maps the tree once into a
 * two-slot array, and the private constructor reads the field from slot 0, not from the slot the
 * table registers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_main_business: one main-business tag.
 */
public class RecyclerItemMainBusinessBinding extends LayoutOnlyBinding {
    /**
     * Registers the tag id at slot 1 of the array mapBindings builds.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTag;

    static {
        sViewsWithIds.put(R.id.tvTag, 1);
    }

    public RecyclerItemMainBusinessBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: index 0 and index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemMainBusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The tag is the layout's root view, which the binding maps at index 0.
        tvTag = (TextView) bindings[0];
    }
}
