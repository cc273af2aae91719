/*
 * Shows the home news feed as a recycler list whose header banner is fed from the view model's
 * banners event, with a footer that opens the full news list. Taps on a news item open its URL in
 * a WebViewFragment. Scroll offsets are forwarded to an optional OnScrollCallBack set by the host.
 * While registered on the event bus, dimen-push events reload the dimen modules from storage and
 * login events reload the feed.
 */
package com.dorvenix.gxzg.module.home.news;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.LoginEvent;
import com.dorvenix.gxzg.model.event.DimenPushEvent;
import com.dorvenix.gxzg.module.home.NewsListFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;

public class HomeNewsFragment extends BaseRecyclerFragmentV2<AdEntity, HomeNewsViewModel> {

    /**
     * Set only in getAdapter. initData and initViewObservable dereference it without a null check,
     * so getAdapter must have run before them; setBanner alone tolerates null.
     */
    private HomeNewsAdapter adapter;
    /**
     * Optional listener; scroll events are simply not reported while it is null.
     */
    private OnScrollCallBack mCallBack;

    @Override
    public void initParam() {
        super.initParam();
        // Forces the inherited visibility flag to true during parameter setup instead of leaving
        // it at its prior value.
        isVisibleToUser = true;
    }

    @Override
    public HomeNewsAdapter getAdapter() {
        adapter = new HomeNewsAdapter(getContext(), viewModel);
        return adapter;
    }

    @Override
    public void initData() {
        super.initData();
        // The footer is rebuilt from recycler_footer_home for each holder and only wires a click
        // listener on bind.
        adapter.setFooterViewCreator(new ItemAdapter.FooterCreator() {
            @Override
            public BindingViewHolder onCreateFooterHolder(ViewGroup parent) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer_home, parent, false);
                return new BindingViewHolder(footer);
            }

            @Override
            public void onBindFooterHolder(BindingViewHolder holder, int position) {
                // Clicking the footer opens NewsListFragment in a container activity.
                holder.itemView.setOnClickListener(v -> viewModel.startContainerActivity(NewsListFragment.class.getCanonicalName()));
            }
        });
        OffsetLinearLayoutManager layoutManager = new OffsetLinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mCallBack != null) {
                    // Sends the layout manager's vertical offset rather than the per-event dy, so
                    // the host receives a running position on each scroll.
                    mCallBack.onScroll(layoutManager.computeVerticalScrollOffset(null));
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each list delivered by the single-fire banners event replaces the adapter's banner data.
        viewModel.banners.observe(this, ads -> adapter.setBanner(ads));
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Paired with removeEventBus, so onDimenPush and onLogin receive events only between these
        // two hooks.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onClick(AdEntity data, int position) {
        super.onClick(data, position);
        Bundle bundle = new Bundle();
        // Opens the item's URL in WebViewFragment with type 5 passed under KEY_TYPE.
        bundle.putInt("KEY_TYPE", 5);
        bundle.putString("KEY_URL", data.getUrl());
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Lets the host push banner data directly; the call is ignored if the adapter has not been
     * created yet.
     */
    public void setBanner(List<AdEntity> list) {
        if (adapter != null) {
            adapter.setBanner(list);
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Passes false, so the feed reloads from the start instead of appending.
        if (viewModel != null) {
            viewModel.loadData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimenPush(DimenPushEvent event) {
        // Only re-reads the stored dimen modules; the rest of the feed is left unchanged.
        if (viewModel != null) {
            viewModel.resetDimen();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // A login triggers a full, non-appending reload of the home data.
        if (viewModel != null) {
            viewModel.loadData(false);
        }
    }

    public void setOnScrollCallBack(OnScrollCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface OnScrollCallBack {
        void onScroll(int dis);
    }

}
