/*
 * Implements FocusRepository with a FavApi taken from RetrofitClient. buyFocus subscribes its own
 * ApiDisposableObserver, so the refused code is caught before the observer's default reply
 * handling and is still reported as a result. foucsClassfiy uses the shared createObserver path
 * instead.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FocusOperationEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Buy-product favourites over the favourites requests (FavApi), which the mine pages use too.
 */
public class FocusRepositoryImpl extends BaseRemoteModel implements FocusRepository {

    public FocusRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    private FavApi api() {
        return RetrofitClient.getInstance().create(FavApi.class);
    }

    @Override
    public void buyFocus(String pssid, int focusType, String focusId, String productNameCn, String type,
                         SuccessListener<FocusOperationEntity> callback) {
        // The observer is tied to the owner view model held in ownerRef, read once when
        // subscribing.
        api().buyFocus(pssid, focusType, focusId, productNameCn, type)
                .compose(transformer(true))
                .subscribe(new ApiDisposableObserver<FocusOperationEntity>(ownerRef.get()) {
                    @Override
                    public void onNext(BaseResponse<FocusOperationEntity> response) {
                        // Checked before super.onNext, so a refused reply never passes through the
                        // observer's default code handling.
                        if (response.getCode() == CODE_FOCUS_REFUSED) {
                            // Nothing changed on the server: the product stays uncollected.
                            FocusOperationEntity state = response.getData();
                            // A missing payload becomes an empty FocusOperationEntity, so the
                            // listener never receives null. The code passed on is 102008, which
                            // lets the caller tell a refusal from a success.
                            callback.onSuccess(state != null ? state : new FocusOperationEntity(), response.getCode());
                        } else {
                            super.onNext(response);
                        }
                    }

                    @Override
                    public void onSuccess(FocusOperationEntity data, int statusCode) {
                        // Replies handled by the default path reach the listener here, with their
                        // own status code.
                        callback.onSuccess(data, statusCode);
                    }
                });
    }

    @Override
    public void foucsClassfiy(String pssid, String classifyId, String focusId, ResultCallback<JSON> callback) {
        api().focusClassify(pssid, classifyId, focusId)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess(data)));
    }
}
