/*
 * Holds the picture, title and description views of a policy news row, found once by id. It binds
 * no data, so the adapter fills them.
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
 * Binding of layout/recycler_item_policy_news_list: one policy news advert.
 */
public class RecyclerItemPolicyNewsListBinding extends LayoutOnlyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPic;
    public final TextView tvTitle;
    public final TextView tvDesc;

    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
    }

    public RecyclerItemPolicyNewsListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root slot plus the three ids mapped above; adding a view needs a new id
        // entry and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemPolicyNewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivPic = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvDesc = (TextView) bindings[3];
    }
}
