/*
 * Loads a company's app products page by page for the full list. On every load it reads the
 * company entity from the fragment's arguments under KEY_COMPANY_INFO_ENTITY and publishes it
 * through companyInfo. Unlike the preview list, results reach handleLoadResult untruncated and no
 * event is posted.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist2;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;

import unnamed.BarCodeTypeUtils;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.PriceHelper;

public class AppProductList2ViewModel extends BaseRecyclerViewModel<CompanyProductListEntity> {
    public ObservableField<CompanyHeaderInfoEntity> companyInfo = new ObservableField<>();
    private CompanyHistoryRepository repository;

    private int pageNumber = 1;

    public AppProductList2ViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Bundle bundle = getFragment().getArguments();
        assert bundle != null;
        CompanyHeaderInfoEntity model = (CompanyHeaderInfoEntity) bundle.getSerializable("KEY_COMPANY_INFO_ENTITY");
        // When the entity differs from the current value, this notifies the fragment's callback,
        // which passes it to the adapter.
        companyInfo.set(model);
        if (repository == null) {
            loadStatus.set(12);
            return;
        }
        // Three calls with false, true, true request pages 1, 2 and 3.
        if (!isLoadMore) {
            pageNumber = 1;
        } else
            pageNumber++;
        // The company id is sent as a decimal string, so an id of 42 becomes "42".
        repository.productListByCompanyName("" + model.getInfoId(), pageNumber, entity -> handleLoadResult(entity.list, isLoadMore, entity.count));
    }

    @Override
    public void showError(int errorCode, String message) {
        super.showError(errorCode, message);
    }

    public void getProductDetail(CompanyProductListEntity item) {
        // Opens the detail the same way as the preview list, with the barcode type worked out from
        // the item's barcode.
        PriceHelper.getInstance().goDetail(this, item.getId(), item.getBarCode(), BarCodeTypeUtils.getBarCodeType(item.getBarCode()));
    }

}
