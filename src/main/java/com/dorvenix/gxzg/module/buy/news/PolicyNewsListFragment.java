/*
 * Lists ad entries for the buyer news section on a white background, with data from
 * PolicyNewsListViewModel. Tapping an entry asks the view model to open its URL in a web view
 * container.
 */
package com.dorvenix.gxzg.module.buy.news;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.repository.model.AdEntity;

import unnamed.ItemAdapter;

/**
 * @desc 采购商资讯列表
 */
public class PolicyNewsListFragment extends BaseRecyclerFragmentV2<AdEntity, PolicyNewsListViewModel> {

    private PolicyNewsListAdapter policyNewsListAdapter;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public ItemAdapter<AdEntity> getAdapter() {
        policyNewsListAdapter = new PolicyNewsListAdapter(getContext());
        return policyNewsListAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        binding.getRoot().setBackgroundResource(R.color.white);
        binding.getRoot().setFocusableInTouchMode(false);
        binding.getRoot().requestFocus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onClick(AdEntity data, int position) {
        super.onClick(data, position);
        // Both the entry and its position go to the view model, whose doStart builds the web view
        // arguments from the entry's URL alone.
        viewModel.doStart(data, position);
    }
}
