/*
 * Shows a list of AdEntity items under the special-hot title, with paging and loading driven by
 * BaseRecyclerFragment and SpecialHotListViewModel; tapping an item hands it to the view model,
 * which opens the item's URL.
 */
package com.dorvenix.gxzg.module.buy.special;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.repository.model.AdEntity;

import unnamed.ItemAdapter;

/**
 * 采购hot页面
 */
public class SpecialHotListFragment extends BaseRecyclerFragment<AdEntity, SpecialHotListViewModel> {


    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        getToolBar().setTitle(R.string.txt_buy_special_hot);
    }

    @Override
    protected void onClick(AdEntity ad, int position) {
        super.onClick(ad, position);
        // Opens the ad's URL in a web page through SpecialHotListViewModel.doStart.
        viewModel.doStart(ad);
    }

    @Override
    public ItemAdapter<AdEntity> getAdapter() {
        return new SpecialHotListAdapter(getContext(), 2);

    }

}
