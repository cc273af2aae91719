/*
 * Declares the dimension-search data calls. Every method returns nothing and later delivers its
 * result through the callback it is given.
 */
package unnamed;

import com.dorvenix.gxzg.model.DimenDetailEntity;
import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.gxzg.model.dimen.DrugStoreEntity;
import com.dorvenix.gxzg.model.dimen.SCEntity;

/**
 * Dimension searches (credit institutions, Taiwan companies, SC licences, imported cosmetics,
 * government web sites, online drugstores): a page of results for a keyword, a result's detail,
 * and pushing a dimension to the user's home page.
 */
public interface DimenRepository {
    /**
     * The list items are of the entity class of the type (1 OrgEntity, 2 TaiwanComEntity,
     * 3 SCEntity, 4 ImportMakeUpEntity, 5 ImportUnMakeUpEntity, 6 GovWebEntity, 7 DrugStoreEntity).
     */
    void getList(int type, int page, String key, ListCallback<Object> callback);

    /**
     * Detail of the result id within the given type.
     */
    void getDetail(int type, String id, ResultCallback<DimenDetailEntity> callback);

    /**
     * Drugstore detail of the result id, decoded as a DrugStoreEntity.
     */
    void getDrugStoreInfo(String id, ResultCallback<DrugStoreEntity> callback);

    /**
     * SC licence detail of the result id.
     */
    void getScInfo(String id, ResultCallback<SCEntity> callback);

    /** Pushes the dimension to the signed-in user's home page; the reply is the user's list. */
    void updateModule(int type, ListCallback<DimenEntity> callback);
}
