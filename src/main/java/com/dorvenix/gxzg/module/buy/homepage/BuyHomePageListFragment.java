/*
 * Shows the buyer home list in a two-column grid backed by BuyHomePageListViewModel. The adapter
 * made in getAdapter is kept in a field, so the view-model callbacks can push the header entity
 * (homePage) and the current page number (pageData) into it. Tapping an item hands it to the view
 * model, which opens the product detail screen. The retry button reloads from the first page.
 */
package com.dorvenix.gxzg.module.buy.homepage;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;

import unnamed.ItemAdapter;

/**
 * @desc 采购商首页列表
 */
public class BuyHomePageListFragment
        extends BaseRecyclerFragment<BuyHotSearchListEntity, BuyHomePageListViewModel> {

    /**
     * Assigned in getAdapter. The observers below use it, so they rely on getAdapter having run
     * before homePage or pageData changes.
     */
    private BuyHomePageListAdapter buyHomePageListAdapter;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public ItemAdapter<BuyHotSearchListEntity> getAdapter() {
        buyHomePageListAdapter = new BuyHomePageListAdapter(getContext(), 3, viewModel);
        return buyHomePageListAdapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        binding.getRoot().setBackgroundResource(R.drawable.drawable_buy);
        binding.loadStatusLayout.setBtnText(R.string.custom_loading_retry);
        binding.loadStatusLayout.setBtnListener(view -> {
            // Status is reset before the reload. loadData(false) starts again at page 1 and also
            // refetches the header ads.
            binding.loadStatusLayout.setStatus(10);
            viewModel.loadData(false);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.homePage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                buyHomePageListAdapter.setNews(viewModel.homePage.get());
            }
        });
        viewModel.pageData.observe(this, page -> {
            buyHomePageListAdapter.setPage(page);
        });
    }

    @Override
    protected void onClick(BuyHotSearchListEntity data, int position) {
        super.onClick(data, position);
        viewModel.getProductDetail(data);
    }
}
