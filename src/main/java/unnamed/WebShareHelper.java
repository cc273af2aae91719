/*
 * Creates a WebApi client on each call, runs shareWeb and hands the reply's data to the callback.
 */
package unnamed;

import com.dorvenix.repository.model.ShareEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Fetches what to share for a company's official site: title, text, image and link
 * (POST appV1/Website/ShareWeb).
 */
public class WebShareHelper extends BaseRemoteModel {

    public WebShareHelper(BaseViewModel owner) {
        super(owner);
    }

    public void shareWeb(String officialUrl, String companyId, ResultCallback<ShareEntity> callback) {
        RetrofitClient.getInstance().create(WebApi.class)
                .shareWeb(officialUrl, companyId)
                .compose(transformer(true))
                .subscribe(createObserver((ShareEntity data, int code) -> callback.onSuccess(data)));
    }
}
