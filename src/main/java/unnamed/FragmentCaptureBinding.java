/*
 * Drives the scan screen's views from CaptureViewModel. setViewMode or setVariable stores the
 * model and marks the binding dirty. executeBindings then attaches the five click commands,
 * registers the four observable fields as local fields 0 to 3 and copies their values onto the
 * torch icon, the tips panel, the no-code mark and the tips text. Any change to those fields comes
 * back through onFieldChange and schedules another pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.capture.CaptureViewModel;

/**
 * Binding of layout/fragment_capture (the scan screen): back, the two gallery buttons, the torch
 * (selected while on), help (shows or hides the scan tips), the tips text and the no-code mark.
 */
public class FragmentCaptureBinding extends CaptureFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout bottomLayout;
    private final ImageView error;
    private final LinearLayout hintLayout;
    private final TextView hintText;
    /**
     * The view model whose click commands are currently attached; later passes compare against it
     * to skip re-binding the clicks.
     */
    private CaptureViewModel boundClicks;
    private boolean dirty;

    static {
        sViewsWithIds.put(R.id.backImage, 1);
        sViewsWithIds.put(R.id.scanLayout, 2);
        sViewsWithIds.put(R.id.bottomLayout, 3);
        sViewsWithIds.put(R.id.surfaceView, 4);
        sViewsWithIds.put(R.id.albumImage, 5);
        sViewsWithIds.put(R.id.lightImage, 6);
        sViewsWithIds.put(R.id.galleryImage, 7);
        sViewsWithIds.put(R.id.error, 8);
        sViewsWithIds.put(R.id.helpImage, 9);
        sViewsWithIds.put(R.id.hintLayout, 10);
        sViewsWithIds.put(R.id.hintText, 11);
    }

    public FragmentCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 and the eleven mapped ids at 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 matches the four updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[3], (SurfaceView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (ImageView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11]);
        bottomLayout = (RelativeLayout) bindings[3];
        error = (ImageView) bindings[8];
        hintLayout = (LinearLayout) bindings[10];
        hintText = (TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewMode(CaptureViewModel viewMode) {
        this.viewModel = viewMode;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 5) {
            return false;
        }
        setViewMode((CaptureViewModel) variable);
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
        // A change to any registered field marks the binding dirty and returns true, so the
        // binding framework schedules another executeBindings.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        CaptureViewModel vm = viewModel;
        // Clicks are re-attached only when the view model has changed. For example, when lightOn
        // flips on the same model, this block is skipped and only the views below are updated. A
        // null model always runs this block, passing null commands.
        if (boundClicks != vm || vm == null) {
            boundClicks = vm;
            ClickBindingAdapter.onClickCommand(backImage, vm == null ? null : vm.backCommand, false);
            ClickBindingAdapter.onClickCommand(albumImage, vm == null ? null : vm.albumCommand, false);
            // The gallery button and the album button share albumCommand.
            ClickBindingAdapter.onClickCommand(galleryImage, vm == null ? null : vm.albumCommand, false);
            ClickBindingAdapter.onClickCommand(lightImage, vm == null ? null : vm.lightCommand, false);
            ClickBindingAdapter.onClickCommand(helpImage, vm == null ? null : vm.helpCommand, false);
        }
        // Without a view model nothing is registered, and the views keep whatever the last pass
        // set.
        if (vm == null) {
            return;
        }
        // Registering on every pass ties slots 0 to 3 to the current model's fields, and a new
        // model's fields replace the old listeners.
        updateRegistration(0, vm.lightOn);
        updateRegistration(1, vm.hintVisible);
        updateRegistration(2, vm.errorVisible);
        updateRegistration(3, vm.hintText);
        // lightOn drives both the selected state and the drawable: true shows ic_capture_light_on,
        // false shows ic_capture_light_off.
        lightImage.setSelected(vm.lightOn.get());
        lightImage.setImageResource(vm.lightOn.get() ? R.drawable.ic_capture_light_on : R.drawable.ic_capture_light_off);
        // GONE rather than INVISIBLE, so the hidden tips take no space.
        hintLayout.setVisibility(vm.hintVisible.get() ? View.VISIBLE : View.GONE);
        error.setVisibility(vm.errorVisible.get() ? View.VISIBLE : View.GONE);
        hintText.setText(vm.hintText.get());
    }
}
