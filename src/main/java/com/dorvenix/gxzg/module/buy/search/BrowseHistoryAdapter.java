/*
 * Shows one text row per string item, using a data-bound layout in which only the name is filled.
 */
package com.dorvenix.gxzg.module.buy.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuyBrowseHistoryBinding;

/**
 * Names of the browsed buy products, newest first.
 */
public class BrowseHistoryAdapter extends ItemAdapter<String> {

    public BrowseHistoryAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // bindItem casts holder.getBinding() to this binding type, so the layout inflated here
        // must keep producing it.
        RecyclerItemBuyBrowseHistoryBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_browse_history, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, String item, int position) {
        ((RecyclerItemBuyBrowseHistoryBinding) holder.getBinding()).tvName.setText(item);
    }
}
