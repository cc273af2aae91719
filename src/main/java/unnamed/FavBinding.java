/*
 * Abstract data-binding holder for the favourites page: a subclass passes the pager and the two
 * tab views through the constructor and stores the FavViewModel through setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.module.mine.fav.FavViewModel;

/**
 * Views of the favourites page: the pager and its two tabs.
 */
public abstract class FavBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final View tabOne;
    public final View tabTwo;
    /**
     * Written by a subclass's setViewModel; it is protected so that the subclass can reach it.
     */
    protected FavViewModel viewModel;

    protected FavBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                         ViewPager viewPager, View tabOne, View tabTwo) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    public abstract void setViewModel(FavViewModel viewModel);
}
