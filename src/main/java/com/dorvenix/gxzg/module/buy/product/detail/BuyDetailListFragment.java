/*
 * Shows the detail rows for one purchase product as a recycler list. A base fragment builds the
 * list from `getAdapter` and drives the paired `BuyDetailListViewModel`. Tapping a row hands that
 * row to the view model, which may fetch more data and open an information dialog.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;

import unnamed.ItemAdapter;

public class BuyDetailListFragment extends BaseRecyclerFragmentV2<BuyProductDetailListEntity, BuyDetailListViewModel> {


    private BuyDetailListAdapter adapter;
    @Override
    public ItemAdapter<BuyProductDetailListEntity> getAdapter() {
        // The adapter is kept in a field as well as returned, so this fragment holds the instance
        // the base class renders with.
        adapter = new BuyDetailListAdapter(getContext(), 2);
        return adapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Runs after the base setup, so the visibility flag is true whatever the base set it to.
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    protected void onClick(BuyProductDetailListEntity buyProductDetailListEntity, int position) {
        super.onClick(buyProductDetailListEntity, position);
        // The base click handling runs first, then the view model looks up extra information for
        // the tapped row.
        viewModel.getProductInfo(buyProductDetailListEntity);
    }
}
