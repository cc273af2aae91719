/*
 * Reads the scanned code, its type and the raw JSON response from the fragment's arguments. It
 * parses the response into a ScanResultEntity and publishes it through scanResult, then renders
 * the code as a bitmap and sends it through barcodeBitmap. NoResultFragment observes both values
 * and builds the page from them.
 */
package com.dorvenix.gxzg.module.scan;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.dorvenix.gxzg.model.ScanResultEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BarcodeUtils;
import unnamed.SingleLiveEvent;

public class NoResultViewModel extends BaseViewModel {

    public ObservableField<ScanResultEntity> scanResult = new ObservableField<>();

    public ObservableField<String> barCode = new ObservableField<>("");

    /**
     * A one-shot event rather than a field, so each bitmap is delivered to the observer once.
     */
    public final SingleLiveEvent<Bitmap> barcodeBitmap = new SingleLiveEvent<>();

    public NoResultViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void loadData() {
        super.loadData();
        // With no fragment or no arguments, nothing is set and scanResult stays empty.
        if (getLifecycleProvider() instanceof Fragment && ((Fragment) getLifecycleProvider()).getArguments() != null) {
            Bundle bundle = ((Fragment) getLifecycleProvider()).getArguments();
            // Java assert statements run only when assertions are enabled, so this check may not
            // run.
            assert bundle != null;
            barCode.set(bundle.getString("oneCode"));
            String barCodeType = bundle.getString("barcode_type");
            ScanResultEntity entity = JSONObject.parseObject(bundle.getString("response"), ScanResultEntity.class);
            assert entity != null;
            // Setting this fires the fragment's property callback, which adds the child fragment
            // and the origin text.
            scanResult.set(entity);

            try {
                // The code type from the arguments is passed through to the encoder along with the
                // code text.
                Bitmap bitmap = BarcodeUtils.createBarcode(((Fragment) getLifecycleProvider()).getContext(), barCode.get(), barCodeType, 0, 50, false);
                barcodeBitmap.setValue(bitmap);
            } catch (Exception e) {
                // A failed render is only logged, no bitmap event is sent, and the barcode image
                // stays empty.
                e.printStackTrace();
            }

        }
    }
}
