/*
 * Shows plain string labels in rows inflated from a data-binding layout, with no header or footer.
 */
package com.dorvenix.gxzg.module.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBrowseHistoryBinding;

/**
 * The rows of a search tab's browse history: one label per company, site or product opened.
 */
public class BrowseHistoryAdapter extends ItemAdapter<String> {

    public BrowseHistoryAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBrowseHistoryBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_browse_history, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, String item, int position) {
        RecyclerItemBrowseHistoryBinding binding = (RecyclerItemBrowseHistoryBinding) holder.getBinding();
        // The text is set directly rather than through a binding variable, so no
        // executePendingBindings call is needed; a null item shows an empty row.
        binding.tvName.setText(item);
    }
}
