/*
 * Shows a searchable product list driven by BuyProductListViewModel. The view model's keyword is
 * forwarded to the adapter, and tapped items open product details.
 */
package com.dorvenix.gxzg.module.buy.product;

import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.BuyProductListEntity;

import unnamed.ItemAdapter;

/**
 * @desc 采购商产品列表
 */
public class BuyProductListFragment
    extends BaseRecyclerFragment<BuyProductListEntity, BuyProductListViewModel> {

  private BuyProductListAdapter adapter;

  @Override
  public ItemAdapter<BuyProductListEntity> getAdapter() {
    adapter = new BuyProductListAdapter(getContext(), 2);
    return adapter;
  }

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
    viewModel.keyWord.observe(this, keyword -> {
      adapter.setKeyWord(keyword);
    });

  }

  @Override
  protected void onClick(BuyProductListEntity data, int position) {
    super.onClick(data, position);
    viewModel.getProductDetail(data);
  }

  /**
   * Called by the search activity when a type is chosen. Before the view model exists the call
   * does nothing, so that type change is lost.
   */
  public void setType(String type){
    if (viewModel != null){
      viewModel.setType(type);
    }
  }
}
