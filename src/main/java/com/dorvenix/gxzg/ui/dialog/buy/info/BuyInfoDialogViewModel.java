/*
 * Routes a tap on one row of a product's info list to one of three screens: a company address
 * page, an image preview dialog or a web page. The product entity lives in productData and must be
 * set before doStart handles a clickable row, because that path reads it straight away. The close
 * button is bound to dismissCommand, which goes through dismiss.
 */
package com.dorvenix.gxzg.ui.dialog.buy.info;

import android.app.Application;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.ImagePreviewDialog;

import java.io.Serializable;
import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.SingleLiveEvent;

public class BuyInfoDialogViewModel extends BaseViewModel {

    public final ObservableInt pageState = new ObservableInt(0);
    /**
     * Holds the product as a Serializable. doStart casts it to BuyProductDetailInfoListEntity, so
     * any other type stored here fails that cast with a ClassCastException.
     */
    public final SingleLiveEvent<Serializable> productData = new SingleLiveEvent<>();

    public BuyInfoDialogViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    public BindingCommand dismissCommand = new BindingCommand(() -> dismiss());

    private void dismiss() {
        // The dialog is closed only when getFragment() is a BuyInfoDialog; otherwise nothing happens.
        if (getFragment() instanceof BuyInfoDialog) {
            ((BuyInfoDialog) getFragment()).dismiss();
        }
    }

    /**
     * Rows whose isClick() is false are ignored. Index 0 with a non-empty company id comes before
     * every other rule, so a row named "x.png" at index 0 still opens the company page when the id
     * is set.
     */
    public void doStart(BuyProductDetailInfoListEntity.InfoListBean item, int i) {
        if (item.isClick()) {
            // These asserts are checked only when assertions are enabled. Otherwise a null
            // productData throws at getCompanyId, and a null name throws at the first endsWith
            // call once the suffix checks are reached.
            assert item.getName() != null;
            String name = item.getName();
            BuyProductDetailInfoListEntity info = (BuyProductDetailInfoListEntity) productData.getValue();
            assert info != null;

            if (!TextUtils.isEmpty(info.getCompanyId()) && i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_COMPANY_ADDRESS", info.getCompanyId());
                bundle.putString("KEY_HASH_VALUE", info.getHashValue());
                startContainerActivity(CompanyAddressFragment.class.getName(), bundle);
            } else if (name.endsWith(".PNG") || name.endsWith(".png") || name.endsWith(".jpeg") ||
                    name.endsWith(".gif") || name.endsWith(".GIF") || name.endsWith(".jpg")
                    || name.endsWith(".webp") || name.endsWith(".WEBP") || name.endsWith(".JPEG")
                    || name.endsWith(".bmp") || name.endsWith(".JPG") || name.endsWith(".BMP")) {
                // The suffix match above is case-sensitive and covers only the listed spellings,
                // so "a.Png" falls through to the web view. The name itself is the image source,
                // passed as a one-item list with preview starting at index 0.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(name);
                ImagePreviewDialog dialog = new ImagePreviewDialog();
                dialog.setSrcHash(urls);
                dialog.setStartIndex(0);
                DialogUtils.showDialog(getLifecycleProvider(), dialog);
            } else {
                // Any other name is taken as a URL and opened in the web view container.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", name);
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        }
    }
}
