/*
 * Binds each dealer record to one row of recycler_item_dealer, setting dealer, product and address
 * text and a price line. A single flag decides whether prices may show at all, and changing it
 * rebinds every row.
 */
package com.dorvenix.gxzg.module.company;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.DealerEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemDealerBinding;

/**
 * Dealers of a product: dealer, product, address and (unless switched off) the dealer's price.
 */
public class DealerAdapter extends ItemAdapter<DealerEntity> {
    private boolean showPrice = true;

    public DealerAdapter(Context context) {
        super(context, 0);
    }

    /**
     * Redraws all rows so that prices already on screen appear or vanish at once.
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BindingViewHolder holder, DealerEntity item, int position) {
        RecyclerItemDealerBinding binding = (RecyclerItemDealerBinding) holder.getBinding();
        binding.tvDealerName.setText(item.getDealerName());
        binding.tvProductName.setText(item.getProductName());
        binding.tvAddress.setText(item.getAddress());
        // The price shows only when prices are on and the item has a non-empty price. Otherwise
        // the view is hidden and its text cleared, so a recycled row never keeps the previous
        // dealer's price.
        boolean hasPrice = showPrice && !TextUtils.isEmpty(item.getPrice());
        binding.tvPrice.setVisibility(hasPrice ? View.VISIBLE : View.GONE);
        binding.tvPrice.setText(hasPrice ? getString(R.string.txt_dealer_price, item.getPrice()) : "");
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_dealer, parent, false));
    }
}
