/*
 * Maps the name view and three line views of one government web site result row into an array that
 * DimenItemBinding consumes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_dimen_gov_web, a result row of a government web site (type 6).
 */
public class RecyclerItemDimenGovWebBinding extends DimenItemBinding {
    /**
     * Slots 1 to 4 match those of the other DimenItemBinding subclasses, which the shared parent
     * relies on to read any row alike.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvLine1, 2);
        sViewsWithIds.put(R.id.tvLine2, 3);
        sViewsWithIds.put(R.id.tvLine3, 4);
    }

    public RecyclerItemDimenGovWebBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 1 to 4.
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
