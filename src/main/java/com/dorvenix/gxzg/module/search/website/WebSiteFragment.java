/*
 * Shows website search results and keeps a WebSiteAdapter in step with a WebSiteViewModel. It uses
 * the same callback setup as the product list: count, keyWord and adEntity changes go to the
 * adapter. A new keyword scrolls to the top, and a titled ad sets loadStatus to 11. Clicking a
 * result builds a detail-page URL from the item's official URL and company id, opens it in
 * WebViewX5Fragment with a menu, and records the item. Event-bus refresh events are passed to the
 * view model, which acts only on position 1.
 */
package com.dorvenix.gxzg.module.search.website;

import androidx.databinding.Observable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.gxzg.module.webview.WebViewX5Fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class WebSiteFragment extends BaseRecyclerFragment<WebSiteEntity, WebSiteViewModel> {
    /**
     * The same path segment appears inside the detail URL built in onClick.
     */
    public static final String WEB_DETAIL = "detail/web";

    private WebSiteAdapter mWebSiteAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // Assigned after super.initParam, so it overrides the base value.
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<WebSiteEntity> getAdapter() {
        // The adapter is kept in a field because the callbacks below call it without checking for
        // null.
        mWebSiteAdapter = new WebSiteAdapter(viewModel);
        return mWebSiteAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // The initial load status 12 matches what loadData sets when no keyword is present.
        viewModel.loadStatus.set(12);
        binding.loadStatusLayout.setTips(R.string.txt_empty_search_tips);
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_search);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.count.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Receives either the capped count (0 to 10) or -1 from the view model.
                mWebSiteAdapter.setCount(viewModel.count.get());
            }
        });
        viewModel.keyWord.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Empty keywords are skipped, so the adapter keeps its last keyword and the list
                // does not scroll.
                if (viewModel != null && mWebSiteAdapter != null && !TextUtils.isEmpty(viewModel.keyWord.get())) {
                    mWebSiteAdapter.setKeyWord(viewModel.keyWord.get());
                    binding.recyclerView.smoothScrollToPosition(0);
                }
            }
        });
        viewModel.adEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Forwarded even when the view model stores null, which it does whenever an ad
                // request returns nothing.
                mWebSiteAdapter.setAdEntity(viewModel.adEntity.get());
                AdEntity entity = viewModel.adEntity.get();
                // Only a non-empty title changes loadStatus. An ad without one still reaches the
                // adapter.
                if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
                    viewModel.loadStatus.set(11);
                }
            }
        });
    }

    @Override
    protected void onClick(WebSiteEntity item, int position) {
        super.onClick(item, position);
        // Items without a company id do nothing on click. They are neither opened nor saved,
        // because this return comes before save.
        if (TextUtils.isEmpty(item.getCompanyId())) return;
        // The official URL is Uri-encoded because it is nested as a query value, while the company
        // id is appended as is. For example, an official URL containing & or ? would otherwise
        // split the outer query.
        String url = "https://m.portal.example/detail/web?officialUrl=" + Uri.encode(item.getOfficialUrl()) + "&companyId="
                + item.getCompanyId() + "&app=1";
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        // Unlike the product list, the page opens in WebViewX5Fragment with the menu flag set.
        bundle.putBoolean("KEY_HAS_MENU", true);
        viewModel.startContainerActivity(WebViewX5Fragment.class.getCanonicalName(), bundle);
        // The item is saved after navigation starts, the reverse of the product list's order.
        viewModel.save(item);
    }


    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Paired with the unregister in removeEventBus. The subscriber runs on the main thread.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }
}
