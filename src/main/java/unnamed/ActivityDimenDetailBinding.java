/*
 * Fills the detail page from a DimenDetailViewModel and keeps it in step with the model.
 * executeBindings registers the model's eight observable fields and its contentList, then writes
 * visibilities, texts, the domain state and the list in one pass. A change in any of them reaches
 * onFieldChange, which flags the whole page and asks for another pass. The single flag is read and
 * written under the binding's lock, because invalidateAll, onFieldChange and executeBindings all
 * touch it.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.dimen.detail.DimenDetailViewModel;

/**
 * Binding of layout/activity_dimen_detail: the certificate section (types 3 and 7) with the
 * drugstore web site (type 7, tap opens it), the key/value rows of contentList and the data source.
 */
public class ActivityDimenDetailBinding extends DimenDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * True while a rebind is pending; set by invalidateAll and by any field change, and cleared
     * when executeBindings starts.
     */
    private boolean all;

    static {
        sViewsWithIds.put(R.id.rvContent, 1);
        sViewsWithIds.put(R.id.extraLayout, 2);
        sViewsWithIds.put(R.id.siteNameText, 3);
        sViewsWithIds.put(R.id.mainText, 4);
        sViewsWithIds.put(R.id.certNoText, 5);
        sViewsWithIds.put(R.id.drugStoreLayout, 6);
        sViewsWithIds.put(R.id.domainUrlText, 7);
        sViewsWithIds.put(R.id.domainStateText, 8);
        sViewsWithIds.put(R.id.dataSourcesText, 9);
    }

    private final View extraLayout;
    private final TextView siteNameText;
    private final TextView mainText;
    private final TextView certNoText;
    private final View drugStoreLayout;
    private final TextView domainUrlText;
    private final TextView domainStateText;
    private final TextView dataSourcesText;

    public ActivityDimenDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityDimenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (RecyclerView) bindings[1]);
        extraLayout = (View) bindings[2];
        siteNameText = (TextView) bindings[3];
        mainText = (TextView) bindings[4];
        certNoText = (TextView) bindings[5];
        drugStoreLayout = (View) bindings[6];
        domainUrlText = (TextView) bindings[7];
        domainStateText = (TextView) bindings[8];
        dataSourcesText = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DimenDetailViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 sets the model.
        if (variableId != 11) {
            return false;
        }
        setViewModel((DimenDetailViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            all = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return all;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every watched field feeds a text or a visibility: the whole page is rebound.
        synchronized (this) {
            all = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the model is read, so a change that lands during this pass flags
            // another pass.
            all = false;
        }
        DimenDetailViewModel vm = viewModel;
        // Without a model the views keep whatever they last showed, and no field is registered
        // anew.
        if (vm == null) {
            return;
        }
        Observable[] watched = {vm.certNo, vm.siteName, vm.mainText, vm.domainUrl, vm.dataSources,
                vm.domainStateValid, vm.drugStoreVisibility, vm.extraVisibility};
        // Slots 0 to 7 follow the array order and contentList takes slot 8; re-registering on each
        // pass moves the watch to the current model's fields.
        for (int i = 0; i < watched.length; i++) {
            updateRegistration(i, watched[i]);
        }
        updateRegistration(watched.length, vm.contentList);
        extraLayout.setVisibility(vm.extraVisibility.get());
        drugStoreLayout.setVisibility(vm.drugStoreVisibility.get());
        TextBindingAdapter.setText(siteNameText, vm.siteName.get());
        TextBindingAdapter.setText(mainText, vm.mainText.get());
        TextBindingAdapter.setText(certNoText, vm.certNo.get());
        TextBindingAdapter.setText(domainUrlText, vm.domainUrl.get());
        ClickBindingAdapter.onClickCommand(domainUrlText, vm.openWebCommand, true);
        boolean valid = vm.domainStateValid.get();
        // True gives the valid text in green; false gives the invalid text in red.
        domainStateText.setText(valid ? R.string.txt_dimen_detail_domain_valid : R.string.txt_dimen_detail_domain_invalid);
        domainStateText.setTextColor(ContextCompat.getColor(domainStateText.getContext(), valid ? R.color.green : R.color.red));
        String source = vm.dataSources.get();
        // An empty source hides the line, yet its text is still formatted from the string
        // resource.
        dataSourcesText.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
        dataSourcesText.setText(dataSourcesText.getContext().getString(R.string.txt_dimen_detail_data_source, source));
        // The list is reset from contentList on every pass, including passes caused only by a text
        // field changing.
        RecyclerViewBindings.resetItems(rvContent, vm.contentList);
    }
}
