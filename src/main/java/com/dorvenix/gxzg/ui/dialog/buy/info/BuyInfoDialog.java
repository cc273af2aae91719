/*
 * Bottom dialog that picks its list by the type of the KEY_BUY_PRODUCT_DETAIL_LIST argument. A
 * formula entity gets the formula title and the ingredient adapter; an info entity gets the info
 * title and a clickable label/value adapter. The raw argument also goes into the view model's
 * productData before any branching. A source line shows under the list when the entity gives a
 * data source and is hidden otherwise. onStart places the window at the bottom at full width, and
 * initViewObservable relays the view model's page requests.
 */
package com.dorvenix.gxzg.ui.dialog.buy.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseFragment;
import com.dorvenix.gxzg.model.BuyFormulaListEntity;
import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;
import com.dorvenix.gxzg.ui.dialog.buy.DialogPageRelay;

import java.io.Serializable;

import unnamed.DialogBuyListBinding;

/**
 * Bottom panel with the extra information of a buy detail section. Arguments:
 * KEY_BUY_PRODUCT_DETAIL_LIST, the fetched entity (info rows, or a formula table), and
 * KEY_BUY_PRODUCT_DETAIL_SPREAD, the section's model name.
 */
public class BuyInfoDialog extends BaseFragment<DialogBuyListBinding, BuyInfoDialogViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_buy_list;
    }

    @Override
    public int initVariableId() {
        // Returned as the binding variable id for the view model; it must equal the id generated
        // for that variable in dialog_buy_list.
        return 5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only by onStart. Without these calls the dialog keeps the
        // default centred placement and its own width.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Serializable data = getArguments() == null ? null : getArguments().getSerializable("KEY_BUY_PRODUCT_DETAIL_LIST");
        // Set even when the value is null or of another type, so the view model holds exactly what
        // was passed.
        viewModel.productData.setValue(data);
        binding.rvInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stays null for any other data type; the title is then left unset, the list has no
        // adapter and the source line is hidden.
        String source = null;
        if (data instanceof BuyFormulaListEntity) {
            BuyFormulaListEntity formula = (BuyFormulaListEntity) data;
            binding.tvTitle.setText(R.string.buy_formula_title);
            BuyFormulaListAdapter adapter = new BuyFormulaListAdapter(requireContext());
            binding.rvInfo.setAdapter(adapter);
            adapter.resetItem(formula.getFormulaList());
            source = formula.getDataSource();
        } else if (data instanceof BuyProductDetailInfoListEntity) {
            BuyProductDetailInfoListEntity info = (BuyProductDetailInfoListEntity) data;
            binding.tvTitle.setText(R.string.buy_info_title);
            BuyInfoListAdapter adapter = new BuyInfoListAdapter(requireContext());
            binding.rvInfo.setAdapter(adapter);
            adapter.resetItem(info.getInfoListBean());
            // A null item from getItem is skipped. Otherwise the view model receives the row and
            // its position and decides what to open.
            adapter.setOnItemClickListener((position, id) -> {
                BuyProductDetailInfoListEntity.InfoListBean item = adapter.getItem(position);
                if (item != null) {
                    viewModel.doStart(item, position);
                }
            });
            source = info.getDataSource();
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line; any other
        // value is formatted into buy_info_source.
        if (TextUtils.isEmpty(source)) {
            binding.tvSource.setVisibility(View.GONE);
        } else {
            binding.tvSource.setText(getString(R.string.buy_info_source, source));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        DialogPageRelay.relay(this, viewModel);
    }
}
