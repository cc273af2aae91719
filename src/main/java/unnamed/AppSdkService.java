/*
 * Posts the site url through WebApi.appSdk and hands the decoded AppSdkEntity to the callback
 * without the loading dialog, using the owner's handling through BaseRemoteModel.
 */
package unnamed;

import com.dorvenix.gxzg.model.AppSdkEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Fetches the company card of an official web site: the company, the banner theme, the safety
 * checks and the site's addresses (POST appV1/Website/AppSdk).
 */
public class AppSdkService extends BaseRemoteModel {

    public AppSdkService(BaseViewModel owner) {
        super(owner);
    }

    /**
     * A new WebApi proxy is made for every call, and the status code is dropped.
     */
    public void appSdk(String url, ResultCallback<AppSdkEntity> callback) {
        RetrofitClient.getInstance().create(WebApi.class)
                .appSdk(url)
                .compose(transformer(false))
                .subscribe(createObserver((AppSdkEntity data, int code) -> callback.onSuccess(data)));
    }
}
