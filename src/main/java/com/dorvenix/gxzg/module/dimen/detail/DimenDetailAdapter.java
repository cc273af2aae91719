/*
 * Shows each content entry of a dimension detail as one row of recycler_item_dimen_detail, copying
 * the entry's key and value straight into two text views. No header, footer or click handling is
 * set up here.
 */
package com.dorvenix.gxzg.module.dimen.detail;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.DimenDetailEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemDimenDetailBinding;

/**
 * The key/value rows of a dimension detail.
 */
public class DimenDetailAdapter extends ItemAdapter<DimenDetailEntity.ContentEntity> {

    public DimenDetailAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_dimen_detail, parent, false));
    }

    @Override
    protected void bindItem(BindingViewHolder holder, DimenDetailEntity.ContentEntity item, int position) {
        // The cast relies on createItemHolder always inflating recycler_item_dimen_detail.
        RecyclerItemDimenDetailBinding binding = (RecyclerItemDimenDetailBinding) holder.getBinding();
        binding.tvKey.setText(item.key);
        binding.tvValue.setText(item.value);
    }
}
