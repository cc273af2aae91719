/*
 * Renders each detail section as a title, an optional arrow, and label/value rows built by hand
 * inside the section's container rather than by a nested list. bindItem clears and refills that
 * container on every bind, so a recycled holder never keeps rows from the section it showed
 * before.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuyDetailListBinding;
import unnamed.RecyclerItemBuyDetailListChildBinding;

/**
 * Detail sections of a buy product: each title with its label/value rows; sections that open more
 * information show an arrow.
 */
public class BuyDetailListAdapter extends ItemAdapter<BuyProductDetailListEntity> {

    public BuyDetailListAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyDetailListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_detail_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyProductDetailListEntity item, int position) {
        RecyclerItemBuyDetailListBinding binding = (RecyclerItemBuyDetailListBinding) holder.getBinding();
        binding.tvTitle.setText(item.getTitle());
        // The arrow is shown only when getSpread is non-empty. When it is null or empty the arrow
        // is GONE and takes no space.
        binding.ivMore.setVisibility(TextUtils.isEmpty(item.getSpread()) ? View.GONE : View.VISIBLE);
        // This is cleared before the null check, so a recycled section without children shows none
        // of the previous item's rows.
        binding.llChildren.removeAllViews();
        if (item.getList() == null) {
            return;
        }
        // One child layout is inflated per row on every bind. A section with three children adds
        // three new views each time it is bound.
        for (BuyProductDetailListEntity.ChildBean child : item.getList()) {
            RecyclerItemBuyDetailListChildBinding row = DataBindingUtil.inflate(inflater,
                    R.layout.recycler_item_buy_detail_list_child, binding.llChildren, false);
            row.tvLabel.setText(child.getLabel());
            row.tvValue.setText(child.getValue());
            binding.llChildren.addView(row.getRoot());
        }
    }
}
