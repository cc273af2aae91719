/*
 * Finds the picture and title views of a special-topic advert once by id. The adapter sets both;
 * nothing is bound from data here.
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
 * Binding of layout/recycler_item_special_hot_list: one special-topic advert.
 */
public class RecyclerItemSpecialHotListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPic;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public RecyclerItemSpecialHotListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root slot and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemSpecialHotListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slots 1 and 2 are the indexes stored for ivPic and tvTitle in the static block.
        ivPic = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
    }
}
