/*
 * Shows one block of a product introduction, where the title, text and picture are each optional.
 * ItemDataBinding passes the entity to bind, which hides every part whose value is null or empty,
 * so one layout serves text-only, picture-only or mixed blocks. The constructors map the three
 * views into slots 1 to 3 and register the root through setRootTag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.IntroEntity;

/**
 * Binding of layout/recycler_item_intro: one block of a product introduction (title, text, picture)
 */
public class RecyclerItemIntroBinding extends ItemDataBinding<IntroEntity> {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTitle;
    public final TextView tvContent;
    public final ImageView ivPic;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.ivPic, 3);
    }

    public RecyclerItemIntroBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerItemIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTitle = (TextView) bindings[1];
        tvContent = (TextView) bindings[2];
        ivPic = (ImageView) bindings[3];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void bind(IntroEntity data) {
        // A null entity is treated as all three values null, which hides every part below.
        String title = data == null ? null : data.title;
        String content = data == null ? null : data.content;
        String pic = data == null ? null : data.pic;
        tvTitle.setText(title);
        // Empty and null both hide the view; for example a block with title "" and content "Step
        // 1" shows only the content line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // With no picture the view is hidden but its earlier drawable is not cleared; it just
        // stays out of sight until a later item has a picture.
        ivPic.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        // Loading only when a picture exists avoids handing an empty source to the loader.
        if (!TextUtils.isEmpty(pic)) {
            ImageLoaders.load(ivPic, pic);
        }
    }
}
