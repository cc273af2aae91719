/*
 * Declares the background section's binding for a generated subclass. The subclass passes the tab
 * strip and pager it found and implements setViewModel. Both views are public final, so code
 * holding the binding reaches them directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.EnterPriseBgViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the company background section: the tab strip over the pager of record pages.
 */
public abstract class EnterPriseBgFragmentBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected EnterPriseBgViewModel viewModel;

    /**
     * localFieldCount passes straight to ViewDataBinding.
     */
    protected EnterPriseBgFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(EnterPriseBgViewModel viewModel);
}
