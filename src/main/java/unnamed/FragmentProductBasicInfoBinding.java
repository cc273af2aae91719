/*
 * Fills the product basic-info screen from three bound objects. codes supplies the bar-code line
 * and the hint, goods supplies the name, the code number and the QR picture, and the view model
 * supplies the tap handler on that picture. Each setter stores its object and calls invalidateAll,
 * which raises one dirty flag and requests a rebind. executeBindings then rewrites every bound
 * view from whatever is held at that moment, so the order of the setter calls does not matter. No
 * field is observed, so a change inside an entity shows only after a setter or invalidateAll runs
 * again.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.product.basic.ProductBasicInfoViewModel;
import com.dorvenix.repository.model.CodeInfoEntity;
import com.dorvenix.repository.model.GoodInfoEntity;

/**
 * Binding of layout/fragment_product_basic_info: the bar code and its hint come from codes; the
 * product's own code block (name, code number, its QR picture, tap to enlarge through
 * qrCodeCommand) from goods.
 */
public class FragmentProductBasicInfoBinding extends ProductBasicInfoBinding {
    /**
     * Maps view ids to slots of the array that mapBindings fills. Slots 1 to 6 are handed to the
     * superclass and slots 7 to 10 are kept in the fields below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView tvBarCode;
    private final TextView tvGxName;
    private final TextView tvGxCode;
    private final ImageView ivGxQrcode;
    /**
     * Raised by invalidateAll and cleared first thing in executeBindings. It is the only
     * pending-work state, so hasPendingBindings just returns it.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.rvBasicInfo, 1);
        sViewsWithIds.put(R.id.tvGxStatus, 2);
        sViewsWithIds.put(R.id.tvComeFrom, 3);
        sViewsWithIds.put(R.id.layoutGxInfo, 4);
        sViewsWithIds.put(R.id.tvHint, 5);
        sViewsWithIds.put(R.id.ivCode, 6);
        sViewsWithIds.put(R.id.tvBarCode, 7);
        sViewsWithIds.put(R.id.tvGxName, 8);
        sViewsWithIds.put(R.id.tvGxCode, 9);
        sViewsWithIds.put(R.id.ivGxQrcode, 10);
    }

    public FragmentProductBasicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the slot array: one more than the highest slot number, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentProductBasicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. It matches onFieldChange, which ignores
        // every change.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[6]);
        tvBarCode = (TextView) bindings[7];
        tvGxName = (TextView) bindings[8];
        tvGxCode = (TextView) bindings[9];
        ivGxQrcode = (ImageView) bindings[10];
        // The root's layout tag is cleared, and setRootTag then tags the root with this binding so
        // the view can be mapped back to it.
        root.setTag(null);
        setRootTag(root);
        // Binding once from the constructor means the views start with empty text even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void setCodes(CodeInfoEntity codes) {
        this.codes = codes;
        invalidateAll();
    }

    @Override
    public void setGoods(GoodInfoEntity goods) {
        this.goods = goods;
        invalidateAll();
    }

    @Override
    public void setData(ScanResultEntity data) {
        this.data = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(ProductBasicInfoViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setCodes((CodeInfoEntity) variable);
                return true;
            case 2:
                setData((ScanResultEntity) variable);
                return true;
            case 4:
                setGoods((GoodInfoEntity) variable);
                return true;
            case 11:
                setViewModel((ProductBasicInfoViewModel) variable);
                return true;
            default:
                return false;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // When codes is null or the bar code is empty, the line becomes "" rather than a formatted
        // string with nothing in it. Otherwise the code is placed into hp_bar_code.
        String barCode = codes == null ? null : codes.getBarCode();
        tvBarCode.setText(TextUtils.isEmpty(barCode) ? "" : getRoot().getContext().getString(R.string.hp_bar_code, barCode));
        tvHint.setText(codes == null ? "" : codes.getHint());
        tvGxName.setText(goods == null ? "" : goods.getName());
        tvGxCode.setText(goods == null ? "" : goods.getGxcodeId());
        // Nothing here clears ivGxQrcode, so a picture loaded earlier stays when goods later turns
        // null or has no QR address.
        if (goods != null && !TextUtils.isEmpty(goods.getGxQrcode())) {
            ImageLoaders.load(ivGxQrcode, goods.getGxQrcode());
        }
        // The command is rebound on every pass, and a null viewModel passes a null command.
        ClickBindingAdapter.onClickCommand(ivGxQrcode, viewModel == null ? null : viewModel.qrCodeCommand, false);
    }
}
