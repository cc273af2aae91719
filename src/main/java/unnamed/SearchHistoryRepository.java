/*
 * Contract for per-tab keyword history and a separate buy-page history. Reads answer through
 * ResultCallback and deletions through SimpleCallback, while saves return nothing.
 */
package unnamed;

import com.dorvenix.gxzg.model.BuyHistorySearchEntity;
import com.dorvenix.gxzg.model.SearchHistory;

import java.util.List;

/**
 * The keywords searched on each tab of the search screen (index 0 company, 1 website, 2 product)
 * and on the buy search page, kept in the local database.
 */
public interface SearchHistoryRepository {

    /** The keywords of the tab, newest first, at most 10. */
    void getData(int index, ResultCallback<List<SearchHistory>> callback);

    /**
     * Removes every keyword of the given tab only; the other tabs keep theirs.
     */
    void deleteAll(int index, SimpleCallback callback);

    /** Keeps the keyword for the tab; a keyword searched again moves to the front. */
    void save(int index, String key);

    /** The keywords of the buy search page, newest first, at most 10. */
    void getProductData(ResultCallback<List<BuyHistorySearchEntity>> callback);

    /** Keeps a keyword of the buy search page; a keyword searched again moves to the front. */
    void saveProduct(String key);

    /**
     * Clears the whole buy search page history in one step.
     */
    void deleteProductAll(SimpleCallback callback);
}
