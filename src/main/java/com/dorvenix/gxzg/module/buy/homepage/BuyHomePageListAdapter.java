/*
 * Extends ItemAdapter with a header creator, a footer creator and item binding: the header is
 * rebuilt from the stored news each time it is bound, the items are hot-search product cards, and
 * the footer reads page and the adapter state to decide whether its end text shows. setNews and
 * setPage store their values and then ask for the header or footer row to be redrawn, so those
 * rows change only after the data is set. Every tap in the header goes to viewModel.doStartWeb
 * with the tapped advert; callers supply news and page.
 */
package com.dorvenix.gxzg.module.buy.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;
import com.dorvenix.gxzg.module.buy.BuyImages;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.PriceHelper;
import unnamed.RecyclerBuyHomePageViewPageBinding;
import unnamed.RecyclerFooterBuyHomePageBinding;
import unnamed.RecyclerHeaderBuyHomePageBinding;
import unnamed.RecyclerItemBuyHomePageBinding;
import unnamed.RecyclerItemPolicyNewsListBinding;
import unnamed.RecyclerItemSpecialHotListBinding;

/**
 * The buy home list: a header with the adverts (pager 57, special topics 56, promotion 59, policy
 * news 58) and the category entries, the hot-search product cards, and an end-of-list footer once
 * the last page (3) has come.
 */
public class BuyHomePageListAdapter extends ItemAdapter<BuyHotSearchListEntity> {
    /**
     * Page number from which the footer treats the list as complete; any page of 3 or more shows
     * the end text.
     */
    private static final int LAST_PAGE = 3;
    /**
     * At most two special-topic adverts are drawn, however many arrive.
     */
    private static final int SPECIAL_SHOWN = 2;
    /**
     * At most three policy news adverts are drawn in the header.
     */
    private static final int NEWS_SHOWN = 3;

    private final BuyHomePageListViewModel viewModel;
    /**
     * Null until setNews is called; while null the header bind returns early and its views keep
     * whatever they showed.
     */
    private BuyHomePageEntity news;
    /**
     * Starts at 0, so page alone keeps the footer hidden until setPage reports a later page.
     */
    private int page;

