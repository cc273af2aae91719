/*
 * Lists certificate strings below a static header row supplied through ItemAdapter's header
 * creator. Each string goes unchanged to the row layout's data binding, and the layout decides how
 * it is shown.
 */
package com.dorvenix.gxzg.module.product.certificate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemCertificateBinding;

/**
 * A product's certificate pictures, under a title row.
 */
public class CertificateListAdapter extends ItemAdapter<String> {

    public CertificateListAdapter(Context context) {
        super(context, 1);
        setHeaderViewCreator(new HeaderCreator() {
            @Override
            public BindingViewHolder onCreateHeaderHolder(ViewGroup parent) {
                // The header is inflated with the plain LayoutInflater rather than DataBindingUtil
                // and has nothing to bind, so onBindHeaderViewHolder stays empty.
                return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_heaer_certificate, parent, false));
            }

            @Override
            public void onBindHeaderViewHolder(BindingViewHolder holder, int position) {
            }
        });
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemCertificateBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_certificate, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, String item, int position) {
        RecyclerItemCertificateBinding binding = (RecyclerItemCertificateBinding) holder.getBinding();
        binding.setData(item);
        // Applied at once so a recycled row does not show the previous certificate for a frame.
        binding.executePendingBindings();
    }
}
