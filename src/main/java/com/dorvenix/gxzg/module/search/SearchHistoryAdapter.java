/*
 * Shows SearchHistory entries as tags in a FlowLayout, with one view inflated through data binding
 * per entry to show its key.
 */
package com.dorvenix.gxzg.module.search;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.SearchHistory;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import unnamed.RecyclerItemSearchHistoryBinding;

/**
 * The keyword tags of a search tab's history; the list is the fragment's, changed in place.
 */
public class SearchHistoryAdapter extends TagAdapter<SearchHistory> {

    public SearchHistoryAdapter(List<SearchHistory> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistory history) {
        // A fresh view is inflated on every call and none is reused. Passing false leaves adding
        // the view to the layout itself.
        RecyclerItemSearchHistoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.recycler_item_search_history, parent, false);
        binding.tvTag.setText(history.getKey());
        return binding.getRoot();
    }
}
