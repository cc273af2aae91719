/*
 * Shows the title of one dimension module on the home header by turning the entity's module id
 * into a name from a string array. ItemDataBinding passes the entity to bind; the constructors map
 * the title view into slot 1 and register the root through setRootTag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.DimenEntity;

/**
 * Binding of layout/recycler_item_home_dimen: one dimension module of the home header
 */
public class RecyclerItemHomeDimenBinding extends ItemDataBinding<DimenEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.tvName, 1);
    }

    public RecyclerItemHomeDimenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemHomeDimenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvName = (TextView) bindings[1];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(DimenEntity data) {
        // The module id indexes the dimension names (the same numbering as the dimension search).
        String[] names = getRoot().getResources().getStringArray(R.array.arrays_home_dimen_title);
        // A null entity becomes -1 so that it fails the range test below like any unknown id.
        int id = data == null ? -1 : data.moduleId;
        // The id is used directly as an array index, with no offset: for moduleId 2 the title is
        // names[2], while -1, a negative id or one equal to or above names.length shows an empty
        // string instead of throwing.
        tvName.setText(id >= 0 && id < names.length ? names[id] : "");
    }
}
