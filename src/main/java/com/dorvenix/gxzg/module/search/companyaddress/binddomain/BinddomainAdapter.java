/*
 * Shows strings in rows of a single text view, one domain per row, with no header or footer.
 */
package com.dorvenix.gxzg.module.search.companyaddress.binddomain;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemCompanyAddressBinddomainBinding;

/**
 * One bound web domain a row.
 */
public class BinddomainAdapter extends ItemAdapter<String> {

    public BinddomainAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, String item, int position) {
        RecyclerItemCompanyAddressBinddomainBinding binding = (RecyclerItemCompanyAddressBinddomainBinding) holder.getBinding();
        // A null item shows an empty row.
        binding.tvDomain.setText(item);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with the inherited LayoutInflater and attachToRoot false, since RecyclerView
        // adds the item view itself.
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_company_address_binddomain, parent, false));
    }
}
