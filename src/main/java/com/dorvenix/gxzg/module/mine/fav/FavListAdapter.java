/*
 * Binds one group's favourites to recycler_item_fav_list rows. The second line is picked from the
 * tab type set through setType together with each item's own focus type. The type is shared by all
 * rows, so setType rebinds the whole list.
 */
package com.dorvenix.gxzg.module.mine.fav;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.FavListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemFavListBinding;

/**
 * Rows of one group's favourites: picture and name; products (tab type 34) also show their company
 * or, lacking one, their bar code.
 */
public class FavListAdapter extends ItemAdapter<FavListEntity> {
    /**
     * Stays at the company tab until setType is called.
     */
    private int type = 1;

    public FavListAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
    }

    /**
     * The focus type of the tab the group belongs to (1 companies, 34 products).
     */
    public void setType(Integer type) {
        // A null type falls back to 1, the company tab.
        this.type = type == null ? 1 : type;
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recycler_item_fav_list, parent, false).getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, FavListEntity item, int position) {
        RecyclerItemFavListBinding binding = (RecyclerItemFavListBinding) holder.getBinding();
        // Uses the item's name, or its company name when the name is empty.
        String name = TextUtils.isEmpty(item.getName()) ? item.getCompanyName() : item.getName();
        binding.tvName.setText(name);
        // There is no second line when the tab is type 1 or the item itself has focus type 1.
        // Otherwise the line is the company name, or the bar code if that is empty; for example, a
        // product in tab 34 without a company shows its bar code.
        String desc = type == 1 || item.getFocusType() == 1 ? null
                : (TextUtils.isEmpty(item.getCompanyName()) ? item.getBarCode() : item.getCompanyName());
        binding.tvDesc.setText(desc);
        binding.tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // Uses the placeholder both while the picture loads and after a failed load, so recycled
        // rows never keep another item's picture.
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder)
                        .error(R.drawable.drawable_place_holder))
                .into(binding.ivImg);
    }
}
