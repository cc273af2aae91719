/*
 * Shows the name of one hot search key on the home header. ItemDataBinding passes the entity to
 * bind, which writes its name into the single text view mapped at slot 1; the root is registered
 * through setRootTag after its plain tag is cleared.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.HotKeyEntity;

/**
 * Binding of layout/recycler_item_home_search: one hot search key of the home header
 */
public class RecyclerItemHomeSearchBinding extends ItemDataBinding<HotKeyEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public RecyclerItemHomeSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemHomeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        root.setTag(null);
        // The plain tag is cleared just before, so setRootTag works on a root with no leftover
        // tag.
        setRootTag(root);
    }

    @Override
    protected void bind(HotKeyEntity data) {
        // A null entity shows an empty string rather than keeping the previous row's text when the
        // view is reused.
        tvName.setText(data == null ? "" : data.name);
    }
}
