/*
 * Abstract data-binding holder of a search tab page. The generated subclass hands the four views
 * to the constructor, which keeps them in public final fields for the fragment to read.
 * setViewModel is implemented by the subclass and keeps the model in mViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.module.search.SearchContentViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The views of a search tab page that SearchContentFragment reads: the search-history tags and
 * the browse-history list, each with its empty text. Concrete class: FragmentContentLayoutBinding.
 */
public abstract class SearchContentBinding extends ViewDataBinding {
    public final TagFlowLayout historyFlow;
    public final View emptyHistory;
    public final RecyclerView browseList;
    public final View emptyBrowse;
    protected SearchContentViewModel mViewModel;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged; only the generated subclass supplies
     * these arguments.
     */
    protected SearchContentBinding(Object bindingComponent, View root, int localFieldCount,
                                   TagFlowLayout historyFlow, View emptyHistory,
                                   RecyclerView browseList, View emptyBrowse) {
        super(bindingComponent, root, localFieldCount);
        this.historyFlow = historyFlow;
        this.emptyHistory = emptyHistory;
        this.browseList = browseList;
        this.emptyBrowse = emptyBrowse;
    }

    public abstract void setViewModel(SearchContentViewModel viewModel);
}
