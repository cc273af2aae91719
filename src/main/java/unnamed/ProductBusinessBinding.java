/*
 * Abstract binding for the company products section. It holds five view references, the header
 * data and the view model, and leaves both setters to the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.ProductBusinessViewModel;

/**
 * Views of the company's products section that ProductBusinessFragment handles itself: the product
 * block (count row, preview, update time) or, with no products, the empty block.
 */
public abstract class ProductBusinessBinding extends ViewDataBinding {
    /**
     * The three containers are plain Views, so only View methods such as setVisibility apply to
     * them without a cast.
     */
    public final View layoutAppProduct;
    public final View emptyLayout;
    public final View productLayout;
    public final TextView tvProductCount;
    public final TextView tvEndDate;
    /**
     * data and viewModel stay null until the concrete binding's setters run.
     */
    protected CompanyHeaderInfoEntity data;
    protected ProductBusinessViewModel viewModel;

    protected ProductBusinessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     View layoutAppProduct, View emptyLayout, View productLayout,
                                     TextView tvProductCount, TextView tvEndDate) {
        // localFieldCount goes to ViewDataBinding unchanged, and each view is stored exactly as
        // passed.
        super(bindingComponent, root, localFieldCount);
        this.layoutAppProduct = layoutAppProduct;
        this.emptyLayout = emptyLayout;
        this.productLayout = productLayout;
        this.tvProductCount = tvProductCount;
        this.tvEndDate = tvEndDate;
    }

    public abstract void setData(CompanyHeaderInfoEntity data);

    public abstract void setViewModel(ProductBusinessViewModel viewModel);
}
