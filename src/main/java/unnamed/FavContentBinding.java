/*
 * Abstract binding for one favourites tab; it exposes no views and holds only the
 * FavContentViewModel that a subclass stores through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.module.mine.fav.FavContentViewModel;

/**
 * A favourites tab: only the container (R.id.fl_group) of its group list.
 */
public abstract class FavContentBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel.
     */
    protected FavContentViewModel viewModel;

    protected FavContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(FavContentViewModel viewModel);
}
