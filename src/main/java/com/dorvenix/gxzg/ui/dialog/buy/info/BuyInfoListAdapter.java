/*
 * Adapter for the info dialog's label and value rows. Each value is coloured by the entry's
 * isClick flag: blue when clickable, the main text colour otherwise. The colour is set on every
 * bind, so a recycled row never keeps the colour of its previous item.
 */
package com.dorvenix.gxzg.ui.dialog.buy.info;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuyInfoListBinding;

/**
 * Label/value rows of the info dialog; values that open something (links, pictures) are blue.
 */
public class BuyInfoListAdapter extends ItemAdapter<BuyProductDetailInfoListEntity.InfoListBean> {

    public BuyInfoListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyInfoListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_info_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyProductDetailInfoListEntity.InfoListBean item, int position) {
        RecyclerItemBuyInfoListBinding binding = (RecyclerItemBuyInfoListBinding) holder.getBinding();
        binding.tvLabel.setText(item.getLabel());
        binding.tvName.setText(item.getName());
        // The colour is resolved through the row's own context, so it follows that context's theme
        // resources.
        binding.tvName.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                item.isClick() ? R.color.blue : R.color.view_main_color));
    }
}
