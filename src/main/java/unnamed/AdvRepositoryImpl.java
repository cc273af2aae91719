/*
 * Same request path as AdRepositoryImpl.getAds, but through HomeApi: a new proxy on each call,
 * transformer(false) so no loading dialog, and only the payload passed to the callback.
 */
package unnamed;

import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AdvRepositoryImpl extends BaseRemoteModel implements AdvRepository {

    public AdvRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getAds(String type, int size, int page, ListCallback<AdEntity> callback) {
        RetrofitClient.getInstance().create(HomeApi.class)
                .getAds(type, size, page)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<AdEntity> data, int code) -> callback.onSuccess(data)));
    }
}
