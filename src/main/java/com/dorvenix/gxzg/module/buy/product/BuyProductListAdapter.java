/*
 * ItemAdapter subclass binding search-result rows; the keyword is held in the adapter and applied
 * to every row at bind time.
 */
package com.dorvenix.gxzg.module.buy.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.module.buy.BuyImages;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.PriceHelper;
import unnamed.RecyclerItemBuyProductListBinding;
import unnamed.SpannableTextFactory;

/**
 * Buy product search results; the searched keyword is drawn in blue within the names.
 */
public class BuyProductListAdapter extends ItemAdapter<BuyProductListEntity> {
    /**
     * Null until setKeyWord is called; SpannableTextFactory receives it as it is.
     */
    private String keyWord;

    public BuyProductListAdapter(Context context, int mode) {
        super(context, mode);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // All rows are redrawn because every visible name may need new highlighting.
        notifyDataSetChanged();
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemBuyProductListBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.recycler_item_buy_product_list, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, BuyProductListEntity item, int position) {
        RecyclerItemBuyProductListBinding binding = (RecyclerItemBuyProductListBinding) holder.getBinding();
        Context ctx = binding.getRoot().getContext();
        String url = item.getImgUrl();
        // The image field may list several addresses separated by semicolons, and only the first
        // is loaded: "a.jpg;b.jpg" loads "a.jpg". A value starting with a semicolon gives an empty
        // string, which BuyImages turns into the placeholder.
        if (url != null && url.contains(";")) {
            url = url.substring(0, url.indexOf(';'));
        }
        BuyImages.load(binding.ivProduct, url);
        // The name and the keyword go to SpannableTextFactory with the blue colour resolved from
        // resources.
        binding.tvName.setText(SpannableTextFactory.create(item.getProductNameCn(),
                ContextCompat.getColor(ctx, R.color.blue), keyWord));
        binding.tvCompany.setText(item.getEnterpriseNameCn());
        // With no approval number the text is set to empty rather than left alone, so a recycled
        // row does not keep another product's number.
        binding.tvApproval.setText(TextUtils.isEmpty(item.getApprovalNum()) ? ""
                : ctx.getString(R.string.buy_product_approval, item.getApprovalNum()));
        // PriceHelper formats the raw reference price, as on the home page cards.
        PriceHelper.getInstance().buyPrice(ctx, binding.tvPrice, item.getRefPrice());
    }
}
