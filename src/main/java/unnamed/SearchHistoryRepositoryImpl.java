/*
 * Stores search keywords with LitePal: the search screen's keywords live in SearchHistory rows
 * tagged with a tab index, and the buy page's keywords live in BuyHistorySearchEntity rows. Saves
 * go through saveOrUpdate keyed on the trimmed keyword, so a repeated search updates the matching
 * row instead of adding a new one. Reads sort by saveTime descending and stop at HISTORY_SIZE.
 * Reads run on the calling thread and answer before returning, while deletions run asynchronously
 * and answer from LitePal's listener.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.dorvenix.gxzg.model.BuyHistorySearchEntity;
import com.dorvenix.gxzg.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Search keywords in the local database: one row per tab and keyword for the search screen, one
 * row per keyword for the buy search page.
 */
public class SearchHistoryRepositoryImpl extends BaseRemoteModel implements SearchHistoryRepository {

    /**
     * Cap on the rows returned by both reads; find splices it into its SQL text.
     */
    private static final int HISTORY_SIZE = 10;

    public SearchHistoryRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void getData(int index, ResultCallback<List<SearchHistory>> callback) {
        // The query runs on the calling thread, and the callback fires before getData returns.
        callback.onSuccess(find(index));
    }

    @Override
    public void deleteAll(int index, SimpleCallback callback) {
        // The tab index is stored as type and matched as a string argument. The callback runs once
        // the asynchronous delete finishes, whatever the row count.
        LitePal.deleteAllAsync(SearchHistory.class, "type = ?", String.valueOf(index))
                .listen(rows -> callback.onSuccess());
    }

    @Override
    public void save(int index, String key) {
        // Null or empty keys are dropped. A key of only spaces passes this check and is stored
        // trimmed to an empty string.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Both the row and the condition are trimmed, so " abc" and "abc" on the same tab update
        // one row.
        new SearchHistory(index, key.trim()).saveOrUpdate("type = ? and keyword = ?", String.valueOf(index), key.trim());
    }

    @Override
    public void getProductData(ResultCallback<List<BuyHistorySearchEntity>> callback) {
        // Buy page keywords have no tab column, so one list covers the whole page.
        callback.onSuccess(LitePal.limit(HISTORY_SIZE).order("saveTime desc").find(BuyHistorySearchEntity.class));
    }

    @Override
    public void saveProduct(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        new BuyHistorySearchEntity(key.trim()).saveOrUpdate("key = ?", key.trim());
    }

    @Override
    public void deleteProductAll(SimpleCallback callback) {
        LitePal.deleteAllAsync(BuyHistorySearchEntity.class).listen(rows -> callback.onSuccess());
    }

    /**
     * Reads with raw SQL and builds the SearchHistory objects from the cursor. Try-with-resources
     * closes the cursor even if reading throws.
     */
    private static List<SearchHistory> find(int index) {
        try (Cursor cursor = LitePal.findBySQL("select * from SearchHistory where type = ? order by saveTime desc limit "
                + HISTORY_SIZE, String.valueOf(index))) {
            List<SearchHistory> list = new ArrayList<>();
            int keyColumn = cursor.getColumnIndex("keyword");
            // If this column is not found (index -1), each entry's time becomes 0.
            int timeColumn = cursor.getColumnIndex("savetime");
            // A missing keyword column stops the loop before any read, so the result is an empty
            // list rather than an error.
            while (keyColumn >= 0 && cursor.moveToNext()) {
                list.add(new SearchHistory(index, cursor.getString(keyColumn),
                        timeColumn >= 0 ? cursor.getLong(timeColumn) : 0));
            }
            return list;
        }
    }
}
