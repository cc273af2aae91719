/*
 * Loads the about data through AppRepository, exposes it as aboutEntity, and turns the screen's
 * clicks into WebViewFragment pages or QR dialogs. The three document clicks pass KEY_TYPE values
 * 3, 4 and 2. The two QR clicks read the last loaded entity and do nothing until a value has
 * arrived.
 */
package com.dorvenix.gxzg.module.mine.about;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.model.AboutUsEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;
import com.dorvenix.gxzg.ui.dialog.QrDialog;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AboutModel;
import unnamed.AppRepository;
import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.SingleLiveEvent;

public class AboutUsViewModel extends BaseViewModel {

    private AboutModel model;
    public final SingleLiveEvent<AboutUsEntity> aboutEntity = new SingleLiveEvent<>();
    public BindingCommand userAgreementClick;
    public BindingCommand privacyPolicyClick;
    public BindingCommand companyIntroClick;
    //微信小程序二维码
    public BindingCommand wechatAppletQrClick;
    //微信公众号二维码
    public BindingCommand wechatAccountQrClick;

    public AboutUsViewModel(@NonNull Application application) {
        super(application);

        userAgreementClick = new BindingCommand<>(() -> jump(3));

        privacyPolicyClick = new BindingCommand<>(() -> jump(4));

        companyIntroClick = new BindingCommand<>(() -> jump(2));

        wechatAppletQrClick = new BindingCommand<>(() -> showQrDialog(aboutEntity, 1));

        wechatAccountQrClick = new BindingCommand<>(() -> showQrDialog(aboutEntity, 2));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // loadData uses this model, so onCreate has to run before loadData.
        model = new AppRepository(this);
    }

    @Override
    public void loadData() {
        // Each result from about is published straight to aboutEntity, which AboutUsFragment
        // observes.
        model.about(aboutEntity::setValue);
    }

    private void jump(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", type);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    private void showQrDialog(SingleLiveEvent<AboutUsEntity> aboutUsData, int type) {
        // Reads the current value instead of waiting for one; before the first load finishes it is
        // null and no dialog opens.
        AboutUsEntity aboutUsEntity = aboutUsData.getValue();
        if (aboutUsEntity != null) {
            QrDialog qrDialog = new QrDialog();
            // Type 1 takes the title and URL from the applet entry. Any other value, such as the 2
            // passed by wechatAccountQrClick, takes them from the accounts entry.
            qrDialog.setTitle(type == 1 ? aboutUsEntity.getWeChatApplet().getTitle() : aboutUsEntity.getWeChatAccounts().getTitle());
            qrDialog.setUrl(type == 1 ? aboutUsEntity.getWeChatApplet().getUrl() : aboutUsEntity.getWeChatAccounts().getUrl());
            DialogUtils.showDialog(getLifecycleProvider(), qrDialog);
        }
    }
}
