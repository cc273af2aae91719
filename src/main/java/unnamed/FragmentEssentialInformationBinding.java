/*
 * Fills nine text views of the company facts from a CompanyHeaderInfoEntity and binds the web
 * address to the view model's urlCommand. Both setData and setViewModel store their value and
 * invalidate, so executeBindings reads every field again on the next pass. setVariable accepts
 * only id 5, for the view model, so the data must be given through setData directly. Each text
 * goes through show, which puts in a string resource when the value is missing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.information.EssentialInformationViewModel;

/**
 * Binding of layout/fragment_essential_information: the company's registration facts from data;
 * the web address runs urlCommand.
 */
public class FragmentEssentialInformationBinding extends EssentialInformationFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final TextView tvLegalPerson;
    private final TextView tvRegCapital;
    private final TextView tvEstablish;
    private final TextView tvRegStatus;
    private final TextView tvCompanyType;
    private final TextView tvCreditCode;
    private final TextView tvAddress;
    private final TextView tvBusinessScope;
    private final TextView tvUrl;
    /**
     * Set by the constructor and by each setter, and cleared at the start of executeBindings.
     */
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.tvLegalPerson, 1);
        sViewsWithIds.put(R.id.tvRegCapital, 2);
        sViewsWithIds.put(R.id.tvEstablish, 3);
        sViewsWithIds.put(R.id.tvRegStatus, 4);
        sViewsWithIds.put(R.id.tvCompanyType, 5);
        sViewsWithIds.put(R.id.tvCreditCode, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.tvBusinessScope, 8);
        sViewsWithIds.put(R.id.tvUrl, 9);
    }

    public FragmentEssentialInformationBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine text views at 1–9, in the order registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentEssentialInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvLegalPerson = (TextView) bindings[1];
        tvRegCapital = (TextView) bindings[2];
        tvEstablish = (TextView) bindings[3];
        tvRegStatus = (TextView) bindings[4];
        tvCompanyType = (TextView) bindings[5];
        tvCreditCode = (TextView) bindings[6];
        tvAddress = (TextView) bindings[7];
        tvBusinessScope = (TextView) bindings[8];
        tvUrl = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(CompanyHeaderInfoEntity data) {
        this.data = data;
        invalidateAll();
    }

    @Override
    public void setViewModel(EssentialInformationViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewModel((EssentialInformationViewModel) variable);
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
        return false;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one shows the fallback resource. For
     * example, an empty getRegCapital() shows R.string.txt_item_nothing.
     */
    private void show(TextView view, String value, int fallback) {
        view.setText(TextUtils.isEmpty(value) ? getRoot().getContext().getString(fallback) : value);
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        CompanyHeaderInfoEntity d = data;
        // With no data, the texts keep whatever they showed last, but the URL click below is still
        // bound.
        if (d != null) {
            show(tvLegalPerson, d.getLegalPersonName(), R.string.txt_item_nothing);
            show(tvRegCapital, d.getRegCapital(), R.string.txt_item_nothing);
            show(tvEstablish, d.getEstiblishTime(), R.string.txt_item_nothing);
            show(tvRegStatus, d.getRegStatus(), R.string.txt_item_nothing);
            show(tvCompanyType, d.getCompanyType(), R.string.txt_item_nothing);
            show(tvCreditCode, d.getCreditCode(), R.string.txt_item_nothing);
            // The address and the URL have their own fallback strings; all other fields share
            // txt_item_nothing.
            show(tvAddress, d.getAddress(), R.string.txt_address_null);
            show(tvBusinessScope, d.getBusinessScope(), R.string.txt_item_nothing);
            show(tvUrl, d.getUrl(), R.string.txt_url_null);
        }
        EssentialInformationViewModel vm = viewModel;
        // Runs whether or not data is present; a null view model passes a null command.
        ClickBindingAdapter.onClickCommand(tvUrl, vm == null ? null : vm.urlCommand, false);
    }
}
