/*
 * Exposes the favourites dialog's two text buttons. The id table feeds mapBindings, which returns
 * the slot array the private constructor reads. Any other view in the layout stays unmapped here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_fav_list: "new group" and "done" (FavDialog sets their clicks); the
 * group list goes into R.id.flFavList.
 */
public class DialogFavListBinding extends LayoutOnlyBinding {
    /**
     * The slot numbers here are the indices read in the constructor. Slot 0 is the root's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvFavAdd;
    public final TextView tvFavComplete;

    static {
        sViewsWithIds.put(R.id.tvFavAdd, 1);
        sViewsWithIds.put(R.id.tvFavComplete, 2);
    }

    public DialogFavListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, tvFavAdd at 1 and tvFavComplete at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogFavListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvFavAdd = (TextView) bindings[1];
        tvFavComplete = (TextView) bindings[2];
    }
}
