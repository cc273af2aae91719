/*
 * Connects the product search screen to a BuyProductSearchModel. The keyword text, result list,
 * drop-down and category label go to the superclass, while the back icon, keyword box and camera
 * icon stay here. setViewModel and invalidateAll raise a single dirty flag and request a rebind.
 * executeBindings then routes all five clicks to the current model's commands in one pass. No
 * model field is observed, so a rebind only follows a new model or an explicit invalidate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.product.BuyProductSearchModel;

/**
 * Binding of layout/activity_buy_product_search: back runs closeCommand, the keyword box historySearchCommand, the scan icon cameraCommand, the category label showDropdownCommand and the shade around the open drop-down hideDropdownCommand.
 */
public class ActivityBuyProductSearchBinding extends BuyProductSearchBinding {
    /**
     * Maps ids to slots 1 to 7 of the mapBindings array, sized 8; slots 1 to 4 are the views
     * handed to the superclass, in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ImageView ivBack;
    private final LinearLayout llKeyWord;
    private final ImageView ivCamera;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvKeyWord, 1);
        sViewsWithIds.put(R.id.rvSelect, 2);
        sViewsWithIds.put(R.id.llDropdown, 3);
        sViewsWithIds.put(R.id.tvSelectType, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.llKeyWord, 6);
        sViewsWithIds.put(R.id.ivCamera, 7);
    }

    public ActivityBuyProductSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityBuyProductSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
        ivBack = (ImageView) bindings[5];
        llKeyWord = (LinearLayout) bindings[6];
        ivCamera = (ImageView) bindings[7];
        // Drops the layout's plain tag from the root before setRootTag ties this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BuyProductSearchModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is this layout's model.
        if (variableId != 11) {
            return false;
        }
        setViewModel((BuyProductSearchModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        BuyProductSearchModel vm = viewModel;
        ClickBindingAdapter.onClickCommand(ivBack, vm == null ? null : vm.closeCommand, false);
        ClickBindingAdapter.onClickCommand(llKeyWord, vm == null ? null : vm.historySearchCommand, false);
        ClickBindingAdapter.onClickCommand(ivCamera, vm == null ? null : vm.cameraCommand, false);
        // The two drop-down commands sit on different views: the label opens the drop-down, and
        // tapping the drop-down layout itself closes it.
        ClickBindingAdapter.onClickCommand(tvSelectType, vm == null ? null : vm.showDropdownCommand, false);
        ClickBindingAdapter.onClickCommand(llDropdown, vm == null ? null : vm.hideDropdownCommand, false);
    }
}
