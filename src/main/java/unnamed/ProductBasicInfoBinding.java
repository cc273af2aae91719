/*
 * Abstract binding for the product basic-info tab. It keeps six view references and four
 * variables, and the concrete binding implements the four setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.product.basic.ProductBasicInfoViewModel;
import com.dorvenix.repository.model.CodeInfoEntity;
import com.dorvenix.repository.model.GoodInfoEntity;

/**
 * Views and variables of the product basic-info tab (layout/fragment_product_basic_info) as the
 * screen uses them; FragmentProductBasicInfoBinding binds them.
 */
public abstract class ProductBasicInfoBinding extends ViewDataBinding {
    public final RecyclerView rvBasicInfo;
    public final TextView tvGxStatus;
    public final TextView tvComeFrom;
    /**
     * layoutGxInfo is typed as a plain View, so only View methods such as setVisibility are
     * available without a cast.
     */
    public final View layoutGxInfo;
    public final TextView tvHint;
    public final ImageView ivCode;
    /**
     * codes, goods, data and viewModel stay null until their setter runs, and nothing in this
     * class reads them.
     */
    protected CodeInfoEntity codes;
    protected GoodInfoEntity goods;
    protected ScanResultEntity data;
    protected ProductBasicInfoViewModel viewModel;

    protected ProductBasicInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      RecyclerView rvBasicInfo, TextView tvGxStatus, TextView tvComeFrom,
                                      View layoutGxInfo, TextView tvHint, ImageView ivCode) {
        // localFieldCount goes to ViewDataBinding unchanged, and the six views are stored as the
        // concrete binding passes them and never reassigned.
        super(bindingComponent, root, localFieldCount);
        this.rvBasicInfo = rvBasicInfo;
        this.tvGxStatus = tvGxStatus;
        this.tvComeFrom = tvComeFrom;
        this.layoutGxInfo = layoutGxInfo;
        this.tvHint = tvHint;
        this.ivCode = ivCode;
    }

    public abstract void setCodes(CodeInfoEntity codes);

    public abstract void setGoods(GoodInfoEntity goods);

    public abstract void setData(ScanResultEntity data);

    public abstract void setViewModel(ProductBasicInfoViewModel viewModel);
}
