/*
 * Loads the scan result for the product named in the host fragment's arguments and publishes it
 * through observable fields for the detail fragment. loadData calls the product repository and
 * stores the result in scanResult before anything else. It then saves local scan history and,
 * based on the result's genre, sets loadStatus and productState, or opens the not-found page and
 * finishes. onCreate must run before loadData, because it creates both data sources. The other
 * public methods are navigation actions called from the fragment's menu, banner and buy dialog.
 */
package com.dorvenix.gxzg.module.product.detail;

import android.app.Application;
import android.content.Intent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.ScanHistoryEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.module.capture.CaptureFragment;
import com.dorvenix.gxzg.module.scan.NoResultFragment;
import com.dorvenix.gxzg.module.search.SearchFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.ImagePreviewDialog;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.PermissionHelper;
import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;
import unnamed.ScanHistoryDataSource;
import unnamed.ScanHistoryLocalDataSource;
import unnamed.UserSession;

public class ProductDetailViewModel extends BaseViewModel {

    /**
     * Created in onCreate and set to null in onDestroy, so loadData only works between those two
     * calls.
     */
    private ProductRepository scanCodeSource;
    private ScanHistoryDataSource scanHistorySource;
    private String productId;
    public ObservableArrayList<String> stringList = new ObservableArrayList<>();
    /**
     * The fragment draws the page from this field; it is set for every result, whatever its genre.
     */
    public final ObservableField<ScanResultEntity> scanResult = new ObservableField<>();
    /**
     * Set to true by showDialogCommand; the fragment and call() set it back to false when the buy
     * dialog closes.
     */
    public final ObservableBoolean dialogVisible = new ObservableBoolean(false);
    /**
     * Holds the result's genre only for genre 1 and genre 4; the fragment reacts to the value 4.
     */
    public final ObservableInt productState = new ObservableInt();

    /**
     * Opens the company address page with the company id and hash value; does nothing until a
     * result has loaded.
     */
    public final BindingCommand addressCommand = new BindingCommand<>(() -> {
        ScanResultEntity result = scanResult.get();
        if (result != null) {

            Bundle args = new Bundle();
            args.putString("KEY_COMPANY_ADDRESS", result.getCompanyId());
            args.putString("KEY_HASH_VALUE", result.getHashValue());
            startContainerActivity(CompanyAddressFragment.class.getName(), args);
        }
    });

    public final BindingCommand showDialogCommand = new BindingCommand<>(() -> dialogVisible.set(true));

    public ProductDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scanCodeSource = new ProductRepositoryImpl(this);
        scanHistorySource = new ScanHistoryLocalDataSource(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Arguments can only be read when the lifecycle provider is a Fragment; for any other
        // provider nothing is loaded.
        if (getLifecycleProvider() instanceof Fragment) {

            Bundle data = ((Fragment) getLifecycleProvider()).getArguments();
            if (data == null) {
                loadStatus.set(13);
                return;
            }

            // Missing argument keys fall back to an empty string, and to scan type 0.
            productId = data.getString("KEY_ID", "");
            final String barCode = data.getString("KEY_BAR_CODE", "");
            final String barType = data.getString("KEY_BAR_TYPE", "");
            final int scanType = data.getInt("KEY_TYPE", 0);
            scanCodeSource.getScanCode(UserSession.getUser().getPssid(), productId, barCode, barType, scanType, result -> {
                scanResult.set(result);
                // Scan history is saved for every genre except 4, and this happens before the
                // genre branches below.
                if (result.getGenre() != 4) {
                    saveScanHistory(result, scanType, productId, barCode);
                }
                // Genre 1 and genre 4 both set load status 13 and publish the genre through
                // productState. Genre 3 opens the not-found page and finishes this screen. Any
                // other genre, including 2, sets load status 11.
                if (result.getGenre() == 1 || result.getGenre() == 4) {
                    loadStatus.set(13);
                    productState.set(result.getGenre());
                } else if (result.getGenre() == 3) {
                    //产品不存在
                    goNotFound(barCode, barType, result);
                    finish();
                } else {
                    loadStatus.set(11);
                }
            });
        }
    }

