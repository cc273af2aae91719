/*
 * Lists hot search keys as rows of recycler_item_dimen_search_hot, each showing a rank and the
 * key's name. The rank comes from the row position, not from the entity.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.HotKeyEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemDimenSearchHotBinding;

/**
 * The hot keys of a dimension search, ranked 1, 2, 3 ...; a tap searches the key.
 */
public class HotKeyAdapter extends ItemAdapter<HotKeyEntity> {

    public HotKeyAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_dimen_search_hot, parent, false));
    }

    @Override
    protected void bindItem(BindingViewHolder holder, HotKeyEntity item, int position) {
        RecyclerItemDimenSearchHotBinding binding = (RecyclerItemDimenSearchHotBinding) holder.getBinding();
        // Position is zero-based, so the first key shows 1 and the fifth shows 5.
        binding.tvIndex.setText(String.valueOf(position + 1));
        binding.tvName.setText(item.name);
    }
}
