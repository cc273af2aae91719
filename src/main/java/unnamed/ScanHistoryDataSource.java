/*
 * Contract for reading, saving, deleting and uploading scan-history entries; every method answers
 * through a callback rather than a return value.
 */
package unnamed;

import com.dorvenix.repository.model.ScanHistoryEntity;

import java.util.List;

/**
 * Scan history: local rows when signed out, the account's records when signed in.
 */
public interface ScanHistoryDataSource {
    /**
     * Sends the scans stored on this device to the signed-in account; gets back the account's
     * records (null when there was nothing to send).
     */
    void push(ListCallback<ScanHistoryEntity> callback);

    void saveAll(List<ScanHistoryEntity> list, SimpleCallback callback);

    void save(ScanHistoryEntity entity, SimpleCallback callback);

    /**
     * page picks which part of the history for this pssid is returned.
     */
    void getList(String pssid, int page, ListCallback<ScanHistoryEntity> callback);

    void del(ScanHistoryEntity entity, String pssid, SimpleCallback callback);
}
