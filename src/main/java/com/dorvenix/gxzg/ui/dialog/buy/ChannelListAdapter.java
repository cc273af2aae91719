/*
 * Adapter for a product's buying channels. Each row shows the channel name and, when a price is
 * present, the price behind a yuan sign. Rows are inflated through data binding, and bindItem
 * casts the holder's binding back to the row type.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuyChannelListBinding;

/**
 * The buying channels of a product: shop name and price; a tap opens the shop's page.
 */
public class ChannelListAdapter extends ItemAdapter<BuyProductChannelEntity.ChannelListBean> {

    public ChannelListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyChannelListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_channel_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyProductChannelEntity.ChannelListBean item, int position) {
        RecyclerItemBuyChannelListBinding binding = (RecyclerItemBuyChannelListBinding) holder.getBinding();
        binding.tvName.setText(item.getName());
        // A null or empty price leaves the field blank instead of showing a lone sign; for example
        // "12.5" shows as ¥12.5.
        binding.tvPrice.setText(TextUtils.isEmpty(item.getPrice()) ? "" : "¥" + item.getPrice());
    }
}
