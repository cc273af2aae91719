/*
 * Requests a token from AppStartApi, sending the owner's phone id as the equipment field, and then
 * hands the reply's data string to the callback.
 */
package unnamed;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class TokenProviderImpl extends BaseRemoteModel implements TokenProvider {

    public TokenProviderImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getToken(ResultCallback<String> callback) {
        BaseViewModel owner = ownerRef.get();
        // If the owning view model is gone, an empty equipment id is sent and the request still
        // goes out.
        String equipment = owner == null ? "" : EventUtils.getPhoneId(owner.getApplication());
        RetrofitClient.getInstance().create(AppStartApi.class)
                .getToken(equipment)
                .compose(transformer(false))
                .subscribe(createObserver((String data, int code) -> callback.onSuccess(data)));
    }
}
