/*
 * Backs the buy-channel dialog with a single command that opens WebViewFragment in a container
 * activity on the portal's fixed entry page.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.module.webview.WebViewFragment;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class BuyChannelDialogViewModel extends BaseViewModel {

    public BindingCommand enterCommand;

    public BuyChannelDialogViewModel(@NonNull Application application) {
        super(application);
        enterCommand = new BindingCommand(() -> {
            Bundle bundle = new Bundle();
            // The target page is passed as the KEY_URL argument, the same key
            // BuyChannelListViewModel uses for each channel.
            bundle.putString("KEY_URL", "https://m.portal.example/enter");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
    }
}
