/*
 * Body of one search page, chosen by KEY_SEARCH_INDEX: 0 for company, 1 for website, 2 for
 * product. It shows keyword history as tags and a browse-history list, and both are filled by the
 * view model calling onResult and onBrowseHistory. The fragment hosts the matching result fragment
 * in R.id.container. Tapping a history tag posts a RefreshEvent on EventBus. This fragment
 * receives that event too and forwards it to the view model, which saves the new keyword.
 */
package com.dorvenix.gxzg.module.search;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.model.SearchHistory;
import com.dorvenix.gxzg.module.search.company.CompanyFragment;
import com.dorvenix.gxzg.module.search.product.ProductFragment;
import com.dorvenix.gxzg.module.search.website.WebSiteFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.DialogUtils;
import unnamed.SearchContentBinding;

public class SearchContentFragment extends BaseBindingFragment<SearchContentBinding, SearchContentViewModel> {


    /**
     * Backing list shared with mHistoryAdapter. onResult changes it in place, so the adapter sees
     * the new entries.
     */
    private List<SearchHistory> mSearchHistories;

    private SearchHistoryAdapter mHistoryAdapter;

    private BrowseHistoryAdapter mBrowseAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // Set after super.initParam, so this value replaces whatever the base class set.
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        mSearchHistories = new ArrayList<>();
        mHistoryAdapter = new SearchHistoryAdapter(mSearchHistories);
        binding.historyFlow.setAdapter(mHistoryAdapter);
        // The event carries the tapped keyword and this page's index, so a receiving view model
        // saves the keyword only on the matching page.
        binding.historyFlow.setOnTagClickListener((view, position, parent) -> {
            try {
                // Missing arguments throw a NullPointerException, which is caught, so the tap is
                // ignored.
                int type = getArguments().getInt("KEY_SEARCH_INDEX", 0);
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.key = mSearchHistories.get(position).getKey();
                refreshEvent.position = type;
                // Any subscriber receives this event, including this fragment's onRefreshEvent.
                EventBus.getDefault().post(refreshEvent); // 发送刷新事件
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return false;
        });

        mBrowseAdapter = new BrowseHistoryAdapter(getContext());
        binding.browseList.setAdapter(mBrowseAdapter);
        binding.browseList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The position indexes the view model's header list, which is filled in the same order as
        // the strings passed to onBrowseHistory.
        mBrowseAdapter.setOnItemClickListener((position, id) -> viewModel.onClick(position));

        // 根据进入时的类型进行初始化内容
        if (getChildFragmentManager().findFragmentById(R.id.container) == null && getArguments() != null) {
            Fragment fragment;
            int type = getArguments().getInt("KEY_SEARCH_INDEX", 0);
            switch (type) {
                // default shares the company branch, so an unexpected index such as 5 shows
                // CompanyFragment.
                default:
                case 0:
                    fragment = new CompanyFragment();
                    break;
                case 1:
                    fragment = new WebSiteFragment();
                    break;
                case 2:
                    fragment = new ProductFragment();
                    break;
            }
            // The child receives this fragment's own arguments, search index included.
            fragment.setArguments(getArguments());
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.container);
        }
    }

    /**
     * A non-empty list replaces the tags. An empty list only switches to the empty placeholder and
     * leaves the old tags in mSearchHistories.
     */
    public void onResult(int type, List<SearchHistory> data) {
        if (!data.isEmpty()) {
            binding.historyFlow.setVisibility(View.VISIBLE);
            binding.emptyHistory.setVisibility(View.GONE);

            mSearchHistories.clear();
            mSearchHistories.addAll(data);
            mHistoryAdapter.notifyDataChanged();
        } else {
            binding.emptyHistory.setVisibility(View.VISIBLE);
            binding.historyFlow.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter receives the new strings through resetItem. An empty list hides the list and
     * shows the empty view.
     */
    public void onBrowseHistory(List<String> data) {
        if (!data.isEmpty()) {
            binding.browseList.setVisibility(View.VISIBLE);
            binding.emptyBrowse.setVisibility(View.GONE);
            mBrowseAdapter.resetItem(data);
        } else {
            binding.browseList.setVisibility(View.GONE);
            binding.emptyBrowse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the view model can update bound fields and start screens
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // An event may arrive before the view model exists, and it is dropped in that case.
        if (viewModel != null) {
            viewModel.onEvent(refreshEvent);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_content_layout;
    }

    @Override
    public int initVariableId() {
        return 11;
    }


}
