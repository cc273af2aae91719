/*
 * Shows a company's certification entries in a four-column grid. The entries are handed in, not
 * fetched here: refresh and load-more are switched off, and initData sets the load status to 12. A
 * caller then passes the list to setData, which appends it to the view model's items and sets the
 * status to 11.
 */
package com.dorvenix.gxzg.module.search.companyaddress.official;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;

import java.util.List;

import unnamed.ItemAdapter;

/**
 * 企业证书资质
 */
public class OfficialFragment extends BaseRecyclerFragment<CompanyHeaderInfoEntity.AttestationBean, OfficialViewModel> {


    @Override
    public void initParam() {
        super.initParam();
        // Set after super.initParam, so true replaces whatever the base setup chose.
        isVisibleToUser=true;
    }

    @Override
    public ItemAdapter<CompanyHeaderInfoEntity.AttestationBean> getAdapter() {
        return new OfficialAdapter(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.setAutoLoadMore(false);
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setEnableRefresh(false);
        viewModel.loadStatus.set(12);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(),4);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    public void setData(List<CompanyHeaderInfoEntity.AttestationBean> data) {
        // Appends rather than replaces, so calling setData twice with the same list shows each
        // entry twice.
        viewModel.items.addAll(data);
        viewModel.loadStatus.set(11);
    }
}
