/*
 * Binds the X5 web page's banner strip to WebViewModel. The Tencent X5 WebView and the strip go to
 * the WebViewX5Binding superclass. This class keeps only the strip's close and feedback buttons
 * and gives them the view model's commands on each pass. Nothing observable is followed, so a pass
 * comes only from setViewModel, setVariable or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewModel;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding of layout/fragment_webview_x5: the X5 web view under a notice strip for pages of other
 * sites; the strip's close button runs showLoadingCommand (the page then hides the strip), its
 * "feedback" link feedBackCommand.
 */
public class FragmentWebviewX5Binding extends WebViewX5Binding {
    /**
     * Slots: 1 the web view, 2 the banner strip, 3 and 4 its buttons; slot 0 is the root, hence 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View bannerFeedback;
    private final View bannerClose;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.bannerView, 2);
        sViewsWithIds.put(R.id.bannerFeedback, 3);
        sViewsWithIds.put(R.id.bannerClose, 4);
    }

    public FragmentWebviewX5Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentWebviewX5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the X5 WebView class, not the platform one, or the cast fails when the
        // binding is built.
        super(bindingComponent, root, 0, (WebView) bindings[1], (View) bindings[2]);
        bannerFeedback = (View) bindings[3];
        bannerClose = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(WebViewModel viewModel) {
        // Stores the model in the superclass's field; the scheduled pass reads it.
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * The page passes its view model as variable 5 (viewMode); 11 (viewModel) is taken too.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both ids go to the same setter; any other id returns false.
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
        // No field is registered (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a rebind requested during the pass is not lost.
        dirty = false;
        WebViewModel vm = viewModel;
        // A null view model binds null commands to both buttons.
        ClickBindingAdapter.onClickCommand(bannerClose, vm == null ? null : vm.showLoadingCommand, false);
        ClickBindingAdapter.onClickCommand(bannerFeedback, vm == null ? null : vm.feedBackCommand, false);
    }
}
