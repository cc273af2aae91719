/*
 * Binds each advert row with its picture and title. BuyImages.load loads the picture, and the
 * title is set directly.
 */
package com.dorvenix.gxzg.module.buy.special;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.buy.BuyImages;
import com.dorvenix.repository.model.AdEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemSpecialHotListBinding;

/**
 * Special-topic adverts: picture and title.
 */
public class SpecialHotListAdapter extends ItemAdapter<AdEntity> {

    /**
     * mode goes unchanged to ItemAdapter.
     */
    public SpecialHotListAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemSpecialHotListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_special_hot_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, AdEntity item, int position) {
        RecyclerItemSpecialHotListBinding binding = (RecyclerItemSpecialHotListBinding) holder.getBinding();
        // Only the address from getPic is passed; how it is loaded is left to BuyImages.load.
        BuyImages.load(binding.ivPic, item.getPic());
        binding.tvTitle.setText(item.getTitle());
    }
}
