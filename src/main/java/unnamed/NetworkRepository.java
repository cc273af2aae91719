/*
 * Implements ApiService's app-start request: it sends the phone id through AppStartApi and hands
 * the BuyHomePageEntity to the ResultCallback.
 */
package unnamed;

import com.dorvenix.repository.model.BuyHomePageEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NetworkRepository extends BaseRemoteModel implements ApiService {

    public NetworkRepository(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getAPPStart(String phoneId, ResultCallback<BuyHomePageEntity> callback) {
        // The response code given to the lambda is ignored; only the entity reaches the callback.
        RetrofitClient.getInstance().create(AppStartApi.class)
                .getAPPStart(phoneId)
                .compose(transformer(false))
                .subscribe(createObserver((BuyHomePageEntity data, int code) -> callback.onSuccess(data)));
    }
}
