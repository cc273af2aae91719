/*
 * Abstract binding base that holds the company page's views and its two variables, data and
 * viewModel. A subclass passes the views in through the constructor and implements the two
 * setters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Views of the company page that CompanyAddressFragment handles itself: the main-business tags
 * (folded and unfolded), the contact texts and the two section tabs.
 */
public abstract class CompanyAddressBinding extends ViewDataBinding {
    public final TagFlowLayout flMainBusiness;
    public final TagFlowLayout flMainBusiness2;
    public final TextView tvPhone;
    public final TextView tvEmail;
    public final TextView tvLink;
    public final TextView tvEnterpriseBg;
    public final TextView tvProductBusiness;
    /**
     * Stays null until a subclass's setData stores an entity.
     */
    protected CompanyHeaderInfoEntity data;
    protected CompanyAddressViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views are stored once here and are
     * final, so they never change for the life of the binding.
     */
    protected CompanyAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TagFlowLayout flMainBusiness, TagFlowLayout flMainBusiness2, TextView tvPhone,
                                    TextView tvEmail, TextView tvLink, TextView tvEnterpriseBg, TextView tvProductBusiness) {
        super(bindingComponent, root, localFieldCount);
        this.flMainBusiness = flMainBusiness;
        this.flMainBusiness2 = flMainBusiness2;
        this.tvPhone = tvPhone;
        this.tvEmail = tvEmail;
        this.tvLink = tvLink;
        this.tvEnterpriseBg = tvEnterpriseBg;
        this.tvProductBusiness = tvProductBusiness;
    }

    /**
     * The only way to set data from outside, because the field is protected.
     */
    public abstract void setData(CompanyHeaderInfoEntity data);

    public abstract void setViewModel(CompanyAddressViewModel viewModel);
}
