/*
 * Binds each news ad entity to a data-bound recycler_item_news row by handing the whole entity to
 * the layout. The mode given by the caller is passed unchanged to ItemAdapter.
 */
package com.dorvenix.gxzg.module.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.AdEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemNewsBinding;

/**
 * News rows (picture, title, summary); mode as ItemAdapter (2: with the "no more" footer).
 */
public class NewsListAdapter extends ItemAdapter<AdEntity> {

    public NewsListAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemNewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_news, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, AdEntity item, int position) {
        RecyclerItemNewsBinding binding = (RecyclerItemNewsBinding) holder.getBinding();
        binding.setData(item);
        // Applies the new data at once so a recycled row does not briefly show the previous item.
        binding.executePendingBindings();
    }
}
