/*
 * Holds the overlay and list views for subclasses, which pass them in already resolved and
 * implement setViewModel to bind the protected viewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Views of layout/recycler_refresh_v2: a list inside a load-status overlay.
 */
public abstract class RecyclerRefreshV2Binding extends ViewDataBinding {
    public final LoadStatusLayout loadStatusLayout;
    public final RecyclerView recyclerView;
    protected BaseRecyclerViewModel viewModel;

    protected RecyclerRefreshV2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       LoadStatusLayout loadStatusLayout, RecyclerView recyclerView) {
        // localFieldCount is passed straight to ViewDataBinding as the number of observable slots
        // the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.loadStatusLayout = loadStatusLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(BaseRecyclerViewModel viewModel);
}
