/*
 * Shows RandomProductEntity values as cells, each receiving its entity whole through data binding.
 * Whether they form a grid depends on the layout manager the caller sets.
 */
package com.dorvenix.gxzg.module.product.random;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.RandomProductEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemRandomProductBinding;

/**
 * Cells of the random product grid (picture and name).
 */
public class RandomProductAdapter extends ItemAdapter<RandomProductEntity> {

    public RandomProductAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemRandomProductBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_random_product, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, RandomProductEntity item, int position) {
        RecyclerItemRandomProductBinding binding = (RecyclerItemRandomProductBinding) holder.getBinding();
        // The picture and name are bound at once, so a recycled cell does not flash its previous
        // product.
        binding.setData(item);
        binding.executePendingBindings();
    }
}
