/*
 * Loads the detail rows of one purchase product into a recycler list and opens an information
 * dialog when a row is tapped. `loadData` reads the product from the fragment's arguments and asks
 * the repository for its detail list. `getProductInfo` reads a JSON "spread" string from a row and
 * picks one of two repository requests. Both requests end by showing a `BuyInfoDialog` with the
 * result. The repository is created in `onCreate`, so loading before that only sets a status.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.ui.dialog.buy.info.BuyInfoDialog;

import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.DialogUtils;

public class BuyDetailListViewModel extends BaseRecyclerViewModel<BuyProductDetailListEntity> {

    private BuyProductRepository repository;

    public BuyDetailListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new BuyProductRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    @Override
    public void loadData(boolean clean) {
        // If `onCreate` has not yet built the repository, this sets status code 12 and fetches
        // nothing.
        if (repository == null) {
            loadStatus.set(12);
            return;
        }
        // The arguments must hold the product under `KEY_BUY_PRODUCT_INFO`;
        // `BuyProductDetailActivity` puts it there when it creates this fragment.
        assert getFragment().getArguments() != null;
        BuyProductListEntity buyProductListEntity = (BuyProductListEntity) getFragment().getArguments().getSerializable("KEY_BUY_PRODUCT_INFO");
        // The int type is sent as text by concatenation, so type 3 becomes "3". The callback
        // passes the returned list and the `clean` flag to `handleLoadResult`, then sets status
        // 11.
        repository.buyProductDetail(buyProductListEntity.getId(), buyProductListEntity.getType() + "",
                entity -> {
                    handleLoadResult(entity.list, clean);
                    loadStatus.set(11);
                });
    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
    }

    public void getProductInfo(BuyProductDetailListEntity buyProductDetailListEntity){

        // Rows with an empty or null spread do nothing when tapped.
        if (!TextUtils.isEmpty(buyProductDetailListEntity.getSpread())){
            String extraJson = buyProductDetailListEntity.getSpread();
            // The spread is parsed as a JSON object and its "model" field chooses the request; a
            // spread without that field gives null here.
            String model = JSONObject.parseObject(extraJson).getString("model");
            // Only the exact model "formulaInformationInfo" uses `buyDetailExtInfo`. Any other
            // value, null included, falls to `buyProductDetailInfo`.
            if ("formulaInformationInfo".equals(model)){

                repository.buyDetailExtInfo(buyProductDetailListEntity.getSpread(),
                        entity -> {
                            BuyInfoDialog dialog = new BuyInfoDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY_BUY_PRODUCT_DETAIL_LIST", entity);
                            // The model string travels to the dialog alongside the fetched entity,
                            // so both branches build the same dialog and differ only in this value
                            // and the request used.
                            bundle.putString("KEY_BUY_PRODUCT_DETAIL_SPREAD", model);
                            dialog.setArguments(bundle);
                            DialogUtils.showDialog(getLifecycleProvider(),dialog);
                        });
            }else {
                repository.buyProductDetailInfo(buyProductDetailListEntity.getSpread(),
                        entity -> {
                            BuyInfoDialog dialog = new BuyInfoDialog();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("KEY_BUY_PRODUCT_DETAIL_LIST", entity);
                            bundle.putString("KEY_BUY_PRODUCT_DETAIL_SPREAD", model);
                            dialog.setArguments(bundle);
                            DialogUtils.showDialog(getLifecycleProvider(),dialog);
                        });
            }
        }
    }
}
