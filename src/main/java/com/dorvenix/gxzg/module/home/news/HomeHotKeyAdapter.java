/*
 * Binds hot search keys to data-bound recycler_item_home_search cells and starts a search when one
 * is tapped. The constructor's listener looks up the key by position and passes its name to
 * startSearch, together with the search type currently held in the view model's searchIndex.
 */
package com.dorvenix.gxzg.module.home.news;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.HotKeyEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemHomeSearchBinding;

/**
 * The hot search keys of the home header; a tap searches for that key.
 */
public class HomeHotKeyAdapter extends ItemAdapter<HotKeyEntity> {

    public HomeHotKeyAdapter(Context context, HomeNewsViewModel viewModel) {
        super(context, 0);
        setOnItemClickListener((position, id) -> {
            HotKeyEntity key = getItem(position);
            if (key != null) {
                // searchIndex is read at tap time, so the search uses whichever type is selected
                // then.
                viewModel.startSearch(viewModel.searchIndex.get(), key.name);
            }
        });
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemHomeSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_home_search, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, HotKeyEntity item, int position) {
        RecyclerItemHomeSearchBinding binding = (RecyclerItemHomeSearchBinding) holder.getBinding();
        binding.setData(item);
        // Executes the binding immediately so a recycled cell never shows the previous key.
        binding.executePendingBindings();
    }
}
