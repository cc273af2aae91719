package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/grid_item_message_img.
 */
public class GridItemMessageImgBinding extends LayoutOnlyBinding {

    public GridItemMessageImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
