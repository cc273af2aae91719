/*
 * Binds a company's product entries to rows. Name, barcode and picture come from each item, but
 * the company name comes from one shared CompanyHeaderInfoEntity given through setData. setData
 * may arrive before or after the product list, because it rebinds all rows, and until it arrives
 * the company column stays blank.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemAppProductListBinding;

/**
 * A company's products: picture, name, barcode and the company. mode is the ItemAdapter behaviour
 * (0 the preview without footer, 2 the full list with the "all loaded" footer).
 */
public class AppProductListAdapter extends ItemAdapter<CompanyProductListEntity> {
    /**
     * Shared by every row; null until setData is called.
     */
    private CompanyHeaderInfoEntity company;

    public AppProductListAdapter(Context context, int mode) {
        super(context, mode);
    }

    public void setData(CompanyHeaderInfoEntity company) {
        this.company = company;
        // Every row shows this company's name, so all rows are rebound rather than one.
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(BindingViewHolder holder, CompanyProductListEntity item, int position) {
        RecyclerItemAppProductListBinding binding = (RecyclerItemAppProductListBinding) holder.getBinding();
        binding.tvName.setText(item.getName());
        binding.tvBarCode.setText(item.getBarCode());
        // Writes empty text while no company is set, so a recycled row never keeps an earlier
        // company name.
        binding.tvCompany.setText(company == null ? "" : company.getCompanyName());
        Glide.with(context).load(item.getImg())
                .placeholder(R.drawable.drawable_place_holder)
                .error(R.drawable.ic_error)
                .into(binding.ivImg);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_app_product_list, parent, false));
    }
}
