/*
 * Hosts the detail screen of one search result, listing its content rows vertically. The toolbar
 * is retitled whenever the view model's search type changes. The title is taken from
 * arrays_dimen_search_detail_title with the search type as the index, so the order of that array
 * must follow the type numbers.
 */
package com.dorvenix.gxzg.module.dimen.detail;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;

import unnamed.DimenDetailBinding;

public class DimenDetailActivity extends BaseActivity<DimenDetailBinding, DimenDetailViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dimen_detail;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        initStateBar();
        binding.rvContent.setAdapter(new DimenDetailAdapter(getApplicationContext()));
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.searchType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: a search type of 3 selects the fourth entry of the title array.
                getToolBar().setTitle(getResources().getStringArray(R.array.arrays_dimen_search_detail_title)[viewModel.searchType.get()]);
            }
        });
    }
}
