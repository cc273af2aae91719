/*
 * Runs each AdApi call for the owning view model. The Observable is composed with
 * transformer(false), so no loading dialog shows, and is subscribed with an observer that passes
 * only the payload to the caller's callback and drops the status code.
 */
package unnamed;

import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AdRepositoryImpl extends BaseRemoteModel implements AdRepository {

    public AdRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    /**
     * Builds the AdApi proxy from RetrofitClient on every call; this class keeps no proxy between
     * requests.
     */
    private AdApi api() {
        return RetrofitClient.getInstance().create(AdApi.class);
    }

    @Override
    public void getAds(String type, int size, int page, ListCallback<AdEntity> callback) {
        api().getAds(type, size, page)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<AdEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void buyHomePage(String types, int page, int size, ResultCallback<BuyHomePageEntity> callback) {
        api().buyHomePage(types, page, size)
                .compose(transformer(false))
                .subscribe(createObserver((BuyHomePageEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getAd(int type, String keyword, ResultCallback<AdEntity> callback) {
        // A null keyword is sent as an empty string, because Retrofit leaves a null @Field out of
        // the form.
        api().getAd(type, keyword == null ? "" : keyword)
                .compose(transformer(false))
                .subscribe(createObserver((AdEntity data, int code) -> callback.onSuccess(data)));
    }
}
