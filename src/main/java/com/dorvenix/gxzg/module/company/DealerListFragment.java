/*
 * Shows the dealers of a product and opens the price detail of a tapped dealer through the view
 * model. The KEY_IS_COMPANY argument switches on an embedded mode. In that mode the adapter hides
 * prices and the fragment is marked visible during parameter setup. The recycler view also stops
 * nested scrolling and gets a fixed size.
 */
package com.dorvenix.gxzg.module.company;

import android.os.Bundle;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.DealerEntity;

import unnamed.ItemAdapter;

public class DealerListFragment extends BaseRecyclerFragmentV2<DealerEntity, DealerListViewModel> {

    @Override
    public ItemAdapter<DealerEntity> getAdapter() {
        DealerAdapter dealerAdapter = new DealerAdapter(getContext());
        Bundle arguments = getArguments();
        // A missing arguments bundle or an absent flag leaves prices shown.
        if (arguments != null && arguments.getBoolean("KEY_IS_COMPANY", false)) {
            dealerAdapter.setShowPrice(false);
        }
        return dealerAdapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("KEY_IS_COMPANY", false)) {
            isVisibleToUser = true;
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_product);
        binding.loadStatusLayout.setTips(R.string.txt_empty_no_dealer);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("KEY_IS_COMPANY", false)) {
            // With nested scrolling off, an enclosing scrolling parent drives the scrolling of
            // this embedded list.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setHasFixedSize(true);
        }
        binding.loadStatusLayout.setIvStatus(R.drawable.ic_product_detail_no_content);
        binding.loadStatusLayout.fixCoordinatorLayout();
    }

    @Override
    protected void onClick(DealerEntity item, int position) {
        super.onClick(item, position);
        viewModel.goCompany(item);
    }
}
