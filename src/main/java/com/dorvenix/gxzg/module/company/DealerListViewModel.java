/*
 * Loads the dealers for one company and barcode and hands them to the shared recycler list
 * handling. The repository is built in onCreate. Each load reads KEY_COMPANY_NAME, KEY_BAR_CODE
 * and KEY_DEALER_NUM again from the fragment's arguments, then passes the returned list and total
 * count to handleLoadResult. Tapping a dealer opens its price detail through PriceHelper.
 */
package com.dorvenix.gxzg.module.company;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.DealerEntity;

import unnamed.BarCodeTypeUtils;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.PriceHelper;

public class DealerListViewModel extends BaseRecyclerViewModel<DealerEntity> {
    private CompanyHistoryRepository dealerRepository;

    public DealerListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        dealerRepository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        String name = "";
        String bar = "";
        int num = 0;
        if (getFragment().getArguments() != null) {
            name = getFragment().getArguments().getString("KEY_COMPANY_NAME", "");
            bar = getFragment().getArguments().getString("KEY_BAR_CODE", "");
            // When a bundle exists, a missing dealer count defaults to 1. Only a fragment with no
            // bundle at all keeps num at 0 and skips the request.
            num = getFragment().getArguments().getInt("KEY_DEALER_NUM", 1);
        }
        if (num == 0) {
            loadStatus.set(12);
            return;
        }
        // dealerRepository is created in onCreate, so this must not run earlier. isLoadMore is
        // passed through so handleLoadResult knows whether to append.
        dealerRepository.getDealerList(name, bar, num, entity -> handleLoadResult(entity.list, isLoadMore, entity.count));
    }

    @Override
    public void showError(int errcode, String errmsg) {
        super.showError(errcode, errmsg);
        // After the base handling, every error sets loadStatus to 13.
        loadStatus.set(13);
    }

    public void goCompany(DealerEntity item) {
        // The barcode type passed along is worked out from the dealer's barcode string itself.
        PriceHelper.getInstance().goDetail(this, item.getId(), item.getBarCode(), BarCodeTypeUtils.getBarCodeType(item.getBarCode()));
    }

    @Override
    public int getStatus() {
        return 11;
    }
}
