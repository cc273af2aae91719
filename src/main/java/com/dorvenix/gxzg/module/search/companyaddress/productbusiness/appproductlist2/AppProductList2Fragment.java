/*
 * Shows the full list of a company's app products under the app-product toolbar title. The company
 * is not passed to this fragment directly. The view model fills companyInfo from the arguments
 * during loadData, and a property callback forwards each new value to the adapter. Item taps open
 * that product's detail through the view model.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist2;

import androidx.databinding.Observable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.CompanyProductListEntity;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist.AppProductListAdapter;

import unnamed.ItemAdapter;

/**
 * app 商品列表
 */
public class AppProductList2Fragment extends BaseRecyclerFragment<CompanyProductListEntity, AppProductList2ViewModel> {
    private AppProductListAdapter appProductListAdapter;

    @Override
    public ItemAdapter<CompanyProductListEntity> getAdapter() {
        // Kept in a field so the companyInfo callback can pass the company entity to it.
        appProductListAdapter = new AppProductListAdapter(getContext(), 2);
        return appProductListAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_app_product);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A change callback rather than a one-off set, because loadData assigns companyInfo on
        // every call.
        viewModel.companyInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                appProductListAdapter.setData(viewModel.companyInfo.get());
            }
        });
    }

    @Override
    protected void onClick(CompanyProductListEntity item, int position) {
        super.onClick(item, position);
        viewModel.getProductDetail(item);
    }


}
