/*
 * Holds toolbar state for the scan history host and a reference to its list fragment.
 * toggleVisibilityCommand flips toolbarVisibility, which ScanHistoryFragment observes. delCommand
 * and favCommand forward to the list fragment and do nothing until setListFragment has been
 * called.
 */
package com.dorvenix.gxzg.module.mine.history;

import android.app.Application;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

/**
 * 扫码历史
 */
public class ScanHistoryViewModel extends BaseViewModel {

    private ScanHistoryListFragment listFragment;

    /**
     * Starts as GONE, which the host shows as the titled toolbar.
     */
    public ObservableInt toolbarVisibility = new ObservableInt(View.GONE);

    @Deprecated
    public final BindingCommand toggleVisibilityCommand = new BindingCommand<>(() -> {
        if (toolbarVisibility.get() == View.GONE) {
            toolbarVisibility.set(View.VISIBLE);
        } else {
            toolbarVisibility.set(View.GONE);
        }
    });

    @Deprecated
    public final BindingCommand delCommand = new BindingCommand<>(() -> {
        if (this.listFragment != null) {
            listFragment.doDel();
        }
    });

    @Deprecated
    public final BindingCommand favCommand = new BindingCommand<>(() -> {
        if (listFragment != null) {
            listFragment.doFav();
        }
    });

    public void setListFragment(ScanHistoryListFragment fragment) {
        this.listFragment = fragment;
    }


    public ScanHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
