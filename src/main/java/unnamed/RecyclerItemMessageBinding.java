/*
 * Fills one message row: sender, time, title, text, avatar, a nested picture grid and the comment
 * action. ItemDataBinding passes the entity to bind, which resets every view on each call, so a
 * reused row never keeps the previous message's values. The nested grid's adapter is not created
 * here; bind only refreshes whatever ItemAdapter is already on it. The constructors map the seven
 * views into slots 1 to 7 and register the root through setRootTag.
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
import com.dorvenix.gxzg.model.MessageEntity;

import java.util.ArrayList;

/**
 * Binding of layout/recycler_item_message: one message (sender, time, text, pictures, comment action)
 */
public class RecyclerItemMessageBinding extends ItemDataBinding<MessageEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivAvatar;
    public final TextView tvUserName;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final RecyclerView rvImages;
    public final TextView tvComment;

    static {
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.rvImages, 6);
        sViewsWithIds.put(R.id.tvComment, 7);
    }

    public RecyclerItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RecyclerItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivAvatar = (ImageView) bindings[1];
        tvUserName = (TextView) bindings[2];
        tvTime = (TextView) bindings[3];
        tvTitle = (TextView) bindings[4];
        tvContent = (TextView) bindings[5];
        rvImages = (RecyclerView) bindings[6];
        tvComment = (TextView) bindings[7];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bind(MessageEntity data) {
        // Each text falls back to an empty string for a null entity, so a reused row is blanked
        // instead of showing the last message.
        tvUserName.setText(data == null ? "" : data.getUserName());
        tvTime.setText(data == null ? "" : data.getCreateTime());
        tvTitle.setText(data == null ? "" : data.getTitle());
        tvContent.setText(data == null ? "" : data.getContent());
        // A null entity passes a null avatar source to the loader.
        ImageLoaders.loadAvatar(ivAvatar, data == null ? null : data.getAvatar());
        // True only when the entity and its picture list exist and the list has at least one
        // entry; a null or empty list hides the grid.
        boolean hasImages = data != null && data.getImgList() != null && !data.getImgList().isEmpty();
        rvImages.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        // The picture grid's adapter (set by the row's adapter) shows this message's pictures.
        ItemAdapter<String> images = (ItemAdapter<String>) rvImages.getAdapter();
        // If no adapter is set yet, the grid is only shown or hidden and its contents stay
        // unchanged.
        if (images != null) {
            // Without pictures the grid is reset to a fresh empty list, so it does not keep the
            // pictures of the message this row showed before.
            images.resetItem(hasImages ? data.getImgList() : new ArrayList<String>());
        }
        // Only a message that can still be opened offers a comment.
        tvComment.setVisibility(data != null && data.getTypeStatus() == 1 ? View.VISIBLE : View.GONE);
    }
}
