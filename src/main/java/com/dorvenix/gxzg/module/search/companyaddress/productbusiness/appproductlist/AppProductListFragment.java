/*
 * Shows a short preview of a company's app products inside ProductBusinessFragment. setData stores
 * the entity it is given. If the view model already exists, setData also pushes the entity to the
 * view model and adapter and reloads the first page. Otherwise the entity is applied only when
 * initViewObservable runs. Tapping an item asks the view model to open that product's detail.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist;

import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;

import unnamed.RecyclerRefreshV2Binding;
import unnamed.ItemAdapter;

/**
 * app 商品列表
 */
public class AppProductListFragment extends BaseRecyclerFragmentV2<CompanyProductListEntity, AppProductListViewModel> {
    private AppProductListAdapter appProductListAdapter;
    private CompanyHeaderInfoEntity mCompanyHeaderInfoEntity = new CompanyHeaderInfoEntity();

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<CompanyProductListEntity> getAdapter() {
        // Kept in a field because initViewObservable and setData both hand the company entity to
        // this adapter after creation.
        appProductListAdapter = new AppProductListAdapter(getContext(), 0);
        return appProductListAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.companyInfo.set(mCompanyHeaderInfoEntity);
        // Uses the entity stored by the last setData call, or the empty one if setData has not run
        // yet.
        appProductListAdapter.setData(mCompanyHeaderInfoEntity);
    }

    @Override
    protected void onClick(CompanyProductListEntity item, int position) {
        super.onClick(item, position);
        viewModel.getProductDetail(item);
    }

    public void setData(CompanyHeaderInfoEntity companyInfo) {
        mCompanyHeaderInfoEntity = companyInfo;
        // The preview was made before the company was known: load the real company's products.
        if (viewModel != null) {
            viewModel.companyInfo.set(companyInfo);
            appProductListAdapter.setData(companyInfo);
            viewModel.loadData(false);
        }
    }
}
