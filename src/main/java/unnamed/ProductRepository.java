/*
 * Declares the product data operations; every read delivers its result through a callback rather
 * than a return value, while save takes no callback.
 */
package unnamed;

import com.dorvenix.gxzg.model.IntroEntity;
import com.dorvenix.gxzg.model.RandomProductEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.repository.model.ProductEntity;

import java.util.List;

/**
 * Products: the keyword search and the product detail requests (scan lookup, certificates,
 * introduction, random picks), plus the local browse history of the products opened from the
 * search.
 */
public interface ProductRepository {

    /**
     * The page argument selects which page of matches the callback receives.
     */
    void search(String keyword, int page, ListCallback<ProductEntity> callback);

    void getScanCode(String pssid, String productId, String barCode, String barType, int scanType,
                     ResultCallback<ScanResultEntity> callback);

    void getProductCer(int id, ListCallback<String> callback);

    void getProductIntro(int id, int page, ListCallback<IntroEntity> callback);

    void getRandomList(int size, ResultCallback<List<RandomProductEntity>> callback);

    /** Keeps the product as browsed (newest first; one row per product). */
    void save(ProductEntity entity);

    /** The browsed products, newest first, at most 10. */
    void getHistory(ResultCallback<List<ProductEntity>> callback);

    void deleteAll(SimpleCallback callback);
}
