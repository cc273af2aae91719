/*
 * Holds the search box's state and commands for the search screen. Searching sets keyword, which
 * SearchFragment observes and turns into a RefreshEvent. Clearing or emptying the box posts a
 * RefreshEvent with an empty key directly. Incoming events come back through onEvent, which
 * updates keyLength and adopts new non-empty keys. The remaining commands scan with the camera
 * after a permission request or go back to MainActivity.
 */
package com.dorvenix.gxzg.module.search;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.main.MainActivity;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;
import unnamed.SingleLiveEvent;

public class SearchViewModel extends BaseViewModel {

    /**
     * Single-delivery event for the search keyword; SearchFragment observes it, and searchCommand,
     * clearCommand and onEvent set it.
     */
    public final SingleLiveEvent<String> keyword = new SingleLiveEvent<>();
    public final ObservableInt keyLength = new ObservableInt(0);

    public BindingCommand clearCommand;
    public BindingCommand<String> textChangedCommand;
    public BindingCommand scanCommand;
    public BindingCommand backCommand;

    public BindingCommand<String> searchCommand;

    public SearchViewModel(@NonNull Application application) {
        super(application);

        clearCommand = new BindingCommand(() -> {
            // Setting an empty value makes the fragment clear the box without posting, so the
            // empty-key event is posted here; through onEvent it resets keyLength to 0.
            keyword.setValue("");
            RefreshEvent event = new RefreshEvent();
            event.key = "";
            EventBus.getDefault().post(event);
        });

        textChangedCommand = new BindingCommand<>(s -> {
            // Only an emptied box posts an event; typed text searches nothing until searchCommand
            // runs.
            if (TextUtils.isEmpty(s)) {
                RefreshEvent event = new RefreshEvent();
                event.key = "";
                EventBus.getDefault().post(event);
            }
        });

        // Camera and storage permissions are requested together. If they are granted the capture
        // screen opens in a container activity; otherwise a message dialog explains the denial.
        scanCommand = new BindingCommand(() -> PermissionHelper.request(getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());
            }

            @Override
            public void onDenied() {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setContent(getString(R.string.txt_dialog_permission_denied));
                DialogUtils.showDialog(getLifecycleProvider(), messageDialog);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE));

        backCommand = new BindingCommand(() -> {
            startActivity(MainActivity.class);
            finish();
        });

        searchCommand = new BindingCommand<>(s -> {
            keyword.setValue(s);
            hideSoftInput();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    private void hideSoftInput() {
        // Does nothing unless the lifecycle provider is a Fragment. The keyboard is hidden only
        // when the input method is active and the activity has a focused view whose window token
        // can be used.
        if (getLifecycleProvider() instanceof Fragment) {
            View view = ((Fragment) getLifecycleProvider()).getActivity().getCurrentFocus();

            InputMethodManager imm = (InputMethodManager) ((Fragment) getLifecycleProvider()).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && view != null) {
                imm.hideSoftInputFromWindow(
                        view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void onEvent(RefreshEvent event) {
        // keyLength follows every key, an emptied box included; keyword skips empty keys and the
        // current key, which ends the round trip in which the observer posts an event carrying the
        // same key. keyLength is updated only here.
        keyLength.set(event.key == null ? 0 : event.key.length());
        if (!TextUtils.isEmpty(event.key) && !event.key.equals(keyword.getValue())) {
            keyword.setValue(event.key);
        }
    }
}
