/*
 * Serves both hot-key calls with one remote request. The shorter form delegates with random set to
 * false.
 */
package unnamed;

import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HotKeyRepositoryImpl extends BaseRemoteModel implements HotKeyRepository {

    public HotKeyRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getHotKey(int type, ListCallback<HotKeyEntity> callback) {
        getHotKey(type, false, callback);
    }

    @Override
    public void getHotKey(int type, boolean random, ListCallback<HotKeyEntity> callback) {
        // The random flag travels as 1 or 0. The callback gets the page that createObserver passes
        // to the lambda, and the code the lambda also receives is ignored.
        RetrofitClient.getInstance().create(HomeApi.class)
                .getHotKey(type, random ? 1 : 0)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<HotKeyEntity> data, int code) -> callback.onSuccess(data)));
    }
}
