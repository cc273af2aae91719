/*
 * Fills one news row from an AdEntity. The public constructor has mapBindings collect the three
 * views by id, the private one stores them, and bind writes the title, the summary and the
 * picture.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.AdEntity;

/**
 * Binding of layout/recycler_item_news: one news row (picture, title, summary)
 */
public class RecyclerItemNewsBinding extends ItemDataBinding<AdEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivPic;
    public final TextView tvTitle;
    public final TextView tvDescription;

    static {
        sViewsWithIds.put(R.id.ivPic, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    public RecyclerItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivPic = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        tvDescription = (TextView) bindings[3];
        // Clears the root's plain tag before setRootTag registers this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(AdEntity data) {
        // A null entity blanks both texts and passes a null picture, so a recycled row keeps
        // nothing of the row shown before; all three views are set on every bind.
        tvTitle.setText(data == null ? "" : data.getTitle());
        tvDescription.setText(data == null ? "" : data.getDescription());
        ImageLoaders.load(ivPic, data == null ? null : data.getPic());
    }
}
