/*
 * Callback-based lookup of one tab's groups, by session id and focusType.
 */
package unnamed;

import com.dorvenix.gxzg.model.FavSelectListEntity;

/**
 * The groups of a favourites tab, for the group picker.
 */
public interface FavGroupRepository {
    void getGroups(String pssid, int focusType, ListCallback<FavSelectListEntity> callback);
}
