/*
 * Creates a UserApi client on each call, sends checkVersion with type and version as given, and
 * forwards the reply's data.
 */
package unnamed;

import com.dorvenix.repository.model.UpdateEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The update check over the network: appV1/App/CheckVersion, for the view model that asks.
 */
public class UpdateListener extends BaseRemoteModel implements UpdateChecker {

    public UpdateListener(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void check(int type, String version, ResultCallback<UpdateEntity> callback) {
        RetrofitClient.getInstance().create(UserApi.class)
                .checkVersion(type, version)
                .compose(transformer(false))
                .subscribe(createObserver((UpdateEntity data, int code) -> {
                    // A reply without data never reaches the callback, so a caller hears nothing
                    // instead of getting a null.
                    if (data != null) {
                        callback.onSuccess(data);
                    }
                }));
    }
}
