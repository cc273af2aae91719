/*
 * Sends the check request through the shared Retrofit client, wrapping the RxJava chain with the
 * transformer and observer from BaseRemoteModel.
 */
package unnamed;

import com.dorvenix.repository.model.CheckReleaseDeclareEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Asks the backend whether a statement may be published for the company item shown on the
 * attestation page (POST appV1/CompanyDeclare/CheckReleaseDeclare).
 */
public class ReleaseDeclareApiImpl extends BaseRemoteModel implements ReleaseDeclareApi {

    public ReleaseDeclareApiImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void checkReleaseDeclare(String pssid, String moduleName, String companyId, String uni, String id,
                                    ResultCallback<CheckReleaseDeclareEntity> callback) {
        // A service proxy is created on every call. The observer's code argument is ignored, and
        // only the data reaches callback.onSuccess.
        RetrofitClient.getInstance().create(WebApi.class)
                .checkReleaseDeclare(pssid, moduleName, companyId, uni, id)
                .compose(transformer(false))
                .subscribe(createObserver((CheckReleaseDeclareEntity data, int code) -> callback.onSuccess(data)));
    }
}
