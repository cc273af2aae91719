/*
 * Exposes the preview dialog's pager and its position text. mapBindings places each id from the
 * table into its slot. The private constructor casts slot 1 to the ViewPager and slot 2 to the
 * TextView, so the table and the casts must stay in step.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorvenix.gxzg.R;

/**
 * Binding of layout/dialog_photo_preview: the picture pager and its position text.
 */
public class DialogPhotoPreviewBinding extends LayoutOnlyBinding {
    /**
     * Id-to-slot table shared by every instance, filled once when the class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewPager viewPager;
    public final TextView tvIndex;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.tvIndex, 2);
    }

    public DialogPhotoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the pager and the position text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogPhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        viewPager = (ViewPager) bindings[1];
        tvIndex = (TextView) bindings[2];
    }
}
