/*
 * Pages through the favourites of one group and acts on them. On every call, loadData reads the
 * focus type and the selected group from the fragment arguments and publishes both through
 * SingleLiveEvent fields that FavListFragment observes. It then requests pages of 10 through
 * FavService. doStartActivity routes a tapped entry to a detail screen by its focus type. doFav
 * cancels a favourite and posts an EventBus FavEvent whose empty focusId the list and group
 * screens treat as a removal.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.model.FavListEntity;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.module.buy.product.detail.BuyProductDetailActivity;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.BarCodeTypeUtils;
import unnamed.FavService;
import unnamed.FavServiceImpl;
import unnamed.PriceHelper;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class FavListViewModel extends BaseRecyclerViewModel<FavListEntity> {

    private FavService favService;

    public SingleLiveEvent<FavSelectListEntity> selectedGroup = new SingleLiveEvent<>();
    public ObservableField<List<FavListEntity>> favList = new ObservableField<>();

    public SingleLiveEvent<Integer> focusTypeLive = new SingleLiveEvent<>();

    /**
     * Page counter that starts at 1. loadData resets or advances it, and showError steps it back
     * after a failed load-more.
     */
    private int pageIndex = 1;

    /**
     * Public, and refreshed from the arguments on every loadData.
     */
    public int focusType;

    private FavListAdapter adapter;

    public FavListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        favService = new FavServiceImpl(this);
    }

    public void doStartActivity(FavListEntity entity) {
        // An entry with no barcode and status 2 is refused with a toast before any routing
        // happens.
        if (TextUtils.isEmpty(entity.getBarCode()) && entity.getStatus() == 2) {
            ToastUtils.showLong(R.string.txt_fav_group_unable_empty_error);
        } else {
            // Focus type 3 goes to the price detail with the product id, the barcode and a type
            // derived from that barcode. Type 4 opens BuyProductDetailActivity. Every other type
            // opens CompanyAddressFragment for the entry's company.
            if (entity.getFocusType() == 3) {
                PriceHelper.getInstance().goDetail(this,
                        entity.getProductId(),
                        entity.getBarCode(),
                        BarCodeTypeUtils.getBarCodeType(entity.getBarCode()));
            }else if(entity.getFocusType() == 4){
                Bundle bundle = new Bundle();
                bundle.putString("KEY_BUY_PRODUCT_DETAIL_ID" , entity.getId());
                bundle.putInt("KEY_BUY_PRODUCT_DETAIL_TYPE", entity.getRgType());
                startActivity(BuyProductDetailActivity.class , bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_COMPANY_ADDRESS", entity.getCompanyId());
                bundle.putString("KEY_HASH_VALUE", entity.getHashValue());
                startContainerActivity(CompanyAddressFragment.class.getName(), bundle);
            }
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Bundle bundle = getFragment().getArguments();
        assert bundle != null;
        focusType = bundle.getInt("KEY_FAV_FOCUS_TYPE", 1);
        focusTypeLive.setValue(focusType);
        FavSelectListEntity selectListEntity = (FavSelectListEntity) bundle.getSerializable("KEY_FAV_SELECT_ENTITY");
        selectedGroup.setValue(selectListEntity);
        // Example: the first load asks for page 1, two load-mores ask for pages 2 and 3, and a
        // refresh goes back to 1.
        if (!isLoadMore) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        assert selectListEntity != null;
        favService.getGroupDetail(Objects.requireNonNull(UserSession.getUser()).getPssid(),
                selectListEntity.getGroupId(),
                focusType,
                pageIndex,
                10, detail -> {
                    // favList holds only the latest page and not the pages loaded before it.
                    favList.set(detail.list);
                    // The server's groupCount is passed to handleLoadResult together with the page.
                    handleLoadResult(detail.list, isLoadMore, detail.groupCount);
                });
    }

    public void doFav(FavListEntity entity) {
        // Type 4 is cancelled through buyFocus with the entry's name and rgType; every other type
        // goes through focusOperation with the company name and barcode.
        if (entity.getFocusType() == 4){
            favService.buyFocus(
                    Objects.requireNonNull(UserSession.getUser()).getPssid(),
                    2,
                    entity.getFocusId(),
                    entity.getName(),
                    entity.getRgType() + "",
                    ((response, requestStatus) -> {
                        ToastUtils.showLong(R.string.txt_already_cancel);
                        FavEvent event = new FavEvent();
                        // An empty focusId marks a removal: FavListFragment drops the row at its
                        // clickPosition, and FavGroupFragment lowers the tapped group's count by
                        // one.
                        event.focusId = "";
                        EventBus.getDefault().post(event);
                    })
            );
        }else {
            favService.focusOperation(Objects.requireNonNull(UserSession.getUser()).getPssid(),
                    entity.getFocusType(), 2,
                    entity.getFocusId(), entity.getCompanyName(), entity.getBarCode(),
                    (o) -> {
                        ToastUtils.showLong(R.string.txt_already_cancel);
                        FavEvent event = new FavEvent();
                        // Same removal signal as the buyFocus branch, so both screens react the
                        // same way for every focus type.
                        event.focusId = "";
                        EventBus.getDefault().post(event);
                    });
        }
    }

    public void setAdapter(FavListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore.get()) {
            pageIndex--;
        }
        super.showError(errorCode, errorMsg);
        pageState.set(13);
    }
}
