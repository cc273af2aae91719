/*
 * Backs the purchase-product detail screen. `loadData` reads the product id and type from the
 * launching intent and requests the header detail. It then publishes the header through
 * `headerDetail` and the completed product through the one-shot `productLiveData`, which the
 * activity uses to fill the banner and create its child fragments. Binding commands handle going
 * back and a "more" menu that leads to scanning, search or feedback. The repository is created in
 * `onCreate`, which must run before `loadData`.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import android.Manifest;
import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.model.BuySearchEvent;
import com.dorvenix.gxzg.module.buy.search.BuyHistorySearchActivity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.ImagePreviewDialog;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialog;
import com.dorvenix.gxzg.ui.dialog.more.MoreDialogCallback;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;
import unnamed.SingleLiveEvent;

public class BuyProductDetailModel extends BaseViewModel {

    /**
     * Created in `onCreate`; `loadData` calls it, so data cannot load before `onCreate`.
     */
    private BuyProductRepository repository;
    /**
     * A one-shot event that the activity observes to create its child fragments.
     */
    public final SingleLiveEvent<BuyProductListEntity> productLiveData = new SingleLiveEvent<>();

    /**
     * Observed by the activity to fill the header, and read by `goPhotoPreview` for the image
     * list.
     */
    public ObservableField<BuyProductHeaderDetailEntity> headerDetail = new ObservableField<>();

    public BindingCommand backCommand ;
    public BindingCommand moreCommand ;

    public BuyProductDetailModel(@NonNull Application application) {
        super(application);

        backCommand = new BindingCommand(() -> getActivity().finish());

        // The "more" dialog is opened with search index 0. Its callback routes to `scan`, `search`
        // or `feedBack`.
        moreCommand = new BindingCommand(() -> {
            MoreDialog moreDialog = new MoreDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_SEARCH_INDEX", 0);
            moreDialog.setArguments(bundle);
            DialogUtils.showDialog(getLifecycleProvider(), moreDialog);
            moreDialog.setOnCallBack(new MoreDialogCallback() {
                @Override
                public void onScan() {
                    scan();
                }

                @Override
                public void onSearch() {
                    search();
                }

                @Override
                public void onFeedBack() {
                    feedBack();
                }
            });
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new BuyProductRepositoryImpl(this);
    }

    public void goPhotoPreview(int position){
        BuyProductHeaderDetailEntity detailEntity = headerDetail.get();
        // A preview opens only once the header has loaded with at least one image; the tapped
        // banner index becomes the starting image.
        if (detailEntity!=null && detailEntity.getImgUrl()!=null && detailEntity.getImgUrl().size() >0) {
            ImagePreviewDialog dialog = new ImagePreviewDialog();
            dialog.setSrcHash(detailEntity.getImgUrl());
            dialog.setStartIndex(position);
            DialogUtils.showDialog(getLifecycleProvider(), dialog);
        }

    }

    public void feedBack() {
        Bundle bundle = new Bundle();
        // Feedback opens `WebViewFragment` in a container activity with `KEY_TYPE` set to 1.
        bundle.putInt("KEY_TYPE",  1);
        startContainerActivity(WebViewFragment.class.getCanonicalName(),bundle);
    }

    public void search(){
        startActivity(BuyHistorySearchActivity.class);
    }

    public void scan(){
        // Needs both camera and storage permission. When granted it opens the capture screen; when
        // denied it shows the permission-denied message.
        PermissionHelper.request(getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());
            }

            @Override
            public void onDenied() {
                MessageDialog dialog = new MessageDialog();
                dialog.setContent(getString(R.string.txt_dialog_permission_denied));
                DialogUtils.showDialog(getLifecycleProvider(),dialog);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void loadData() {
        super.loadData();

        assert getActivity().getIntent()!=null;

        String productId = getActivity().getIntent().getStringExtra("KEY_BUY_PRODUCT_DETAIL_ID");

        // The type defaults to 0 when the intent carries none.
        int type = getActivity().getIntent().getIntExtra("KEY_BUY_PRODUCT_DETAIL_TYPE", 0);

        // Built locally from the intent values and completed with fields from the header response
        // before it is emitted.
        BuyProductListEntity buyProductListEntity = new BuyProductListEntity();//详情页信息
        buyProductListEntity.setId(productId);
        buyProductListEntity.setType(type);
        repository.buyProductHeaderDetail(buyProductListEntity.getId(),buyProductListEntity.getType()+ "",
                entity -> {
                    // Order matters. `headerDetail` is set first, which fills the activity header.
                    // The product gets its name and focus id before `productLiveData` emits, so
                    // the child fragments receive them. The header then goes to `repository.save`,
                    // the status becomes 11, and a `BuySearchEvent` is posted on the default
                    // EventBus.
                    headerDetail.set(entity);
                    buyProductListEntity.setProductNameCn(entity.getProductName());
                    buyProductListEntity.setFocusId(entity.getFocusId());
                    productLiveData.setValue(buyProductListEntity);
                    repository.save(entity);
                    loadStatus.set(11);
                    EventBus.getDefault().post(new BuySearchEvent());
                });
    }
}
