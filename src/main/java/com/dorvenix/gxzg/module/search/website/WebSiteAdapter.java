/*
 * Shows website search results below a header, in the same way as the product results. The view
 * model pushes the ad, count and keyword. Ad and count refresh only the header at position 0,
 * while the keyword rebinds every row's highlighted name. The header's ad shows a title, a display
 * domain and a description instead of a picture.
 */
package com.dorvenix.gxzg.module.search.website;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.gxzg.module.search.KeywordHighlighter;
import com.dorvenix.repository.model.AdEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerHeaderWebsiteBinding;
import unnamed.RecyclerItemSearchWebsiteBinding;

/**
 * Website search results: a header with the ad for the keyword (a tap opens the site it names)
 * and the count found, then one row per site with the keyword coloured in its name, and
 * then the footer. A count of -1 means "no results, only the ad", and hides the count.
 */
public class WebSiteAdapter extends ItemAdapter<WebSiteEntity> {

    private final WebSiteViewModel viewModel;
    private int count;
    private String keyWord = "";
    private AdEntity adEntity;

    public WebSiteAdapter(WebSiteViewModel viewModel) {
        // Uses the view model's application as the adapter's context, so strings and colours here
        // are resolved against the application, not the hosting activity.
        super(viewModel.getApplication(), 3);
        this.viewModel = viewModel;
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
                bindHeader((RecyclerHeaderWebsiteBinding) holder.getBinding());
            }

            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                RecyclerHeaderWebsiteBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_header_website, parent, false);
                // Wired once at header creation; what the tap opens is decided by the view model.
                binding.layoutAd.setOnClickListener(v -> WebSiteAdapter.this.viewModel.openAdPage());
                return new BindingViewHolder<>(binding.getRoot());
            }
        });
    }

    private void bindHeader(RecyclerHeaderWebsiteBinding binding) {
        // An ad counts only when it has a title; otherwise the whole ad block is hidden.
        boolean hasAd = adEntity != null && !TextUtils.isEmpty(adEntity.getTitle());
        binding.layoutAd.setVisibility(hasAd ? View.VISIBLE : View.GONE);
        if (hasAd) {
            binding.tvAdTitle.setText(adEntity.getTitle());
            binding.tvAdDomain.setText(adEntity.getShowDomain());
            // The domain line disappears when the ad gives no display domain, so no blank line is
            // left between title and description.
            binding.tvAdDomain.setVisibility(TextUtils.isEmpty(adEntity.getShowDomain()) ? View.GONE : View.VISIBLE);
            binding.tvAdDesc.setText(adEntity.getDescription());
        }
        // Any count of zero or less, including -1, hides the count and clears its text.
        binding.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvCount.setText(count > 0 ? getString(R.string.search_website_count, count) : "");
    }

    public void setCount(int count) {
        this.count = count;
        // Only the header shows the count.
        updateItem(0);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Each row's name highlight depends on the keyword, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
        // Only the header shows the ad.
        updateItem(0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemSearchWebsiteBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_search_website, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, WebSiteEntity item, int position) {
        RecyclerItemSearchWebsiteBinding binding = (RecyclerItemSearchWebsiteBinding) holder.getBinding();
        binding.tvName.setText(KeywordHighlighter.highlight(item.getName(), keyWord,
                ContextCompat.getColor(context, R.color.blue)));
        // The address is always shown, even when empty, while the company line below is hidden
        // when missing.
        binding.tvUrl.setText(item.getOfficialUrl());
        binding.tvCompany.setText(item.getCompanyName());
        binding.tvCompany.setVisibility(TextUtils.isEmpty(item.getCompanyName()) ? View.GONE : View.VISIBLE);
    }
}
