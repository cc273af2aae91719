/*
 * Feeds a list-style menu: each string becomes one row inflated through data binding, and its text
 * colour is picked by position. Views are recycled through convertView, so every bind sets both
 * text and colour again.
 */
package com.dorvenix.gxzg.module.mine.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;

import java.util.List;

import unnamed.ListItemHistoryPupBinding;

/**
 * Entries of a long-press menu. With firstIsWarning the first entry (a "cancel favourite") is
 * drawn in red.
 */
public class PopupListAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;
    private final boolean firstIsWarning;

    public PopupListAdapter(Context context, List<String> items, boolean firstIsWarning) {
        this.context = context;
        this.items = items;
        this.firstIsWarning = firstIsWarning;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its binding on its root view; DataBindingUtil.getBinding finds it
        // there because every row here was inflated through DataBindingUtil.
        ListItemHistoryPupBinding binding = convertView == null
                ? DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_item_history_pup, parent, false)
                : DataBindingUtil.getBinding(convertView);
        binding.tvText.setText(getItem(position));
        // The colour is set on both branches so that a recycled row once shown red reverts. With
        // firstIsWarning true, position 0 is red and position 2 is view_main_color.
        binding.tvText.setTextColor(ContextCompat.getColor(context,
                firstIsWarning && position == 0 ? R.color.red : R.color.view_main_color));
        return binding.getRoot();
    }
}
