/*
 * Every method builds a UserApi proxy, composes the call with the owner's transformer and
 * subscribes an observer that forwards only the payload. about passes false to the transformer, so
 * it runs without the dialog. setPassword and logOut decode the body as a fastjson JSON but drop
 * it and call the no-argument onSuccess.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.AboutUsEntity;
import com.dorvenix.repository.model.UserEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * AboutModel over the network, plus logout. Logins and the password change show the loading
 * dialog of the view model that asks.
 */
public class AppRepository extends BaseRemoteModel implements AboutModel {

    public AppRepository(BaseViewModel owner) {
        super(owner);
    }

    private UserApi api() {
        return RetrofitClient.getInstance().create(UserApi.class);
    }

    @Override
    public void about(ResultCallback<AboutUsEntity> callback) {
        api().about()
                .compose(transformer(false))
                .subscribe(createObserver((AboutUsEntity data, int code) -> callback.onSuccess(data)));
    }

    /**
     * The lambda's second parameter is named status because a lambda parameter may not reuse the
     * name of the method parameter code.
     */
    @Override
    public void login(String phone, String code, ResultCallback<UserEntity> callback) {
        api().smsLogin(phone, code)
                .compose(transformer(true))
                .subscribe(createObserver((UserEntity data, int status) -> callback.onSuccess(data)));
    }

    @Override
    public void pwdLogin(String username, String password, ResultCallback<UserEntity> callback) {
        api().pwdLogin(username, password)
                .compose(transformer(true))
                .subscribe(createObserver((UserEntity data, int status) -> callback.onSuccess(data)));
    }

    @Override
    public void setPassword(String pssid, String password, SimpleCallback callback) {
        api().setPassword(pssid, password)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int status) -> callback.onSuccess()));
    }

    public void logOut(String pssid, SimpleCallback callback) {
        api().logOut(pssid)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int status) -> callback.onSuccess()));
    }
}
