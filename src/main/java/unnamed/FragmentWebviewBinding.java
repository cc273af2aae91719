/*
 * Binds the in-app web page's progress strip to WebViewModel. The root layout, the X5WebView and
 * the strip are handed to the WebViewBinding superclass. This class keeps only the strip's close
 * and feedback buttons and gives them the view model's commands on each pass. No observable field
 * is followed, so a pass comes only from setViewModel, setVariable or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewModel;
import com.dorvenix.gxzg.ui.widget.X5WebView;

/**
 * Binding of the in-app web page (layout/fragment_web_view, and the same views in
 * layout/fragment_webview): the web view under a notice strip for pages of other sites. The
 * strip's close button runs showLoadingCommand (the page then hides the strip), its "feedback"
 * link feedBackCommand.
 */
public class FragmentWebviewBinding extends WebViewBinding {
    /**
     * Slots: 1 the web view, 2 the progress strip, 3 and 4 its buttons; slot 0 is the root
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View progressFeedback;
    private final View progressClose;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressView, 2);
        sViewsWithIds.put(R.id.progressFeedback, 3);
        sViewsWithIds.put(R.id.progressClose, 4);
    }

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other web bindings, the root (slot 0) also goes to the superclass, cast to
        // RelativeLayout, so the layout's root must be one.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (X5WebView) bindings[1], (View) bindings[2]);
        progressFeedback = (View) bindings[3];
        progressClose = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        // Stores the model in the superclass's field and schedules a pass that rebinds both
        // buttons.
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * The page passes its view model as variable 5 (viewMode); 11 (viewModel) is taken too.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both ids reach setViewModel, so the page may pass its model under either name; other ids
        // return false.
        if (variableId != 5 && variableId != 11) {
            return false;
        }
        setViewModel((WebViewModel) variable);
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
        // No field is observed (count 0 in the constructor), so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset before the view model is read, so a rebind requested mid-pass is kept.
        dirty = false;
        WebViewModel vm = viewModel;
        // While the view model is null, both buttons get null commands.
        ClickBindingAdapter.onClickCommand(progressClose, vm == null ? null : vm.showLoadingCommand, false);
        ClickBindingAdapter.onClickCommand(progressFeedback, vm == null ? null : vm.feedBackCommand, false);
    }
}
