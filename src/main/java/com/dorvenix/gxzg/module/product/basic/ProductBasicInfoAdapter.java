/*
 * Shows a list of BasicInfoEntity values, handing each one whole to the row layout's data binding,
 * which decides what the label and value texts are.
 */
package com.dorvenix.gxzg.module.product.basic;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BasicInfoEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemProductDetailBasicInfoBinding;

/**
 * Label/value rows of a product's basic information.
 */
public class ProductBasicInfoAdapter extends ItemAdapter<BasicInfoEntity> {

    public ProductBasicInfoAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemProductDetailBasicInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_product_detail_basic_info, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BasicInfoEntity item, int position) {
        RecyclerItemProductDetailBasicInfoBinding binding = (RecyclerItemProductDetailBasicInfoBinding) holder.getBinding();
        // executePendingBindings applies the new data at once rather than on the next frame. A
        // recycled row is therefore measured with its new text instead of briefly showing the old
        // one.
        binding.setData(item);
        binding.executePendingBindings();
    }
}
