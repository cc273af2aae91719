/*
 * Declares the search page's views for a generated subclass. The constructor takes each view the
 * subclass has already found and stores it in a public field, and setViewModel is left for the
 * subclass. The icon and the clear button are plain Views, so their layout types can change
 * without touching this class.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.module.dimen.dimen.DimenSearchViewModel;
import com.youth.banner.Banner;

/**
 * Views of the dimension search page: the search box with its icon and clear button, the hot-key
 * list and the advert banner (the result list goes into R.id.flContainer).
 */
public abstract class DimenSearchBinding extends ViewDataBinding {
    public final View ivSearchIcon;
    public final EditText etSearch;
    public final View ivClear;
    public final Banner banner;
    public final RecyclerView rvHotKey;
    protected DimenSearchViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and each view is stored exactly as the
     * subclass passes it.
     */
    protected DimenSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 View ivSearchIcon, EditText etSearch, View ivClear, Banner banner,
                                 RecyclerView rvHotKey) {
        super(bindingComponent, root, localFieldCount);
        this.ivSearchIcon = ivSearchIcon;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.banner = banner;
        this.rvHotKey = rvHotKey;
    }

    public abstract void setViewModel(DimenSearchViewModel viewModel);
}
