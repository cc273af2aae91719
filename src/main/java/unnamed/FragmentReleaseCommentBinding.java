package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/fragment_release_comment.
 */
public class FragmentReleaseCommentBinding extends LayoutOnlyBinding {

    public FragmentReleaseCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
