/*
 * Binds the attestation web page's notice strip to WebViewAttestationModel. The web view and the
 * strip itself go to the WebViewAttestationBinding superclass. This class keeps only the strip's
 * two buttons and gives them the view model's commands on each pass. Observable fields are never
 * followed, so only setViewModel, setVariable or invalidateAll starts a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewAttestationModel;

/**
 * Binding of layout/fragment_webview_attestation: the web view under a notice strip for pages of
 * other sites; the strip's close button runs showMaskCommand (the page then hides the strip), its
 * "feedback" link feedBackCommand.
 */
public class FragmentWebviewAttestationBinding extends WebViewAttestationBinding {
    /**
     * Slots: 1 the web view, 2 the notice strip, 3 and 4 its buttons; slot 0 is the root, hence 5
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View noticeFeedback;
    private final View noticeClose;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.noticeLayout, 2);
        sViewsWithIds.put(R.id.noticeFeedback, 3);
        sViewsWithIds.put(R.id.noticeClose, 4);
    }

    public FragmentWebviewAttestationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWebviewAttestationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast and handed to the superclass, which holds the web view and the
        // strip.
        super(bindingComponent, root, 0, (WebView) bindings[1], (View) bindings[2]);
        noticeFeedback = (View) bindings[3];
        noticeClose = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WebViewAttestationModel viewModel) {
        // viewModel is the superclass's field; executeBindings reads it back when the scheduled
        // pass runs.
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * The page passes its view model as variable 5 (viewMode); 11 (viewModel) is taken too.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both ids lead to the same setter, so the page may bind under either name; any other id
        // returns false.
        if (variableId != 5 && variableId != 11) {
            return false;
        }
        setViewModel((WebViewAttestationModel) variable);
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
        // Returning false means no observed field can ask for a rebind; none is registered anyway
        // (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so an invalidation during the pass schedules another.
        dirty = false;
        WebViewAttestationModel vm = viewModel;
        // With a null view model both buttons get null commands.
        ClickBindingAdapter.onClickCommand(noticeClose, vm == null ? null : vm.showMaskCommand, false);
        ClickBindingAdapter.onClickCommand(noticeFeedback, vm == null ? null : vm.feedBackCommand, false);
    }
}
