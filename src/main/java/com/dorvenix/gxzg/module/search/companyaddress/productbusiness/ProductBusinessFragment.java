/*
 * Hosts the product-business section of a company page. It puts an AppProductListFragment preview
 * into the ftAppProductList container, binds the company entity to the layout and view model, and
 * switches between the empty and product layouts when a ProductBusinessEvent arrives. setData
 * replaces the entity and reruns initData, initViewObservable and EventBus registration, so the
 * preview, binding and view model all pick up the new company. Tapping the product area opens the
 * full list only after an event has reported a nonzero count.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.ProductBusinessEvent;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist.AppProductListFragment;
import com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist2.AppProductList2Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.ProductBusinessBinding;

public class ProductBusinessFragment extends BaseBindingFragment<ProductBusinessBinding, ProductBusinessViewModel> {

    private AppProductListFragment appProductListFragment;
    /**
     * Starts as an empty entity so initViewObservable has something to bind before setData
     * supplies the real company.
     */
    private CompanyHeaderInfoEntity mCompanyHeaderInfoEntity = new CompanyHeaderInfoEntity();
    /**
     * Changed only by onProductBusinessEvent, so taps before the first event do nothing.
     */
    private boolean hasProducts = false;

    @Override
    public void initData() {
        super.initData();
        // Reuses a child already held in the container, so rerunning initData from setData does
        // not add a second preview.
        appProductListFragment = (AppProductListFragment) getChildFragmentManager().findFragmentById(R.id.ftAppProductList);
        if (appProductListFragment == null) {
            appProductListFragment = new AppProductListFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), appProductListFragment, R.id.ftAppProductList);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.companyInfo.set(mCompanyHeaderInfoEntity);
        // Forwards the entity to the preview; if the preview's view model already exists, this
        // also reloads its first page.
        appProductListFragment.setData(mCompanyHeaderInfoEntity);

        binding.setData(mCompanyHeaderInfoEntity);
        binding.layoutAppProduct.setOnClickListener(v -> {
            if (!hasProducts) {
                // 无商品时不跳转
                return;
            }
            Bundle bundle = new Bundle();
            // The key must match the one AppProductList2ViewModel.loadData reads the entity back
            // from.
            bundle.putSerializable("KEY_COMPANY_INFO_ENTITY", mCompanyHeaderInfoEntity);
            viewModel.startContainerActivity(AppProductList2Fragment.class.getCanonicalName(), bundle);
        });
    }

    public void setData(CompanyHeaderInfoEntity companyInfo) {
        mCompanyHeaderInfoEntity = companyInfo;
        initData();
        initViewObservable();
        registerEventBus();
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductBusinessEvent(ProductBusinessEvent event) {
        // An event that arrives while the view model is null is dropped entirely, including the
        // count and date texts.
        if (viewModel != null) {
            if (event.count == 0) {
                hasProducts = false;
                binding.emptyLayout.setVisibility(View.VISIBLE);
                viewModel.visibilityState.visible.set(false);
                binding.productLayout.setVisibility(View.GONE);
            } else {
                hasProducts = true;
                binding.emptyLayout.setVisibility(View.GONE);
                binding.productLayout.setVisibility(View.VISIBLE);
                viewModel.visibilityState.visible.set(true);
            }
            // Filled for both branches, so a count of 0 still writes 0 into the product-count
            // text.
            binding.tvProductCount.setText(getString(R.string.txt_product, event.count));
            binding.tvEndDate.setText(getString(R.string.txt_item_end_date, event.time));
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_product_business;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
