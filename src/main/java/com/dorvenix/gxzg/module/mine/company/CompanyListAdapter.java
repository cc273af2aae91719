/*
 * Fills recycler_item_my_company_list rows with a company's name, credit code and logo, with Glide
 * loading the logo into the row's image view. The caller's behaviorMode goes unchanged to
 * ItemAdapter.
 */
package com.dorvenix.gxzg.module.mine.company;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.MyCompanyListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemMyCompanyListBinding;

/**
 * Rows of the claimed companies: logo, name and credit code.
 */
public class CompanyListAdapter extends ItemAdapter<MyCompanyListEntity> {

    public CompanyListAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recycler_item_my_company_list, parent, false).getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, MyCompanyListEntity item, int position) {
        RecyclerItemMyCompanyListBinding binding = (RecyclerItemMyCompanyListBinding) holder.getBinding();
        binding.tvName.setText(item.getCompanyName());
        binding.tvCode.setText(item.getCreditCode());
        // An empty or null credit code hides the code line instead of leaving a blank gap.
        binding.tvCode.setVisibility(TextUtils.isEmpty(item.getCreditCode()) ? View.GONE : View.VISIBLE);
        // The same placeholder drawable shows while the logo loads and stays if the load fails, so
        // rows keep one look either way.
        Glide.with(context).load(item.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder)
                        .error(R.drawable.drawable_place_holder))
                .into(binding.ivImg);
    }
}
