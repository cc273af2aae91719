/*
 * Shows a list of ad entries under the news list title; tapping an entry opens its URL in a web
 * view screen.
 */
package com.dorvenix.gxzg.module.home;

import android.os.Bundle;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

public class NewsListFragment extends BaseRecyclerFragment<AdEntity, NewsListViewModel> {
    private NewsListAdapter adapter;

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public NewsListAdapter getAdapter() {
        // Builds a new adapter on each call and keeps the latest one in the field; the 2 is passed
        // to NewsListAdapter unchanged.
        adapter = new NewsListAdapter(getContext(), 2);
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.title_news_List);
    }

    @Override
    protected void onClick(AdEntity advEntity, int position) {
        super.onClick(advEntity, position);
        Bundle bundle = new Bundle();
        // The web view receives type 5 together with the entry's URL.
        bundle.putInt("KEY_TYPE", 5);
        bundle.putString("KEY_URL", advEntity.getUrl());
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }
}
