/*
 * Shows one BasicInfoEntity as a label/value pair. The constructors locate the two text views by
 * id, and bind copies the entity's key and value into them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BasicInfoEntity;

/**
 * Binding of layout/recycler_item_product_detail_basic_info: one label/value row of a product's basic information
 */
public class RecyclerItemProductDetailBasicInfoBinding extends ItemDataBinding<BasicInfoEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvKey;
    public final TextView tvValue;

    static {
        sViewsWithIds.put(R.id.tvKey, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    public RecyclerItemProductDetailBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 for the root and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemProductDetailBasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvKey = (TextView) bindings[1];
        tvValue = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(BasicInfoEntity data) {
        // A null entity shows two empty texts instead of failing on the field reads; both views
        // are written on every bind, so a recycled row is always overwritten.
        tvKey.setText(data == null ? "" : data.key);
        tvValue.setText(data == null ? "" : data.value);
    }
}