    /**
     * 保存扫描历史
     */
    private void saveScanHistory(ScanResultEntity result, int scanType, String pId, String barCode) {
        // History is saved only for users who are not logged in and for scan types other than 3.
        // The time is formatted as "yyyy-MM-dd HH:mm:ss" from the current clock, and the status is
        // always 1.
        if (scanType != 3 && !UserSession.getIsLogin()) {
            ScanHistoryEntity scanHistoryEntity = new ScanHistoryEntity();
            scanHistoryEntity.setId(result.getScanRecordId());
            scanHistoryEntity.setName(result.getProductName());
            scanHistoryEntity.setBarCode(barCode);
            scanHistoryEntity.setProductId(pId);
            scanHistoryEntity.setBarCodeHint(result.getBarCodeHint());
            scanHistoryEntity.setImg(result.getImg());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String date = sdf.format(new Date(System.currentTimeMillis()));
            scanHistoryEntity.setScanTime(date);
            scanHistoryEntity.setScanType(scanType);
            scanHistoryEntity.setStatus(1);
            scanHistoryEntity.setAscriptionType(String.valueOf(result.getAscriptionType()));
            scanHistoryEntity.setAscriptionName(result.getAscriptionName());
            scanHistoryEntity.setCompanyName(result.getCompanyName());
            scanHistorySource.save(scanHistoryEntity, () -> {
                //nothing
            });
        }
    }

    @Override
    public void showError(int errorType, String message) {
        super.showError(errorType, message);
        // Any error from the base class also sets load status 12, after the base handling runs.
        loadStatus.set(12);
    }

    /**
     * 跳转到未扫到结果页
     */
    private void goNotFound(String barCodeHint, String barType, ScanResultEntity entity) {

        Bundle bundle = new Bundle();
        // The whole result is sent to the not-found page as a JSON string under the key
        // "response".
        bundle.putString("response", JSONObject.toJSONString(entity));
        bundle.putString("oneCode", barCodeHint);
        bundle.putString("barcode_type", barType);
        startContainerActivity(NoResultFragment.class.getName(), bundle);
    }

    /**
     * 图片预览
     */
    public void goPhotoPreview(int position) {
        ScanResultEntity result = scanResult.get();
        // Opens the preview at the tapped index only when the result has at least one image.
        if (result != null && result.getImageList() != null && result.getImageList().size() > 0) {
            ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
            imagePreviewDialog.setSrcHash(result.getImageList());
            imagePreviewDialog.setStartIndex(position);
            DialogUtils.showDialog(getLifecycleProvider(), imagePreviewDialog);

        }
    }

    /**
     * 打电话
     */
    public void call(String phone) {
        if (getLifecycleProvider() instanceof Fragment) {
            // Opens the dialer with the number filled in but does not place the call. The intent
            // is started from the fragment, and dialogVisible is cleared so the buy dialog can be
            // shown again.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getFragment().startActivity(intent);
            dialogVisible.set(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanCodeSource = null;
    }

    /**
     * 反馈
     */
    public void feedBack() {

        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", 1);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), args);
    }

    /**
     * 搜索
     */
    public void search() {
        Bundle args = new Bundle();
        args.putInt("KEY_SEARCH_INDEX", 2);
        startContainerActivity(SearchFragment.class.getCanonicalName(), args);
    }

    /**
     * 扫描
     */
    public void scan() {
        // Opens the capture screen only if both the camera and storage permissions are granted;
        // otherwise shows a message dialog saying permission was denied.
        PermissionHelper.request(getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
                startContainerActivity(CaptureFragment.class.getName());
            }

            @Override
            public void onDenied() {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setContent(getString(R.string.txt_dialog_permission_denied));
                DialogUtils.showDialog(getLifecycleProvider(), messageDialog);

            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
