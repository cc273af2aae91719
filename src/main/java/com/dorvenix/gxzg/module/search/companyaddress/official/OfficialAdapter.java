/*
 * Binds each attestation entry of a company header to one row of a list: the entry's name goes
 * into the text view and its picture is loaded by Glide, with a placeholder while loading and an
 * error image on failure. ItemAdapter creates each row through createItemHolder from one fixed
 * layout, then fills it through bindItem.
 */
package com.dorvenix.gxzg.module.search.companyaddress.official;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemCompanyAddressOfficialBinding;

/**
 * A certification cell: its picture and name.
 */
public class OfficialAdapter extends ItemAdapter<CompanyHeaderInfoEntity.AttestationBean> {

    public OfficialAdapter(Context context) {
        // Passes mode 0 to ItemAdapter, and no header creator is set, so only the item rows are
        // built here.
        super(context, 0);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, CompanyHeaderInfoEntity.AttestationBean item, int position) {
        // The cast holds because every holder comes from createItemHolder with the official item
        // layout.
        RecyclerItemCompanyAddressOfficialBinding binding = (RecyclerItemCompanyAddressOfficialBinding) holder.getBinding();
        binding.tvName.setText(item.getName());
        Glide.with(context).load(item.getImg())
                .placeholder(R.drawable.drawable_place_holder)
                .error(R.drawable.ic_error)
                .into(binding.ivImg);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_company_address_official, parent, false));
    }
}
