/*
 * Binds dimension modules to data-bound recycler_item_home_dimen cells and turns a tap on a cell
 * into a dimension search in the home view model. The click listener set in the constructor looks
 * up the tapped entity by position and passes its moduleId on.
 */
package com.dorvenix.gxzg.module.home.news;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.DimenEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemHomeDimenBinding;

/**
 * The dimension modules of the home header; a tap opens that dimension's search.
 */
public class HomeDimenAdapter extends ItemAdapter<DimenEntity> {

    public HomeDimenAdapter(Context context, HomeNewsViewModel viewModel) {
        super(context, 0);
        setOnItemClickListener((position, id) -> {
            DimenEntity dimen = getItem(position);
            // If getItem yields null for the tapped position, the tap is ignored.
            if (dimen != null) {
                viewModel.getDimenSearch(dimen.moduleId);
            }
        });
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemHomeDimenBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_home_dimen, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, DimenEntity item, int position) {
        RecyclerItemHomeDimenBinding binding = (RecyclerItemHomeDimenBinding) holder.getBinding();
        binding.setData(item);
        // Forces the binding now so the cell shows its module without waiting for the next frame.
        binding.executePendingBindings();
    }
}
