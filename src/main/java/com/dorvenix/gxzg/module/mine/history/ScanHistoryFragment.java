/*
 * Host screen for the scan history. It places a ScanHistoryListFragment into the flContainer child
 * slot and gives the view model a reference to it. It also reshapes the toolbar whenever the view
 * model's toolbarVisibility changes.
 */
package com.dorvenix.gxzg.module.mine.history;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import unnamed.DialogUtils;
import unnamed.ScanHistoryBinding;

/**
 * 扫码历史
 */
@Deprecated
public class ScanHistoryFragment extends BaseBindingFragment<ScanHistoryBinding, ScanHistoryViewModel> {

    private ScanHistoryListFragment mListFragment;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_scan_history;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_title_scan_history);
        // The lookup comes first, so a list fragment the child FragmentManager already holds is
        // reused. The view model receives the reference only when a new fragment is created here.
        mListFragment = (ScanHistoryListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (mListFragment == null) {
            mListFragment = new ScanHistoryListFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), mListFragment, R.id.flContainer);
            viewModel.setListFragment(mListFragment);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.toolbarVisibility.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // GONE, the initial value, shows the title and navigation with the right-hand
                // action. Any other value clears the title, hides navigation and shows only the
                // left-hand action.
                if (viewModel.toolbarVisibility.get() == View.GONE) {
                    getToolBar().setTitle(R.string.txt_title_scan_history)
                            .showNavigation(true)
                            .setLeftActionVisible(View.GONE)
                            .setActionVisible(View.VISIBLE);
                } else {
                    getToolBar().setTitle("")
                            .showNavigation(false)
                            .setLeftActionVisible(View.VISIBLE)
                            .setActionVisible(View.GONE);
                }
            }
        });
    }
}
