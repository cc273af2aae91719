/*
 * The remote calls share one pattern: get the API, compose with transformer(false), subscribe
 * through createObserver and pass the entity on. The local half uses LitePal to upsert viewed
 * products, read the newest ones and delete them all.
 */
package unnamed;

import android.text.TextUtils;

import com.dorvenix.gxzg.model.IntroEntity;
import com.dorvenix.gxzg.model.RandomProductEntity;
import com.dorvenix.gxzg.model.ScanResultEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.ProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Product requests through ProductSearchApi; the browse history is kept in the local database
 * (one row per product, keyed by historyId, which is the product id or else the bar code).
 */
public class ProductRepositoryImpl extends BaseRemoteModel implements ProductRepository {

    private static final int PAGE_SIZE = 10;
    /**
     * Limits only what getHistory reads; older rows stay in the database until deleteAll.
     */
    private static final int HISTORY_SIZE = 10;

    public ProductRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    private static ProductSearchApi api() {
        // The API is requested from RetrofitClient on every call, so this class keeps no instance.
        return RetrofitClient.getInstance().create(ProductSearchApi.class);
    }

    @Override
    public void search(String keyword, int page, ListCallback<ProductEntity> callback) {
        api().search(keyword, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<ProductEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getScanCode(String pssid, String productId, String barCode, String barType, int scanType,
                            ResultCallback<ScanResultEntity> callback) {
        // Only pssid is replaced by an empty string when null; productId, barCode and barType are
        // sent as given.
        api().getScanCode(pssid == null ? "" : pssid, productId, barCode, barType, scanType)
                .compose(transformer(false))
                .subscribe(createObserver((ScanResultEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getProductCer(int id, ListCallback<String> callback) {
        api().getProductCer(id)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<String> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getProductIntro(int id, int page, ListCallback<IntroEntity> callback) {
        api().getProductIntro(id, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<IntroEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getRandomList(int size, ResultCallback<List<RandomProductEntity>> callback) {
        // A missing page or list becomes an empty list, so the callback never receives null.
        api().getRandomList(size)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<RandomProductEntity> data, int code) ->
                        callback.onSuccess(data == null || data.list == null ? new ArrayList<>() : data.list)));
    }

    @Override
    public void save(ProductEntity entity) {
        if (entity == null) {
            return;
        }
        // The key is the stored historyId, else the product id, else the bar code. For example, an
        // entity with no ids and bar code "123" is saved under "123".
        String historyId = entity.getHistoryId();
        if (TextUtils.isEmpty(historyId)) {
            historyId = !TextUtils.isEmpty(entity.getProductId()) ? entity.getProductId() : entity.getBarCode();
        }
        if (TextUtils.isEmpty(historyId)) {
            // When all three are empty, nothing is saved.
            return;
        }
        entity.setHistoryId(historyId);
        // The save time orders the history, so viewing a product again moves it to the top.
        entity.setSaveTime(System.currentTimeMillis());
        // saveOrUpdate updates the row whose historyId matches or inserts a new one, so each
        // product keeps a single row.
        entity.saveOrUpdate("historyId = ?", historyId);
    }

    @Override
    public void getHistory(ResultCallback<List<ProductEntity>> callback) {
        // Runs synchronously on the calling thread and returns at most ten rows, newest first.
        callback.onSuccess(LitePal.limit(HISTORY_SIZE).order("saveTime desc").find(ProductEntity.class));
    }

    @Override
    public void deleteAll(SimpleCallback callback) {
        // The count of deleted rows is ignored; the callback fires once the asynchronous delete
        // ends.
        LitePal.deleteAllAsync(ProductEntity.class).listen(rows -> callback.onSuccess());
    }
}
