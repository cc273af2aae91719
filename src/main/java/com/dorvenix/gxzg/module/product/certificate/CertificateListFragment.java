/*
 * Lists the certificate strings of a product, using CertificateListAdapter for the rows and
 * CertificateListViewModel for the data.
 */
package com.dorvenix.gxzg.module.product.certificate;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;

import unnamed.ItemAdapter;

public class CertificateListFragment extends BaseRecyclerFragmentV2<String, CertificateListViewModel> {
    @Override
    public ItemAdapter<String> getAdapter() {
        return new CertificateListAdapter(getContext());
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

        // Sets the empty-state text, tips and icon that the load-status layout shows when no
        // certificates arrive.
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_product);
        binding.loadStatusLayout.setTips(R.string.txt_empty_product_no_cer);
        binding.loadStatusLayout.setIvStatus(R.drawable.ic_product_detail_no_content);
        binding.loadStatusLayout.fixCoordinatorLayout();
    }
}
