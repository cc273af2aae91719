/*
 * Loads the certificate strings for one product into the recycler base view model. onCreate builds
 * the repository and loadData calls it, so onCreate must run first or certificateModel is still
 * null. The product id comes from the hosting fragment's arguments under KEY_ID.
 */
package com.dorvenix.gxzg.module.product.certificate;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;

import unnamed.ProductRepositoryImpl;
import unnamed.ProductRepository;

public class CertificateListViewModel extends BaseRecyclerViewModel<String> {

    private ProductRepository certificateModel;

    public CertificateListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        certificateModel = new ProductRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (getLifecycleProvider() instanceof Fragment) {
            Bundle arguments = ((Fragment) getLifecycleProvider()).getArguments();
            if (arguments != null) {
                // Falls back to "0" when the key is absent. An empty string skips loading, and a
                // value that is not a decimal integer makes Integer.parseInt throw.
                String productId = arguments.getString("KEY_ID", "0");
                if (!TextUtils.isEmpty(productId)) {
                    // The isLoadMore flag is not passed on: every result goes to handleLoadResult
                    // with false and -100.
                    certificateModel.getProductCer(Integer.parseInt(productId), it -> handleLoadResult(it.list, false, -100));
                }
            }
        }
    }
}
