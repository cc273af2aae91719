/*
 * Same list base as BaseRecyclerFragment, but it inflates recycler_refresh_v2 and sets up no
 * refresh header, footer or automatic load-more. initData sets the layout manager, an optional
 * divider and the subclass adapter. Item clicks are passed to onClick with the item at the clicked
 * position.
 */
package com.dorvenix.gxzg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.dorvenix.gxzg.R;

import unnamed.ItemAdapter;
import unnamed.RecyclerRefreshV2Binding;

public abstract class BaseRecyclerFragmentV2<Model, VM extends BaseRecyclerViewModel<Model>> extends BaseBindingFragment<RecyclerRefreshV2Binding, VM> {
    /**
     * Null until initData assigns the adapter from getAdapter.
     */
    protected ItemAdapter<Model> mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide the recyclerView that initData uses through binding.
        return R.layout.recycler_refresh_v2;
    }

    /**
     * @return 布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical linear list by default; subclasses may return another manager.
        return new LinearLayoutManager(getContext());
    }

    /**
     * @return 分割线
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A null result adds no divider.
        return null;
    }

    /**
     * @return BR id
     */
    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        RecyclerView.LayoutManager lm = getLayoutManager();
        binding.recyclerView.setLayoutManager(lm);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
        ProgressLayout progressLayout = new ProgressLayout(getContext());
        progressLayout.setColorSchemeResources(R.color.color_0, R.color.color_1, R.color.color_2, R.color.color_3);
        // getAdapter must return non-null, since the click listener is set on it next.
        mAdapter = getAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        /**
         * Item点击事件
         */
        mAdapter.setOnItemClickListener((position, id) -> {
            // The item is read from the adapter at the clicked position, then handed to onClick.
            Model data = mAdapter.getItem(position);
            onClick(data, position);
        });
    }

    /**
     * @return subAdapter
     */
    public abstract ItemAdapter<Model> getAdapter();

    protected void onClick(Model data, int position) {
    }
}
