/*
 * Hosts a tab strip bound to a view pager, inflated from the common_tablayout layout, and leaves
 * each subclass to supply the pager adapter through getAdapter. On initData the base class's setup
 * runs first. Then the adapter is created, installed on the pager, and the tab strip is linked to
 * that pager. The gravity and offscreen-limit setters act on the same bound views, so they need
 * the binding to exist.
 */
package com.dorvenix.gxzg.base.tab;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import unnamed.CommonTablayoutBinding;

public abstract class BaseTabLayoutFragment<T extends BaseTabAdapter> extends BaseBindingFragment<CommonTablayoutBinding, BaseTabViewModel> {
    protected T mAdapter;
    private int currentTab;
    protected BaseTabViewModel viewModel;


    @Override
    public void initData() {
        super.initData();
        // The adapter goes onto the pager before setupWithViewPager, because the tab strip builds
        // its tabs from the adapter the pager holds at that moment.
        mAdapter = getAdapter();
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    protected void setTabGravity(int gravity) {
        binding.tabLayout.setTabGravity(gravity);
    }

    public void setOffscreenPageLimit(int limit) {
        binding.viewPager.setOffscreenPageLimit(limit);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 子类需要去实现
     */
    public abstract T getAdapter();

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.common_tablayout;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

}
