/*
 * Sends the code request through the UserApi service and forwards a successful reply to the
 * caller's callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * CodeService over the network (appV1/User/SendCode).
 */
public class CodeServiceImpl extends BaseRemoteModel implements CodeService {

    public CodeServiceImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getCode(String phone, int type, SimpleCallback callback) {
        // The reply body and code are ignored; only the success path reaches the callback, and any
        // other outcome is handled by the observer that createObserver builds.
        RetrofitClient.getInstance().create(UserApi.class)
                .sendCode(phone, type)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess()));
    }
}
