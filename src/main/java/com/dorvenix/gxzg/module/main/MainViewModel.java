/*
 * Exposes the tab event through the uiChange holder so the main screen can observe it; this view
 * model never posts to it itself.
 */
package com.dorvenix.gxzg.module.main;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.SingleLiveEvent;

/**
 * View model of the main tabs: checkedTabEvent carries the id of the tab button to select.
 */
public class MainViewModel extends BaseViewModel {
    public final UIChangeObservable uiChange = new UIChangeObservable();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public static class UIChangeObservable {
        public final SingleLiveEvent<Integer> checkedTabEvent = new SingleLiveEvent<>();
    }
}
