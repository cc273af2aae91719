/*
 * Adapter for the favourite group picker. Each row shows the group name, a count text and a tick
 * that appears only for the group matching selectedGroupId. That field is public and read at bind
 * time, so whoever changes it must also refresh the list for the tick to move.
 */
package com.dorvenix.gxzg.ui.dialog.fav;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.FavSelectListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemFavSelectListBinding;

/**
 * Rows of the group picker; the group whose id is selectedGroupId carries a tick.
 */
public class FavSelectListAdapter extends ItemAdapter<FavSelectListEntity> {
    public String selectedGroupId = "";

    public FavSelectListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recycler_item_fav_select_list, parent, false).getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, FavSelectListEntity item, int position) {
        RecyclerItemFavSelectListBinding binding = (RecyclerItemFavSelectListBinding) holder.getBinding();
        binding.tvGroupName.setText(item.getGroupName());
        binding.tvGroupCount.setText(getString(R.string.fav_group_count,
                item.getGroupCount() == null ? "0" : item.getGroupCount()));
        // An empty selection ticks nothing, even a group whose id is also empty. INVISIBLE keeps
        // the tick's space, so rows stay aligned.
        boolean selected = !TextUtils.isEmpty(selectedGroupId) && selectedGroupId.equals(item.getGroupId());
        binding.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
