/*
 * Adapter for the ingredient rows of a formula, binding each entry's name and a combined amount
 * text. Rows are created with data binding and bound by casting the holder's binding back to the
 * row type.
 */
package com.dorvenix.gxzg.ui.dialog.buy.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyFormulaListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemBuyFormulaListBinding;

/**
 * Ingredient rows of a formula: name and amount with its unit.
 */
public class BuyFormulaListAdapter extends ItemAdapter<BuyFormulaListEntity.FormulaBean> {

    public BuyFormulaListAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyFormulaListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_formula_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyFormulaListEntity.FormulaBean item, int position) {
        RecyclerItemBuyFormulaListBinding binding = (RecyclerItemBuyFormulaListBinding) holder.getBinding();
        binding.tvName.setText(item.getName());
        // A null content becomes empty, and the unit is added after a space only when present:
        // content "5" with unit "g" gives "5 g", content null with unit "g" gives " g", and no
        // unit leaves the content alone.
        String content = item.getContent() == null ? "" : item.getContent();
        binding.tvContent.setText(TextUtils.isEmpty(item.getUnit()) ? content : content + " " + item.getUnit());
    }
}
