/*
 * Resolves a comment row's six views once by id and binds no data itself; the adapter sets every
 * text and image. rvPic is a nested list and needs its own adapter and layout manager before it
 * shows any pictures.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;

/**
 * Binding of layout/recycler_item_release, one comment: avatar, name, time, text, the company it
 * was written for and its pictures.
 */
public class RecyclerItemReleaseBinding extends LayoutOnlyBinding {
    /**
     * mapBindings below is sized 7: the six slots mapped here plus the root in slot 0, with slots
     * 1 to 6 following the field order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvContent;
    public final TextView tvCompany;
    public final RecyclerView rvPic;

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvCompany, 5);
        sViewsWithIds.put(R.id.rvPic, 6);
    }

    public RecyclerItemReleaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RecyclerItemReleaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view type that the layout declares for that id, or construction
        // throws ClassCastException.
        ivAvatar = (ImageView) bindings[1];
        tvName = (TextView) bindings[2];
        tvTime = (TextView) bindings[3];
        tvContent = (TextView) bindings[4];
        tvCompany = (TextView) bindings[5];
        rvPic = (RecyclerView) bindings[6];
    }
}
