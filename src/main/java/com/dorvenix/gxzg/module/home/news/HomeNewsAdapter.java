/*
 * Drives the home feed: one header holding the ad banner, the dimension grid and the hot key
 * strip, followed by news rows bound from ad entities. The header is built once per holder, and
 * there the nested HomeDimenAdapter and HomeHotKeyAdapter receive the same view model as this
 * adapter. It is rebound whenever setBanner redraws position 0. Banner taps go through openBanner,
 * which checks the index and opens the ad's URL through the view model.
 */
package com.dorvenix.gxzg.module.home.news;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.repository.model.AdEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerHeaderHomeV2Binding;
import unnamed.RecyclerItemNewsBinding;

/**
 * The home feed: a header (banner, search bar, dimension modules, hot keys, news title), the news
 * rows, and the footer the fragment sets (the link to the full news list).
 */
public class HomeNewsAdapter extends ItemAdapter<AdEntity> {
    private final HomeNewsViewModel viewModel;
    /**
     * Holds the adapter's own copy of the banner ads. setBanner refills it in place, so the list
     * instance never changes.
     */
    private final List<AdEntity> banners = new ArrayList<>();

    public HomeNewsAdapter(Context context, HomeNewsViewModel viewModel) {
        super(context, 3);
        this.viewModel = viewModel;
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                RecyclerHeaderHomeV2Binding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_header_home_v2, parent, false);
                // Only the image loader and the click handler are set. Unlike DimenAdapter's
                // header, no indicator style, auto-play or delay is configured here.
                binding.banner.setImageLoader(new BannerAdapter());
                binding.banner.setOnBannerListener(index -> openBanner(index));
                // Dimension modules sit in four columns, and hot keys scroll sideways in a single
                // row.
                binding.rvDimen.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
                binding.rvDimen.setAdapter(new HomeDimenAdapter(parent.getContext(), HomeNewsAdapter.this.viewModel));
                binding.rvHotKey.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                binding.rvHotKey.setAdapter(new HomeHotKeyAdapter(parent.getContext(), HomeNewsAdapter.this.viewModel));
                binding.setVariable(11, HomeNewsAdapter.this.viewModel);
                return new BindingViewHolder<>(binding.getRoot());
            }

            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
                RecyclerHeaderHomeV2Binding binding = (RecyclerHeaderHomeV2Binding) holder.getBinding();
                // Flushes pending data binding before the banner is touched.
                binding.executePendingBindings();
                if (banners.isEmpty()) {
                    binding.banner.setVisibility(View.GONE);
                } else {
                    binding.banner.setVisibility(View.VISIBLE);
                    // Hands the banner a copy, so a later clear and refill in setBanner cannot
                    // change the list the banner is already showing.
                    binding.banner.setImages(new ArrayList<>(banners));
                    binding.banner.start();
                }
            }
        });
    }

    /**
     * The banner's ads; the header is redrawn with them.
     */
    public void setBanner(List<AdEntity> list) {
        // Clears first, so a null list leaves no ads and the next header bind hides the banner.
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        updateItem(0);
    }

    private void openBanner(int index) {
        // Rejects an index outside the current list (for example, index 3 when only 3 ads remain
        // after a refresh) and ads without a URL.
        if (index < 0 || index >= banners.size() || TextUtils.isEmpty(banners.get(index).getUrl())) {
            return;
        }
        Bundle bundle = new Bundle();
        // The URL goes under KEY_URL for WebViewFragment, which the view model opens by class name
        // in its container activity.
        bundle.putString("KEY_URL", banners.get(index).getUrl());
        viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemNewsBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_news, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, AdEntity item, int position) {
        RecyclerItemNewsBinding binding = (RecyclerItemNewsBinding) holder.getBinding();
        binding.setData(item);
        binding.executePendingBindings();
    }
}
