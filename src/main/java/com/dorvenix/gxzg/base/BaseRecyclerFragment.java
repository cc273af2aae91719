/*
 * Base for fragments that show a list of Model items inside a pull-to-refresh layout. initData
 * sets the layout manager and an optional divider, a coloured progress header, a loading footer
 * with automatic load-more, and the subclass adapter. Item clicks are turned into onClick calls
 * carrying the item at that position. The data itself comes from a BaseRecyclerViewModel.
 */
package com.dorvenix.gxzg.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.dorvenix.gxzg.R;

import unnamed.ItemAdapter;
import unnamed.RecyclerRefreshBinding;

public abstract class BaseRecyclerFragment<Model, VM extends BaseRecyclerViewModel<Model>> extends BaseBindingFragment<RecyclerRefreshBinding, VM> {

    /**
     * Null until initData runs; it then holds the adapter returned by getAdapter.
     */
    protected ItemAdapter<Model> mAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide the recyclerView and refreshLayout views that initData reaches
        // through binding.
        return R.layout.recycler_refresh;
    }

    /**
     * @return 布局管理器
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Default is a vertical linear list; override for grids or other arrangements.
        return new LinearLayoutManager(getContext());
    }

    /**
     * @return 分割线
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Returning null means no decoration is added.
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
        binding.refreshLayout.setHeaderView(progressLayout);
        binding.refreshLayout.setBottomView(new LoadingView(getContext()));
        // With auto load-more on, reaching the bottom of the list starts loading the next page
        // without a pull.
        binding.refreshLayout.setAutoLoadMore(true);
        // getAdapter must return non-null, because a click listener is set on it right after.
        mAdapter = getAdapter();
        binding.recyclerView.setAdapter(mAdapter);
        /**
         * Item点击事件
         */
        mAdapter.setOnItemClickListener((position, id) -> {
            // The clicked position is resolved through the adapter, so onClick gets the item the
            // adapter holds at that moment.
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
