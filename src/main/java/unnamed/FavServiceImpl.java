/*
 * Implements the three favourites interfaces over one FavApi. Every method builds its request,
 * composes it with BaseRemoteModel's transformer and subscribes through createObserver, adapting
 * each interface's callback to that observer. The two list reads use transformer(false); every
 * write uses transformer(true). ResultCallback and ListCallback receive only the data and the
 * reply code is dropped, while buyFocus passes its SuccessListener straight through so the code
 * reaches it.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FavListEntity;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;
import com.dorvenix.repository.model.BaseListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The one favourites repository over FavApi; FavService, FavRepository and FavGroupRepository are
 * its views for the screens that use them.
 */
public class FavServiceImpl extends BaseRemoteModel implements FavService, FavRepository, FavGroupRepository {

    public FavServiceImpl(BaseViewModel owner) {
        super(owner);
    }

    /**
     * Asks RetrofitClient's shared instance for a FavApi on every call instead of keeping one.
     */
    private FavApi api() {
        return RetrofitClient.getInstance().create(FavApi.class);
    }

    @Override
    public void getGroups(String pssid, int focusType, ListCallback<FavSelectListEntity> callback) {
        // Lists load with transformer(false); the observer lambda discards the code and hands only
        // the list to the callback.
        api().getGroups(pssid, focusType)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<FavSelectListEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void deleteGroup(String pssid, String groupId, ResultCallback<JSON> callback) {
        // Writes use transformer(true), unlike the two reads.
        api().deleteGroup(pssid, groupId)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getGroupDetail(String pssid, String groupId, int focusType, int page, int size,
                               ListCallback<FavListEntity> callback) {
        // page and size are forwarded as page and limit, and the callback receives the whole
        // BaseListEntity for that page.
        api().getGroupDetail(pssid, groupId, focusType, page, size)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<FavListEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void buyFocus(String pssid, int action, String focusId, String name, String rgType,
                         SuccessListener<FocusOperationEntity> callback) {
        // The listener is given to createObserver as is, so it sees both the data and the reply
        // code, unlike every other method here.
        api().buyFocus(pssid, action, focusId, name, rgType)
                .compose(transformer(true))
                .subscribe(createObserver(callback));
    }

    @Override
    public void focusOperation(String pssid, int focusType, int action, String focusId, String name, String barCode,
                               ResultCallback<FocusOperationEntity> callback) {
        // FavService and FavRepository declare this same signature, so both views reach this one
        // request.
        api().focusOperation(pssid, focusType, action, focusId, name, barCode)
                .compose(transformer(true))
                .subscribe(createObserver((FocusOperationEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void updateGroup(String pssid, String groupId, String name, ResultCallback<FocusOperationEntity> callback) {
        api().updateGroup(pssid, groupId, name)
                .compose(transformer(true))
                .subscribe(createObserver((FocusOperationEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void addGroup(String pssid, int focusType, String name, ResultCallback<FocusOperationEntity> callback) {
        api().addGroup(pssid, focusType, name)
                .compose(transformer(true))
                .subscribe(createObserver((FocusOperationEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void foucsClassfiy(String pssid, String groupId, String focusId, ResultCallback<JSON> callback) {
        // The interface's foucsClassfiy maps onto FavApi.focusClassify, and groupId is sent as
        // classifyId.
        api().focusClassify(pssid, groupId, focusId)
                .compose(transformer(true))
                .subscribe(createObserver((JSON data, int code) -> callback.onSuccess(data)));
    }
}
