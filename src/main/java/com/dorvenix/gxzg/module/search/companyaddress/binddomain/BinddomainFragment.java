/*
 * Shows a plain list of strings in a recycler list with refresh and load-more switched off. The
 * host pushes the whole list in through setData, so the view model does not load it.
 */
package com.dorvenix.gxzg.module.search.companyaddress.binddomain;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;

import java.util.List;

import unnamed.ItemAdapter;

public class BinddomainFragment extends BaseRecyclerFragment<String, BinddomainViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        // Set after super.initParam() so this value overrides whatever the base setup left.
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<String> getAdapter() {
        return new BinddomainAdapter(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        // All three pull actions are off because rows arrive only through setData, never from a
        // pull gesture.
        binding.refreshLayout.setAutoLoadMore(false);
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Starts in load status 12; setData moves it to 11 once rows are added.
        viewModel.loadStatus.set(12);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_item_edf1f5));
        return divider;
    }

    public void setData(List<String> list) {
        // Appends rather than replaces, so two calls show both lists one after the other.
        viewModel.items.addAll(list);
        viewModel.loadStatus.set(11);
    }
}
