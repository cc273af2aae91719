/*
 * Callback-based contract for the buy pages: the first seven methods go to the backend and report
 * through ResultCallback or ListCallback, and the last three manage the local browse history.
 */
package unnamed;

import com.dorvenix.gxzg.model.BuyFormulaListEntity;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;
import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.model.BuyProductListEntity;

import java.util.List;

/**
 * Buy (procurement) products: the backend's lists and details, and the local browse history.
 */
public interface BuyProductRepository {

    /**
     * Takes only a page number; the page size is left to the implementation.
     */
    void buyHotSearch(int page, ListCallback<BuyHotSearchListEntity> callback);

    void buyProductList(String keyword, String type, int page, ListCallback<BuyProductListEntity> callback);

    /**
     * Takes no session argument; the implementation adds the login state itself.
     */
    void buyProductHeaderDetail(String id, String type, ResultCallback<BuyProductHeaderDetailEntity> callback);

    void buyProductDetail(String id, String type, ListCallback<BuyProductDetailListEntity> callback);

    void buyProductDetailInfo(String spread, ResultCallback<BuyProductDetailInfoListEntity> callback);

    void buyDetailExtInfo(String spread, ResultCallback<BuyFormulaListEntity> callback);

    void buyProductChannel(String id, String type, ResultCallback<BuyProductChannelEntity> callback);

    /**
     * Records a viewed product in the browse history (once per product, the latest view first).
     */
    void save(BuyProductHeaderDetailEntity entity);

    /**
     * Delivers the history newest first.
     */
    void getHistory(ResultCallback<List<BuyProductHeaderDetailEntity>> callback);

    /**
     * Clears the whole history; the callback runs once the delete has finished.
     */
    void deleteAll(SimpleCallback callback);
}
