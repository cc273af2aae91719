/*
 * Loads a company's app products for the preview and reports the result to the enclosing
 * product-business screen. loadData takes the company id from companyInfo and picks the page. The
 * callback passes at most pageSize items to handleLoadResult. On a first-page load only, it also
 * stores the total count and posts a ProductBusinessEvent with count, url and time on the default
 * EventBus.
 */
package com.dorvenix.gxzg.module.search.companyaddress.productbusiness.appproductlist;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;
import com.dorvenix.gxzg.model.ProductBusinessEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.BarCodeTypeUtils;
import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.PriceHelper;

public class AppProductListViewModel extends BaseRecyclerViewModel<CompanyProductListEntity> {
    public ObservableField<CompanyHeaderInfoEntity> companyInfo = new ObservableField<>();
    private CompanyHistoryRepository repository;
    /**
     * Updated only by first-page loads, with the total reported in the result rather than the
     * number of items shown.
     */
    public final ObservableInt totalCount = new ObservableInt(0);

    private int pageNumber = 1;
    /**
     * Cap on the preview: if 8 items come back, only the first 5 reach the list, while the
     * reported count stays 8.
     */
    private int pageSize = 5;

    public AppProductListViewModel(@NonNull Application application) {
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
        // requireNonNull throws if companyInfo has not been set yet.
        long companyId = Objects.requireNonNull(companyInfo.get()).getInfoId();
        // infoId 0 is the placeholder before the company has loaded: nothing to ask for yet.
        if (repository == null || companyId == 0) {
            loadStatus.set(12);
            return;
        }
        // A fresh load restarts at page 1 and each load-more asks for the next page; a refresh
        // followed by two load-mores requests page 3.
        if (!isLoadMore) {
            pageNumber = 1;
        } else
            pageNumber++;

        repository.productListByCompanyName("" + companyId, pageNumber, entity -> {
            if (entity.list.size() > pageSize) {
                handleLoadResult(entity.list.subList(0, pageSize), isLoadMore, entity.count);
            } else {
                handleLoadResult(entity.list, isLoadMore, entity.count);
            }
            // Load-more results post no event, so the parent's count, date and empty state come
            // only from first-page responses.
            if (!isLoadMore) {
                totalCount.set(entity.count);

                ProductBusinessEvent productBusinessEvent = new ProductBusinessEvent();
                productBusinessEvent.count = entity.count;
                productBusinessEvent.url = entity.url;
                productBusinessEvent.time = entity.time;
                EventBus.getDefault().post(productBusinessEvent);
            }
        });
    }

    @Override
    public void showError(int errorCode, String message) {
        super.showError(errorCode, message);
    }

    public void getProductDetail(CompanyProductListEntity item) {

        PriceHelper.getInstance().goDetail(this, item.getId(), item.getBarCode(), BarCodeTypeUtils.getBarCodeType(item.getBarCode()));
    }
}
