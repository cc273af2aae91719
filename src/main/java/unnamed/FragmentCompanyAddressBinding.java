/*
 * Fills the company page head from a CompanyHeaderInfoEntity and drives its load state and two
 * fold sections from CompanyAddressViewModel. setData binds at once, while setViewModel and
 * setVariable only schedule a pass. Each executeBindings re-registers loadState and the two
 * tabState flags as local fields 0 to 2, so a change to any of them comes back through
 * onFieldChange and triggers a rebind. Each pass sets the load status, the fold visibility and
 * toggle text, the data texts with fallbacks for empty values, and all seven click commands.
 * tvPhone and tvEmail are mapped but left to the fragment.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Binding of layout/fragment_company_address: the company head (name, registration facts,
 * introduction, main business, contacts) from data, the load state over the page, the folded /
 * unfolded main business and contacts, and the commands (introduction, fold toggles, claim, official
 * site, the two section tabs). Phone and mail texts are filled by the fragment.
 */
public class FragmentCompanyAddressBinding extends CompanyAddressBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LoadStatusLayout loadStatusLayout;
    private final TextView tvCompanyName;
    private final TextView tvRegStatus;
    private final TextView tvLegalPerson;
    private final TextView tvRegCapital;
    private final TextView tvEstablish;
    private final TextView tvCreditCode;
    private final TextView tvAddress;
    private final TextView tvEnterForm;
    private final TextView tvIntroduction;
    private final TextView tvHeaderToggle;
    private final View layoutMainBusiness;
    private final TextView tvFooterToggle;
    private final View layoutFooterMore;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.flMainBusiness, 1);
        sViewsWithIds.put(R.id.flMainBusiness2, 2);
        sViewsWithIds.put(R.id.tvPhone, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.tvLink, 5);
        sViewsWithIds.put(R.id.tvEnterpriseBg, 6);
        sViewsWithIds.put(R.id.tvProductBusiness, 7);
        sViewsWithIds.put(R.id.loadStatusLayout, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.tvRegStatus, 10);
        sViewsWithIds.put(R.id.tvLegalPerson, 11);
        sViewsWithIds.put(R.id.tvRegCapital, 12);
        sViewsWithIds.put(R.id.tvEstablish, 13);
        sViewsWithIds.put(R.id.tvCreditCode, 14);
        sViewsWithIds.put(R.id.tvAddress, 15);
        sViewsWithIds.put(R.id.tvEnterForm, 16);
        sViewsWithIds.put(R.id.tvIntroduction, 17);
        sViewsWithIds.put(R.id.tvHeaderToggle, 18);
        sViewsWithIds.put(R.id.layoutMainBusiness, 19);
        sViewsWithIds.put(R.id.tvFooterToggle, 20);
        sViewsWithIds.put(R.id.layoutFooterMore, 21);
    }

    public FragmentCompanyAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root at 0 plus the mapped ids 1 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentCompanyAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed: 0 loadState, 1 headerExpanded, 2 footerExpanded.
        super(bindingComponent, root, 3, (TagFlowLayout) bindings[1], (TagFlowLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7]);
        // Slots 8 to 21 are private to this class; slots 1 to 7 were handed to the parent above.
        loadStatusLayout = (LoadStatusLayout) bindings[8];
        tvCompanyName = (TextView) bindings[9];
        tvRegStatus = (TextView) bindings[10];
        tvLegalPerson = (TextView) bindings[11];
        tvRegCapital = (TextView) bindings[12];
        tvEstablish = (TextView) bindings[13];
        tvCreditCode = (TextView) bindings[14];
        tvAddress = (TextView) bindings[15];
        tvEnterForm = (TextView) bindings[16];
        tvIntroduction = (TextView) bindings[17];
        tvHeaderToggle = (TextView) bindings[18];
        layoutMainBusiness = (View) bindings[19];
        tvFooterToggle = (TextView) bindings[20];
        layoutFooterMore = (View) bindings[21];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Applied at once, so that the texts are in place when the fragment styles them right after.
     */
    @Override
    public void setData(CompanyHeaderInfoEntity data) {
        this.data = data;
        invalidateAll();
        // invalidateAll only schedules a pass; executePendingBindings then runs it synchronously,
        // before this method returns.
        executePendingBindings();
    }

    @Override
    public void setViewModel(CompanyAddressViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the only one accepted; data is set only through setData.
        if (variableId != 5) {
            return false;
        }
        setViewModel((CompanyAddressViewModel) variable);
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
        // Marks the binding dirty and returns true for any of the three fields, so a fold toggle
        // or a load-state change schedules a full pass.
        dirty = true;
        return true;
    }

    /**
     * Null or empty gives the fallback: orDefault("", none) returns none, and orDefault("abc",
     * none) returns "abc".
     */
    private static String orDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        CompanyAddressViewModel vm = viewModel;
        ObservableInt loadState = vm == null ? null : vm.loadState;
        // tabState may be null; both flags then count as folded.
        ObservableBoolean headerExpanded = vm == null || vm.tabState == null ? null : vm.tabState.headerExpanded;
        ObservableBoolean footerExpanded = vm == null || vm.tabState == null ? null : vm.tabState.footerExpanded;
        // Passing null unregisters a slot, so a view model without tabState stops further header
        // and footer callbacks.
        updateRegistration(0, loadState);
        updateRegistration(1, headerExpanded);
        updateRegistration(2, footerExpanded);

        // With no load state, the status layout keeps whatever the last pass set.
        if (loadState != null) {
            LoadStatusBindings.setStatus(loadStatusLayout, loadState.get());
        }
        // An expanded header swaps the folded block (layoutMainBusiness) for the full tag list
        // flMainBusiness2 and shows the retract text; a folded header does the reverse and shows
        // the open text.
        boolean headerOpen = headerExpanded != null && headerExpanded.get();
        layoutMainBusiness.setVisibility(headerOpen ? View.GONE : View.VISIBLE);
        flMainBusiness2.setVisibility(headerOpen ? View.VISIBLE : View.GONE);
        tvHeaderToggle.setText(headerOpen ? R.string.txt_company_address_retract : R.string.txt_company_address_open);
        // An open footer only adds layoutFooterMore; nothing is swapped out.
        boolean footerOpen = footerExpanded != null && footerExpanded.get();
        layoutFooterMore.setVisibility(footerOpen ? View.VISIBLE : View.GONE);
        tvFooterToggle.setText(footerOpen ? R.string.txt_company_address_retract : R.string.txt_company_address_open);

        CompanyHeaderInfoEntity d = data;
        // Shared fallback for the registration fields and the introduction.
        String none = getRoot().getContext().getString(R.string.txt_item_nothing);
        // Without data the head texts keep their previous values; only the folds, the load state
        // and the clicks are updated.
        if (d != null) {
            tvCompanyName.setText(d.getCompanyName());
            tvRegStatus.setText(d.getRegStatus());
            // Registration status has no fallback text: an empty value hides the view instead.
            tvRegStatus.setVisibility(TextUtils.isEmpty(d.getRegStatus()) ? View.GONE : View.VISIBLE);
            tvLegalPerson.setText(orDefault(d.getLegalPersonName(), none));
            tvRegCapital.setText(orDefault(d.getRegCapital(), none));
            tvEstablish.setText(orDefault(d.getEstiblishTime(), none));
            tvCreditCode.setText(orDefault(d.getCreditCode(), none));
            // Address and official site each use their own empty-value string rather than the
            // shared one.
            tvAddress.setText(orDefault(d.getAddress(), getRoot().getContext().getString(R.string.txt_address_null)));
            tvIntroduction.setText(orDefault(d.getIntroduction(), none));
            tvLink.setText(orDefault(d.getOfficialUrl(), getRoot().getContext().getString(R.string.txt_url_null)));
            // Only whether an enterprise form URL is present matters here: the view is hidden when
            // it is empty, and enterFormCommand handles the click.
            tvEnterForm.setVisibility(TextUtils.isEmpty(d.getEnterFormUrl()) ? View.GONE : View.VISIBLE);
        }

        // Commands are re-attached on every pass, even when the view model is unchanged, and a
        // null model attaches null commands.
        ClickBindingAdapter.onClickCommand(tvIntroduction, vm == null ? null : vm.introCommand, false);
        ClickBindingAdapter.onClickCommand(tvHeaderToggle, vm == null ? null : vm.headerToggleCommand, false);
        ClickBindingAdapter.onClickCommand(tvFooterToggle, vm == null ? null : vm.footerToggleCommand, false);
        ClickBindingAdapter.onClickCommand(tvEnterpriseBg, vm == null ? null : vm.enterPriseToggleCommand, false);
        ClickBindingAdapter.onClickCommand(tvProductBusiness, vm == null ? null : vm.productToggleCommand, false);
        ClickBindingAdapter.onClickCommand(tvEnterForm, vm == null ? null : vm.enterFormCommand, false);
        ClickBindingAdapter.onClickCommand(tvLink, vm == null ? null : vm.officialUrlCommand, false);
    }
}
