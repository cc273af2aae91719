/*
 * Abstract binding for the product detail page. It holds nine view references, the scan result and
 * the view model; setData and setViewModel are left to the concrete binding, and getData reads the
 * stored result.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.product.detail.ProductDetailViewModel;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Views and variables of the product detail page (layout/fragment_product_detail) as the screen
 * uses them; FragmentProductDetailBinding binds them.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    public final TextView primaryMarqueeText;
    public final TextView secondaryMarqueeText;
    public final Banner banner;
    /**
     * noImageView is a plain View, so only View methods apply to it without a cast.
     */
    public final View noImageView;
    /**
     * stateLayout is the page's LoadStatusLayout, the same type that LoadStatusBindings sets a
     * status on.
     */
    public final LoadStatusLayout stateLayout;
    public final TextView tvAscription;
    public final TextView tvPrice;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    protected ScanResultEntity data;
    protected ProductDetailViewModel viewModel;

    protected ProductDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView primaryMarqueeText, TextView secondaryMarqueeText, Banner banner,
                                   View noImageView, LoadStatusLayout stateLayout, TextView tvAscription,
                                   TextView tvPrice, TabLayout tabLayout, ViewPager viewPager) {
        // localFieldCount goes to ViewDataBinding unchanged, and the nine views are stored as
        // passed and are final.
        super(bindingComponent, root, localFieldCount);
        this.primaryMarqueeText = primaryMarqueeText;
        this.secondaryMarqueeText = secondaryMarqueeText;
        this.banner = banner;
        this.noImageView = noImageView;
        this.stateLayout = stateLayout;
        this.tvAscription = tvAscription;
        this.tvPrice = tvPrice;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setData(ScanResultEntity data);

    public ScanResultEntity getData() {
        // Returns whatever the concrete binding last stored in data, or null before any result
        // arrives.
        return data;
    }

    public abstract void setViewModel(ProductDetailViewModel viewModel);
}
