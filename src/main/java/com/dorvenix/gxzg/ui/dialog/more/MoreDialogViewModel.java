/*
 * Backs the menu popup: each BindingCommand calls the matching MoreActionListener method and then
 * closes the owning MoreDialog. The bound visibility is hidden when the fragment has arguments.
 */
package com.dorvenix.gxzg.ui.dialog.more;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class MoreDialogViewModel extends BaseViewModel {

    /**
     * Layout-bound state; loadData may set visibility to GONE, while enabled stays true here.
     */
    public final ObservableInt visibility = new ObservableInt(View.VISIBLE);
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    private MoreActionListener callback;

    public MoreDialogViewModel(@NonNull Application application) {
        super(application);
    }

    private void dismiss() {
        // dismissAllowingStateLoss avoids an IllegalStateException after state is saved. Nothing
        // is closed unless getFragment() is a MoreDialog.
        if (getFragment() instanceof MoreDialog) {
            ((MoreDialog) getFragment()).dismissAllowingStateLoss();
        }
    }

    /**
     * Set by MoreDialog.initData. Every command reads it at tap time, so a later call changes what
     * taps do.
     */
    public void setCallback(MoreActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Any non-null arguments bundle hides the bound views, whatever it holds; without
        // arguments they stay visible.
        Bundle bundle = getFragment().getArguments();
        if (bundle != null) {
            bundle.getInt("KEY_SEARCH_INDEX", 0);
            visibility.set(View.GONE);
        }
    }

    /**
     * Unlike the other commands, this one closes the dialog even when no listener is set.
     */
    public BindingCommand feedBackCommand = new BindingCommand(() -> {
        dismiss();
        if (null != callback) {
            callback.onFeedBack();
            dismiss();
        }
    });

    /**
     * With no listener set, the tap does nothing and the menu stays open; the next two commands
     * behave the same way.
     */
    public BindingCommand scanCommand = new BindingCommand(() -> {
        if (null != callback) {
            callback.onScan();
            dismiss();
        }
    });

    public BindingCommand searchCommand = new BindingCommand(() -> {
        if (null != callback) {
            callback.onSearch();
            dismiss();
        }
    });

    public BindingCommand errorCorrectionCommand = new BindingCommand(() -> {
        if (null != callback) {
            callback.onErrorCorrection();
            dismiss();
        }
    });

    public BindingCommand homepageCommand = new BindingCommand(() -> {
        if (null != callback) {
            callback.onHomepage();
            dismiss();
        }
    });
}
