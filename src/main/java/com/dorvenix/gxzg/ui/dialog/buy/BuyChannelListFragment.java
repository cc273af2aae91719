/*
 * Lists a product's purchase channels in a recycler list and passes a tapped channel to
 * BuyChannelListViewModel.doStart, which opens its URL in a web page.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;

import unnamed.ItemAdapter;

public class BuyChannelListFragment extends BaseRecyclerFragmentV2<BuyProductChannelEntity.ChannelListBean, BuyChannelListViewModel> {

    private ChannelListAdapter adapter;

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<BuyProductChannelEntity.ChannelListBean> getAdapter() {
        // A new adapter is built on every call; the field keeps the latest one.
        adapter = new ChannelListAdapter(getContext());
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onClick(BuyProductChannelEntity.ChannelListBean item, int position) {
        super.onClick(item, position);
        viewModel.doStart(item);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
