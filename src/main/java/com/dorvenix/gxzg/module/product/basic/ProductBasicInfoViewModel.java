/*
 * Holds the scan result that the basic-info fragment observes. loadData takes a serialized
 * ScanResultEntity from the hosting fragment's arguments under KEY_SCAN_RESULT and sets it into
 * the observable field, which fires the fragment's callback. qrCodeCommand opens an image preview
 * of the goods' gx QR code.
 */
package com.dorvenix.gxzg.module.product.basic;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvenix.repository.model.GoodInfoEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.gxzg.ui.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DialogUtils;

public class ProductBasicInfoViewModel extends BaseViewModel {

    /**
     * Set only in loadData. It stays null when the lifecycle provider is not a Fragment or the
     * fragment has no arguments.
     */
    public ObservableField<ScanResultEntity> scanResult = new ObservableField<>();

    public ProductBasicInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        super.loadData();
        if (getLifecycleProvider() instanceof Fragment) {
            Bundle arguments = ((Fragment) getLifecycleProvider()).getArguments();
            if (arguments != null) {
                ScanResultEntity scanResult = (ScanResultEntity) arguments.getSerializable("KEY_SCAN_RESULT");
                this.scanResult.set(scanResult);
            }
        }
    }

    /**
     * The preview list holds a single entry, the goods' gxQrcode, shown from index 0. Nothing
     * opens when the scan result or its goods info is null.
     */
    public final BindingCommand qrCodeCommand = new BindingCommand<>(() -> {
        List<String> hash = new ArrayList<>();
        if (scanResult.get()!=null){
            GoodInfoEntity goods = scanResult.get().getGoodsInfo();
            if (goods!=null){
                hash.add(goods.getGxQrcode());
                ImagePreviewDialog dialog = new ImagePreviewDialog()
                        .setStartIndex(0)
                        .setSrcHash(hash);
                DialogUtils.showDialog(getLifecycleProvider(), dialog);
            }
        }
    });
}
