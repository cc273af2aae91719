/*
 * Fills recycler_item_fav_group rows with a favourites group's name and its count, formatted
 * through the fav_group_count string.
 */
package com.dorvenix.gxzg.module.mine.fav;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.FavSelectListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemFavGroupBinding;

/**
 * Rows of a tab's favourites groups: name and number of favourites; no header or footer.
 */
public class FavGroupAdapter extends ItemAdapter<FavSelectListEntity> {

    public FavGroupAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recycler_item_fav_group, parent, false).getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, FavSelectListEntity item, int position) {
        RecyclerItemFavGroupBinding binding = (RecyclerItemFavGroupBinding) holder.getBinding();
        binding.tvGroupName.setText(item.getGroupName());
        // A null count is formatted as "0" rather than being passed to the format string as null,
        // so a group without a reported count reads as empty.
        binding.tvGroupCount.setText(getString(R.string.fav_group_count,
                item.getGroupCount() == null ? "0" : item.getGroupCount()));
    }
}
