/*
 * Callback interface for the favourites tabs, implemented by FavServiceImpl. List results go to a
 * ListCallback, single results go to a ResultCallback, and buyFocus alone reports to a
 * SuccessListener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FavListEntity;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;

/**
 * The favourites tabs' requests: the groups of a tab, one group's favourites, deleting a group
 * and removing a favourite.
 */
public interface FavService {
    void getGroups(String pssid, int focusType, ListCallback<FavSelectListEntity> callback);

    void deleteGroup(String pssid, String groupId, ResultCallback<JSON> callback);

    /**
     * page and size are passed to FavApi.getGroupDetail unchanged, as page and limit.
     */
    void getGroupDetail(String pssid, String groupId, int focusType, int page, int size,
                        ListCallback<FavListEntity> callback);

    /**
     * The callback also gets the reply's code.
     */
    void buyFocus(String pssid, int action, String focusId, String name, String rgType,
                  BaseRemoteModel.SuccessListener<FocusOperationEntity> callback);

    /**
     * action is the opt value: 1 adds, 2 removes.
     */
    void focusOperation(String pssid, int focusType, int action, String focusId, String name, String barCode,
                        ResultCallback<FocusOperationEntity> callback);
}
