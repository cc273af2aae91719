/*
 * Interface for buy-product favourites: toggling through buyFocus, whose listener also gets the
 * reply code, and filing a favourite into a group.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.FocusOperationEntity;

/**
 * Favourites of buy products.
 */
public interface FocusRepository {

    /** Code 102008 (collecting refused) reaches the callback too, with the unchanged state. */
    int CODE_FOCUS_REFUSED = 102008;

    /**
     * focusType carries the action (1 or 2) and type carries the product's rgType, as
     * FavApi.buyFocus sends them.
     */
    void buyFocus(String pssid, int focusType, String focusId, String productNameCn, String type,
                  BaseRemoteModel.SuccessListener<FocusOperationEntity> callback);

    /**
     * Files the favourite focusId into the group classifyId (the pair FavDialog hands back).
     */
    void foucsClassfiy(String pssid, String classifyId, String focusId, ResultCallback<JSON> callback);
}
