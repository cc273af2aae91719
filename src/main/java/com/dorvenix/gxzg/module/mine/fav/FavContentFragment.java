/*
 * Hosts one group list in the fl_group container. On setup it hides the toolbar and adds a
 * FavGroupFragment only when the child fragment manager holds none there. That fragment gets this
 * fragment's own arguments, so the focus type set by FavFragment reaches the group list unchanged.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import unnamed.FavContentBinding;
import unnamed.DialogUtils;

public class FavContentFragment extends BaseBindingFragment<FavContentBinding, FavContentViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_fav_content;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();

        getToolBar().hideToolBar();

        FavGroupFragment favGroupFragment = (FavGroupFragment) getChildFragmentManager()
                .findFragmentById(R.id.fl_group);

        // A group fragment that was already restored into fl_group after recreation is reused
        // here, so a second list is not stacked in the same container.
        if (favGroupFragment == null) {
            favGroupFragment = new FavGroupFragment();
            favGroupFragment.setArguments(getArguments());
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), favGroupFragment, R.id.fl_group);
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


}
