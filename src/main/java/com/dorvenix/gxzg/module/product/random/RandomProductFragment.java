/*
 * Shows a grid of random products in two columns, with pull-to-refresh, load-more and nested
 * scrolling turned off, so the grid is filled by a single load. Tapping an item opens that
 * product's detail through PriceHelper.
 */
package com.dorvenix.gxzg.module.product.random;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.RandomProductEntity;
import com.dorvenix.gxzg.ui.widget.GridInset;

import unnamed.PriceHelper;
import unnamed.ItemAdapter;

public class RandomProductFragment extends BaseRecyclerFragment<RandomProductEntity, RandomProductViewModel> {
    @Override
    public ItemAdapter<RandomProductEntity> getAdapter() {
        return new RandomProductAdapter(getContext());
    }

    @Override
    public void initParam() {
        super.initParam();
        // Set after super.initParam, so this value replaces whatever the base class set.
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        // Load-more and refresh are both disabled, so the only load is the one started by the base
        // class.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.loadStatusLayout.fixCoordinatorLayout();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Its span count of 2 must match the 2 given to GridInset below, or the insets won't line
        // up with the columns.
        return new GridLayoutManager(getContext(), 2);
    }


    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new GridInset(2, 20, false);
    }

    @Override
    protected void onClick(RandomProductEntity entity, int position) {
        super.onClick(entity, position);
        // Only the product id is known here, so the barcode and barcode type are passed as empty
        // strings.
        PriceHelper.getInstance().goDetail(viewModel, entity.id, "", "");
    }
}
