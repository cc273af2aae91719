/*
 * Shows strings as FlowLayout tags, inflating a new data-binding view for each tag and setting its
 * text.
 */
package com.dorvenix.gxzg.module.search.companyaddress;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import unnamed.RecyclerItemMainBusinessBinding;

/**
 * The company's main-business tags, one label each.
 */
public class MainBusinessAdapter extends TagAdapter<String> {

    public MainBusinessAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String business) {
        // The parent's context is used for inflation. attachToRoot is false because the layout
        // adds the returned view itself, and no views are reused between calls.
        RecyclerItemMainBusinessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recycler_item_main_business, parent, false);
        binding.tvTag.setText(business);
        return binding.getRoot();
    }
}
