/*
 * Runs the bottom-bar focus requests through EndShareApi and passes each result to the caller's
 * callback. The lookup calls use the shared createObserver. focusOperationCode instead subclasses
 * ApiDisposableObserver, so the "could not be collected" reply reaches the caller as a result with
 * its code rather than going through the base handling.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;

public class EndShareRepositoryImpl extends BaseRemoteModel implements EndShareRepository {
    /**
     * The backend's "could not be collected" code; the caller handles it itself.
     */
    static final int CODE_FOCUS_FAILED = 102008;

    public EndShareRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    private EndShareApi api() {
        return RetrofitClient.getInstance().create(EndShareApi.class);
    }

    @Override
    public void favComColEva(String pssid, String objectId, ResultCallback<FavComColEvaEntity> callback) {
        // A null pssid is sent as an empty string, so the lookup still runs when there is no
        // pssid.
        api().favComColEva(pssid == null ? "" : pssid, objectId)
                .compose(transformer(false))
                .subscribe(createObserver((FavComColEvaEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void favProColEva(String pssid, String objectId, String businessName, String barCode, ResultCallback<FavComColEvaEntity> callback) {
        api().favProColEva(pssid == null ? "" : pssid, objectId, businessName, barCode)
                .compose(transformer(false))
                .subscribe(createObserver((FavComColEvaEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void focusOperationCode(String pssid, int focusType, int opt, String focusId, String businessName, String barCode,
                                   SuccessListener<FocusOperationEntity> callback) {
        // Here pssid is sent as given, with no null replacement.
        api().focusOperation(pssid, focusType, opt, focusId, businessName, barCode)
                .compose(transformer(true))
                .subscribe(new ApiDisposableObserver<FocusOperationEntity>(ownerRef.get()) {
                    @Override
                    public void onNext(BaseResponse<FocusOperationEntity> response) {
                        // Checked before super.onNext, so the base observer never handles this
                        // code itself.
                        if (response.getCode() == CODE_FOCUS_FAILED) {
                            FocusOperationEntity entity = response.getData();
                            // The callback always gets an entity, an empty one if the reply
                            // carries none, together with code 102008.
                            callback.onSuccess(entity == null ? new FocusOperationEntity() : entity, CODE_FOCUS_FAILED);
                        } else {
                            // Any other reply is left to ApiDisposableObserver's own handling.
                            super.onNext(response);
                        }
                    }

                    @Override
                    public void onSuccess(FocusOperationEntity data, int statusCode) {
                        // Passes the status code on unchanged, e.g. 200 for a normal success.
                        callback.onSuccess(data, statusCode);
                    }
                });
    }

    @Override
    public void foucsClassfiy(String pssid, String classifyId, String focusId, ResultCallback<Object> callback) {
        api().foucsClassfiy(pssid, classifyId, focusId)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess(data)));
    }
}
