/*
 * Declares the bottom-bar data calls. Each delivers its result later through the callback it is
 * given.
 */
package unnamed;

import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FocusOperationEntity;

/**
 * Comment count and favourites of one company (objectType 1) or product, for the bottom bar.
 */
public interface EndShareRepository {

    /**
     * Counts and collect state of the company objectId for the user pssid.
     */
    void favComColEva(String pssid, String objectId, ResultCallback<FavComColEvaEntity> callback);

    /**
     * Product version, identified also by businessName and barCode.
     */
    void favProColEva(String pssid, String objectId, String businessName, String barCode, ResultCallback<FavComColEvaEntity> callback);

    /**
     * The callback also gets the reply code: 200, or 102008 when the object could not be
     * collected (the entity then says not collected).
     */
    void focusOperationCode(String pssid, int focusType, int opt, String focusId, String businessName, String barCode,
                            BaseRemoteModel.SuccessListener<FocusOperationEntity> callback);

    /**
     * Files the favourite focusId into the group(s) classifyId.
     */
    void foucsClassfiy(String pssid, String classifyId, String focusId, ResultCallback<Object> callback);
}
