/*
 * Declares the detail page's binding. A generated subclass passes in the content list and
 * implements setViewModel, and the protected viewModel field is there for that subclass.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.module.dimen.detail.DimenDetailViewModel;

/**
 * Views of the dimension detail page: the list of key/value rows (rvContent).
 */
public abstract class DimenDetailBinding extends ViewDataBinding {
    public final RecyclerView rvContent;
    protected DimenDetailViewModel viewModel;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected DimenDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 RecyclerView rvContent) {
        super(bindingComponent, root, localFieldCount);
        this.rvContent = rvContent;
    }

    public abstract void setViewModel(DimenDetailViewModel viewModel);
}