    public BuyHomePageListAdapter(Context context, int mode, BuyHomePageListViewModel viewModel) {
        super(context, mode);
        this.viewModel = viewModel;
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
                bindHeader((RecyclerHeaderBuyHomePageBinding) holder.getBinding());
            }

            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                RecyclerHeaderBuyHomePageBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_header_buy_home_page, parent, false);
                // Passes the view model into the header layout before the holder is returned, so
                // bindings in that layout can reach it.
                binding.setVariable(5, BuyHomePageListAdapter.this.viewModel);
                return new BindingViewHolder<>(binding.getRoot());
            }
        });
        setFooterViewCreator(new FooterCreator() {
            @Override
            public void onBindFooterHolder(BindingViewHolder holder, int position) {
                RecyclerFooterBuyHomePageBinding binding = (RecyclerFooterBuyHomePageBinding) holder.getBinding();
                // Shows only when there are items and either the last page has arrived or the
                // adapter state is 6. Example: 10 items and page 3 show it; 10 items and page 2
                // show it only in state 6; 0 items never show it.
                boolean allLoaded = getCount() > 0 && (page >= LAST_PAGE || getState() == 6);
                binding.tvFooter.setVisibility(allLoaded ? View.VISIBLE : View.GONE);
            }

            @Override
            public BindingViewHolder onCreateFooterHolder(ViewGroup parent) {
                RecyclerFooterBuyHomePageBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_footer_buy_home_page, parent, false);
                return new BindingViewHolder<>(binding.getRoot());
            }
        });
    }

    /**
     * The header's adverts; the header row is redrawn.
     */
    public void setNews(BuyHomePageEntity news) {
        this.news = news;
        // Only in behaviour modes 1 and 3 is row 0 redrawn here; otherwise the stored news is used
        // the next time the header is bound.
        if (getBehaviorMode() == 1 || getBehaviorMode() == 3) {
            notifyItemChanged(0);
        }
    }

    /**
     * The page the latest hot-search reply belongs to; the footer row is redrawn.
     */
    public void setPage(Integer page) {
        // A null page is stored as 0, which keeps the footer hidden by page; then the last adapter
        // position is updated so the footer binding recomputes its visibility.
        this.page = page == null ? 0 : page;
        updateItem(getItemCount() - 1);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyHomePageBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_home_page, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyHotSearchListEntity item, int position) {
        RecyclerItemBuyHomePageBinding binding = (RecyclerItemBuyHomePageBinding) holder.getBinding();
        // A card with no image address gets the placeholder rather than a stale picture from a
        // recycled view.
        BuyImages.load(binding.ivProduct, item.getImgUrl());
        binding.tvName.setText(item.getProductNameCn());
        binding.tvCompany.setText(item.getEnterpriseNameCn());
        // PriceHelper formats the raw reference price into the price view.
        PriceHelper.getInstance().buyPrice(binding.getRoot().getContext(), binding.tvPrice, item.getRefPrice());
    }

    private void bindHeader(RecyclerHeaderBuyHomePageBinding binding) {
        // Nothing is drawn until setNews has supplied data.
        if (news == null) {
            return;
        }
        // Each advert group may be missing or hold a null list; listOf turns both into an empty
        // list so the size checks below never see null.
        List<AdEntity> banner = listOf(news.getAdv_57() == null ? null : news.getAdv_57().getList());
        // A new pager adapter is set on every bind, so the pages always match the current list; an
        // empty list hides the pager.
        binding.vpBanner.setAdapter(new BannerPagerAdapter(banner));
        binding.vpBanner.setVisibility(banner.isEmpty() ? View.GONE : View.VISIBLE);

        LayoutInflater from = LayoutInflater.from(binding.getRoot().getContext());
        // Old special-topic views are removed first, because the header is rebound and would
        // otherwise pile up duplicates.
        binding.llSpecial.removeAllViews();
        List<AdEntity> special = listOf(news.getAdv_56() == null ? null : news.getAdv_56().getList());
        // The loop stops at the shorter of the list and SPECIAL_SHOWN: 5 adverts draw 2, 1 advert
        // draws 1.
        for (int i = 0; i < special.size() && i < SPECIAL_SHOWN; i++) {
            AdEntity ad = special.get(i);
            RecyclerItemSpecialHotListBinding item = DataBindingUtil.inflate(from,
                    R.layout.recycler_item_special_hot_list, binding.llSpecial, false);
            item.tvTitle.setText(ad.getTitle());
            BuyImages.load(item.ivPic, ad.getPic());
            // ad is a fresh local per iteration, so each item opens its own advert.
            item.getRoot().setOnClickListener(v -> viewModel.doStartWeb(ad));
            // Zero width with weight 1 splits the row evenly, so two items each take half.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            // 5 dp converted to pixels and truncated; at a density of 3 this is 15 px on each
            // side.
            int margin = (int) (5 * binding.getRoot().getResources().getDisplayMetrics().density);
            lp.setMargins(margin, 0, margin, 0);
            binding.llSpecial.addView(item.getRoot(), lp);
        }

        List<AdEntity> promo = listOf(news.getAdv_59() == null ? null : news.getAdv_59().getList());
        // The image is hidden with no promotion and made visible again otherwise, which matters
        // because the same header view is rebound.
        if (promo.isEmpty()) {
            binding.ivPromo.setVisibility(View.GONE);
        } else {
            // Only the first promotion advert is used; the rest are ignored.
            AdEntity ad = promo.get(0);
            binding.ivPromo.setVisibility(View.VISIBLE);
            BuyImages.load(binding.ivPromo, ad.getPic());
            binding.ivPromo.setOnClickListener(v -> viewModel.doStartWeb(ad));
        }

        // Cleared for the same reason as llSpecial, before up to NEWS_SHOWN rows are added.
        binding.llNews.removeAllViews();
        List<AdEntity> policy = listOf(news.getAdv_58() == null ? null : news.getAdv_58().getList());
        // The news title hides with an empty list, while llNews simply stays empty.
        binding.llNewsTitle.setVisibility(policy.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < policy.size() && i < NEWS_SHOWN; i++) {
            AdEntity ad = policy.get(i);
            RecyclerItemPolicyNewsListBinding item = DataBindingUtil.inflate(from,
                    R.layout.recycler_item_policy_news_list, binding.llNews, false);
            item.tvTitle.setText(ad.getTitle());
            item.tvDesc.setText(ad.getDescription());
            BuyImages.load(item.ivPic, ad.getPic());
            item.getRoot().setOnClickListener(v -> viewModel.doStartWeb(ad));
            // Added with the layout parameters the item got when inflated against llNews, unlike
            // the weighted special items.
            binding.llNews.addView(item.getRoot());
        }
    }

    /**
     * Returns the given list itself, not a copy, so later changes to the source show through; null
     * becomes a new empty list.
     */
    private static List<AdEntity> listOf(List<AdEntity> list) {
        return list == null ? new ArrayList<AdEntity>() : list;
    }

    /**
     * Pages of the advert pager; a tap opens the advert's page.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        /**
         * Kept by reference; a new adapter is built whenever the header rebinds.
         */
        private final List<AdEntity> ads;

        BannerPagerAdapter(List<AdEntity> ads) {
            this.ads = ads;
        }

        @Override
        public int getCount() {
            return ads.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are the root views themselves, since instantiateItem returns the view it
            // added.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AdEntity ad = ads.get(position);
            // Each page is inflated on demand and added to the container before being returned, as
            // PagerAdapter requires.
            RecyclerBuyHomePageViewPageBinding page = DataBindingUtil.inflate(
                    LayoutInflater.from(container.getContext()), R.layout.recycler_buy_home_page_view_page, container, false);
            BuyImages.load(page.ivPic, ad.getPic());
            page.tvTitle.setText(ad.getTitle());
            page.getRoot().setOnClickListener(v -> viewModel.doStartWeb(ad));
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page the pager no longer keeps, so pages do not pile up in the
            // container.
            container.removeView((View) object);
        }
    }
}
