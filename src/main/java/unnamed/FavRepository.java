/*
 * Callback interface for the group-editing and favourite-toggling requests; each call hands its
 * result to a ResultCallback, and FavServiceImpl implements all of them over FavApi.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FocusOperationEntity;

/**
 * Creating and renaming favourites groups, adding or removing a favourite and filing a favourite
 * into a group.
 */
public interface FavRepository {
    void updateGroup(String pssid, String groupId, String name, ResultCallback<FocusOperationEntity> callback);

    void addGroup(String pssid, int focusType, String name, ResultCallback<FocusOperationEntity> callback);

    /**
     * action is the opt value of FavApi.focusOperation: 1 adds, 2 removes.
     */
    void focusOperation(String pssid, int focusType, int action, String focusId, String name, String barCode,
                        ResultCallback<FocusOperationEntity> callback);

    /**
     * Files the favourite focusId into the group groupId.
     */
    void foucsClassfiy(String pssid, String groupId, String focusId, ResultCallback<JSON> callback);
}
