/*
 * Supplies the channel list from the fragment arguments instead of fetching it, and opens a chosen
 * channel's URL in WebViewFragment.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

public class BuyChannelListViewModel extends BaseRecyclerViewModel<BuyProductChannelEntity.ChannelListBean> {

    public BuyChannelListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void loadData(boolean loadMore) {
        // loadMore is ignored: the whole list comes from the serialized entity, and false is
        // always passed on; missing arguments or entity throw.
        Bundle bundle = getFragment().getArguments();
        assert bundle != null;
        BuyProductChannelEntity entity = (BuyProductChannelEntity) bundle.getSerializable("KEY_BUY_PRODUCT_DETAIL_CHANNEL_LIST");
        handleLoadResult(entity.getChannelList(), false);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Page state 13 is set after the base class has handled the error.
        pageState.set(13);
    }

    public void doStart(BuyProductChannelEntity.ChannelListBean bean) {
            Bundle bundle = new Bundle();
            // The channel URL is passed unchanged under KEY_URL.
            bundle.putString("KEY_URL", bean.getUrl());
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

}
