/*
 * Adapts ScanRecordRepository to the data source contract by filling in the current session's
 * pssid, so callers of push pass only a callback.
 */
package unnamed;

import com.dorvenix.repository.model.ScanHistoryEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * ScanHistoryDataSource is ScanRecordRepository: local LitePal rows and ScanHistoryApi. push sends
 * to the account of the signed-in user.
 */
public class ScanHistoryLocalDataSource extends ScanRecordRepository implements ScanHistoryDataSource {

    public ScanHistoryLocalDataSource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void push(ListCallback<ScanHistoryEntity> callback) {
        // The pssid is read from the session when push is called, so a user must be signed in; a
        // null user fails here.
        push(UserSession.getUser().getPssid(), callback);
    }
}
