/*
 * Subclass of ItemAdapter that only creates and binds item rows, reusing the row layout of the
 * policy news shown in the buy home header.
 */
package com.dorvenix.gxzg.module.buy.news;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.BuyImages;
import com.dorvenix.repository.model.AdEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemPolicyNewsListBinding;

/**
 * Policy news adverts: title, summary and picture.
 */
public class PolicyNewsListAdapter extends ItemAdapter<AdEntity> {

    public PolicyNewsListAdapter(Context context) {
        // Mode 0 is passed to ItemAdapter, and no header or footer creator is set.
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemPolicyNewsListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_policy_news_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, AdEntity item, int position) {
        // The cast relies on createItemHolder inflating this same binding type; the two must stay
        // paired or the cast fails.
        RecyclerItemPolicyNewsListBinding binding = (RecyclerItemPolicyNewsListBinding) holder.getBinding();
        binding.tvTitle.setText(item.getTitle());
        binding.tvDesc.setText(item.getDescription());
        // BuyImages clears a recycled row and shows the placeholder when the picture address is
        // empty.
        BuyImages.load(binding.ivPic, item.getPic());
    }
}
