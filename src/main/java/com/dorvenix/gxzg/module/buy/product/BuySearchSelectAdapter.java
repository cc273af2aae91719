/*
 * Shows the search categories as a list, tints the entry whose type matches the stored type, and
 * records a tapped entry both here and in the shared view model. The click listener set in the
 * constructor stores the tapped type through setSelectType, which redraws every row, so bindItem
 * compares each row's type against the new value. The view model's selectedItem then receives the
 * whole entity for anything observing it.
 */
package com.dorvenix.gxzg.module.buy.product;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuySearchSelectListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuySearchSelectBinding;

/**
 * Categories of the buy search's drop-down; the current one is drawn in blue, and a tap hands the
 * chosen entry to the view model's selectedItem.
 */
public class BuySearchSelectAdapter extends ItemAdapter<BuySearchSelectListEntity> {
    private final BuyProductSearchModel viewModel;
    /**
     * Type of the highlighted entry. It is null at first, so no row is highlighted until a tap or
     * an outside call sets it.
     */
    private String selectType;

    public BuySearchSelectAdapter(Context context, BuyProductSearchModel viewModel) {
        super(context, 0);
        this.viewModel = viewModel;
        setOnItemClickListener((position, id) -> {
            BuySearchSelectListEntity entity = getItem(position);
            // A null entity from getItem changes neither the highlight nor the view model.
            if (entity != null) {
                setSelectType(entity.getType());
                this.viewModel.selectedItem.setValue(entity);
            }
        });
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
        // Every row is rebound because the old and new highlighted rows are not tracked by
        // position.
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuySearchSelectBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_search_select, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuySearchSelectListEntity item, int position) {
        RecyclerItemBuySearchSelectBinding binding = (RecyclerItemBuySearchSelectBinding) holder.getBinding();
        binding.tvText.setText(item.getText());
        // A row with a null type is never highlighted, even when selectType is also null. For
        // example, selectType "2" highlights only rows whose type equals "2".
        boolean selected = item.getType() != null && item.getType().equals(selectType);
        binding.tvText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                selected ? R.color.blue : R.color.view_main_color));
    }
}
