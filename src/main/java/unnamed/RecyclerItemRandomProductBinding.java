/*
 * Fills one random-product grid cell from a RandomProductEntity. The views are found once by id
 * through mapBindings, and each bind writes the name and hands the image to ImageLoaders.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.RandomProductEntity;

/**
 * Binding of layout/recycler_item_random_product: one product cell of the random product grid
 */
public class RecyclerItemRandomProductBinding extends ItemDataBinding<RandomProductEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivImage;
    public final TextView tvName;

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public RecyclerItemRandomProductBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root slot plus ivImage and tvName.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerItemRandomProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivImage = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(RandomProductEntity data) {
        tvName.setText(data == null ? "" : data.name);
        // A null entity clears the name and passes null to ImageLoaders.load, so the cell is reset
        // rather than left showing the last product.
        ImageLoaders.load(ivImage, data == null ? null : data.image);
    }
}
