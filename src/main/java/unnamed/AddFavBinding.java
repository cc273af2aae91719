/*
 * Data-binding base for the favourites group name page: the name box reference is fixed at
 * construction, and setViewModel is left abstract, with the protected viewModel field available to
 * the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavViewModel;

/**
 * Views of the new / rename favourites group page: the name box.
 */
public abstract class AddFavBinding extends ViewDataBinding {
    public final EditText groupNameEdit;
    protected AddFavViewModel viewModel;

    /**
     * The edit box arrives through the concrete binding's super call; localFieldCount goes
     * straight on to ViewDataBinding.
     */
    protected AddFavBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                            EditText groupNameEdit) {
        super(bindingComponent, root, localFieldCount);
        this.groupNameEdit = groupNameEdit;
    }

    public abstract void setViewModel(AddFavViewModel viewModel);
}
