/*
 * Receives the list reply of a scan-history push and hands it to a ListCallback; the parent
 * ApiDisposableObserver, tied to the owner view model, decides when onSuccess runs.
 */
package unnamed;

import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.ScanHistoryEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;

/**
 * Reply of a scan-history push: the account's records go to the caller; a failure goes to the
 * view model's showError.
 */
public class PushScanObserver extends ApiDisposableObserver<BaseListEntity<ScanHistoryEntity>> {
    private final ListCallback<ScanHistoryEntity> callback;

    public PushScanObserver(ScanRecordRepository repository, BaseViewModel owner,
                            ListCallback<ScanHistoryEntity> callback) {
        super(owner);
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseListEntity<ScanHistoryEntity> data, int statusCode) {
        // The list wrapper is passed on unchanged, and statusCode is not used.
        callback.onSuccess(data);
    }
}
