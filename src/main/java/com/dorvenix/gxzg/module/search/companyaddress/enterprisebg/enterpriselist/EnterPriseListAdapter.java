/*
 * Binds EnterPriseListEntity cells plus one footer row made through ItemAdapter's FooterCreator.
 * The footer text lives in endTime and is read at bind time, so setEndTime stores it and asks for
 * the last position to be rebound. Cell texts come from the entity, and a cell's opacity depends
 * on its type flag.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.EnterPriseListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerFooterItemEnterPriseListBinding;
import unnamed.RecyclerItemEnterPriseListBinding;

/**
 * The record grid: each cell shows its name and record count (greyed when it has none); a footer
 * row under the grid shows when the records were last updated.
 */
public class EnterPriseListAdapter extends ItemAdapter<EnterPriseListEntity> {
    /**
     * Starts empty, so the footer shows no text until setEndTime runs.
     */
    private String endTime = "";

    public EnterPriseListAdapter(Context context) {
        super(context, 2);
        setFooterViewCreator(new FooterCreator() {
            @Override
            public void onBindFooterHolder(BindingViewHolder holder, int position) {
                RecyclerFooterItemEnterPriseListBinding binding = (RecyclerFooterItemEnterPriseListBinding) holder.getBinding();
                binding.tvEndTime.setText(endTime);
            }

            @Override
            public BindingViewHolder onCreateFooterHolder(ViewGroup parent) {
                return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_footer_item_enter_prise_list, parent, false));
            }
        });
    }

    public void setEndTime(String endTime) {
        // Null becomes empty so setText never receives null. getItemCount() - 1 targets the last
        // position, where the footer is expected.
        this.endTime = endTime == null ? "" : endTime;
        updateItem(getItemCount() - 1);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, EnterPriseListEntity item, int position) {
        RecyclerItemEnterPriseListBinding binding = (RecyclerItemEnterPriseListBinding) holder.getBinding();
        // A missing entity gives a blank cell, and the early return leaves the alpha as it was.
        if (item == null) {
            binding.tvName.setText("");
            binding.tvCount.setText("");
            return;
        }
        binding.tvName.setText(item.getName());
        // String.valueOf keeps a numeric count from being read by setText as a string resource id.
        binding.tvCount.setText(String.valueOf(item.getCount()));
        // Opacity follows isType(), not the count: true draws the cell fully opaque and false
        // draws it at half opacity.
        binding.getRoot().setAlpha(item.isType() ? 1f : 0.5f);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_enter_prise_list, parent, false));
    }
}
