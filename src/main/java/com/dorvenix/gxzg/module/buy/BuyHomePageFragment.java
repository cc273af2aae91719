/*
 * Hosts the buyer home screen. The toolbar is hidden, the list content is handed to a
 * BuyHomePageListFragment placed in the flContainer child slot, and tapping the search bar opens
 * BuyHistorySearchActivity. The paired view model is BuyHomePageViewModel, and this fragment loads
 * no data of its own.
 */
package com.dorvenix.gxzg.module.buy;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.module.buy.homepage.BuyHomePageListFragment;
import com.dorvenix.gxzg.module.buy.search.BuyHistorySearchActivity;

import unnamed.BuyHomePageBinding;
import unnamed.DialogUtils;

/**
 * @desc 采购商首页
 */
public class BuyHomePageFragment extends BaseBindingFragment<BuyHomePageBinding, BuyHomePageViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        // Assigned after super.initParam(), so it replaces any value the base sets there.
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().hideToolBar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A child fragment that the FragmentManager restored after recreation is reused here.
        // Adding a new one every time would stack a second list in the same container.
        BuyHomePageListFragment fragment = (BuyHomePageListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = new BuyHomePageListFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
        binding.llSearch.setOnClickListener((v) -> {
            startActivity(BuyHistorySearchActivity.class);
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_buy_home_page;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

}
