/*
 * Shows product search results below a header. The view model pushes the ad, the result count and
 * the keyword through setAd, setCount and setKeyWord. Ad and count refresh only position 0, the
 * header; a keyword change rebinds every row, because each name's highlight depends on it. The
 * header creator inflates the header once and wires the ad tap to the view model, and bindHeader
 * refills it from the current fields on each bind.
 */
package com.dorvenix.gxzg.module.search.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.search.KeywordHighlighter;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.ProductEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerHeaderProductBinding;
import unnamed.RecyclerItemSearchProductBinding;

/**
 * Product search results: a header with the ad for the keyword (a tap opens it) and the count
 * found, then one row per product with the keyword coloured in its name, then the footer. A
 * count of -1 means "no results, only the ad", and hides the count.
 */
public class ProductAdapter extends ItemAdapter<ProductEntity> {

    /**
     * Kept only so the ad tap can call openAdPage.
     */
    private final ProductViewModel viewModel;
    /**
     * Displayed only when above zero, so both 0 and the -1 "ad only" value hide the count line.
     */
    private int count;
    /**
     * Starts empty rather than null, so the highlighter always gets a string, even before the
     * first search.
     */
    private String keyWord = "";
    private AdEntity ad;

    public ProductAdapter(Context context, ProductViewModel viewModel) {
        // Mode 3 is passed to ItemAdapter, and the header creator below supplies the row at
        // position 0.
        super(context, 3);
        this.viewModel = viewModel;
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
                bindHeader((RecyclerHeaderProductBinding) holder.getBinding());
            }

            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                RecyclerHeaderProductBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.recycler_header_product, parent, false);
                // Wired once when the header is created, not on each bind; the view model decides
                // which ad to open at tap time.
                binding.layoutAd.setOnClickListener(v -> ProductAdapter.this.viewModel.openAdPage());
                return new BindingViewHolder<>(binding.getRoot());
            }
        });
    }

    private void bindHeader(RecyclerHeaderProductBinding binding) {
        // An ad without a title counts as no ad, and the whole ad block is hidden, even if it has
        // a picture or description.
        boolean hasAd = ad != null && !TextUtils.isEmpty(ad.getTitle());
        binding.layoutAd.setVisibility(hasAd ? View.VISIBLE : View.GONE);
        if (hasAd) {
            binding.tvAdTitle.setText(ad.getTitle());
            binding.tvAdDesc.setText(ad.getDescription());
            // With no picture URL the image view is hidden and Glide is not started, so a stale
            // picture in a recycled header is never seen.
            binding.ivAdPic.setVisibility(TextUtils.isEmpty(ad.getPic()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(ad.getPic())) {
                Glide.with(context).load(ad.getPic())
                        .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder).error(R.drawable.ic_error))
                        .into(binding.ivAdPic);
            }
        }
        // Example: a count of 12 shows the formatted count text; 0 or -1 hides the view and clears
        // its text.
        binding.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.tvCount.setText(count > 0 ? getString(R.string.search_product_count, count) : "");
    }

    public void setCount(int count) {
        this.count = count;
        // Only the header depends on the count, so only position 0 is refreshed.
        updateItem(0);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // The highlighted part of every visible name changes, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
        updateItem(0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemSearchProductBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_search_product, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ProductEntity item, int position) {
        RecyclerItemSearchProductBinding binding = (RecyclerItemSearchProductBinding) holder.getBinding();
        // The keyword inside the product name is coloured blue by KeywordHighlighter; the rest of
        // the name keeps the row's colour.
        binding.tvName.setText(KeywordHighlighter.highlight(item.getProductName(), keyWord,
                ContextCompat.getColor(context, R.color.blue)));
        binding.tvCompany.setText(item.getCompanyName());
        // Without a barcode the text is cleared, so the formatted label never appears with an
        // empty value; the view stays visible.
        binding.tvBarCode.setText(TextUtils.isEmpty(item.getBarCode()) ? ""
                : getString(R.string.search_product_barcode, item.getBarCode()));
        // Unlike the barcode, a missing price also hides its view.
        binding.tvPrice.setText(TextUtils.isEmpty(item.getPrice()) ? ""
                : getString(R.string.search_product_price, item.getPrice()));
        binding.tvPrice.setVisibility(TextUtils.isEmpty(item.getPrice()) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder).error(R.drawable.ic_error))
                .into(binding.ivImg);
    }
}
