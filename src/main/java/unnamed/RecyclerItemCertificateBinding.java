/*
 * Shows one certificate picture and, unlike the layout-only bindings, fills it itself.
 * ItemDataBinding passes the row's String to bind, which sends it straight to the image loader;
 * the constructors map the image view into slot 1 and register the root through setRootTag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_certificate: one certificate picture
 */
public class RecyclerItemCertificateBinding extends ItemDataBinding<String> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivCertificate;

    static {
        sViewsWithIds.put(R.id.ivCertificate, 1);
    }

    public RecyclerItemCertificateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerItemCertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivCertificate = (ImageView) bindings[1];
        // Clears any plain tag the inflated root carried before setRootTag is applied to it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(String data) {
        // The string goes unchanged to the loader as the picture source, including null or empty
        // values.
        ImageLoaders.load(ivCertificate, data);
    }
}
