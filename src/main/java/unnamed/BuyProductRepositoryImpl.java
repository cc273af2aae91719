/*
 * Backend calls share one path: request composes an Observable with the owner's transformer and
 * subscribes an observer that passes the payload on. Paged lists always ask for PAGE_SIZE rows.
 * The detail info, extra info and channel calls show the loading dialog, while the lists and
 * headers do not. The browse history lives in LitePal's BuyProductHeaderDetailEntity table, and
 * its callbacks run once the async database work is done.
 */
package unnamed;

import android.text.TextUtils;

import com.dorvenix.gxzg.model.BuyFormulaListEntity;
import com.dorvenix.gxzg.model.BuyHotSearchListEntity;
import com.dorvenix.gxzg.model.BuyProductChannelEntity;
import com.dorvenix.gxzg.model.BuyProductDetailInfoListEntity;
import com.dorvenix.gxzg.model.BuyProductDetailListEntity;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.model.BuyProductListEntity;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Buy products over BuyApi; the browse history is kept locally (LitePal), one row per product,
 * newest row last.
 */
public class BuyProductRepositoryImpl extends BaseRemoteModel implements BuyProductRepository {
    /**
     * Sent as the limit for hot searches and product lists, so each page asks for ten rows.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Caps the list that getHistory returns, not the table: with 25 rows stored, the 5 oldest stay
     * in the database but are not delivered.
     */
    private static final int HISTORY_MAX = 20;

    public BuyProductRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    private BuyApi api() {
        return RetrofitClient.getInstance().create(BuyApi.class);
    }

    /**
     * Generic over the payload T, so each endpoint keeps its own type; showLoading decides whether
     * the owner shows its dialog.
     */
    private <T> void request(Observable<BaseResponse<T>> call, boolean showLoading, SuccessListener<T> listener) {
        call.compose(transformer(showLoading)).subscribe(createObserver(listener));
    }

    @Override
    public void buyHotSearch(int page, ListCallback<BuyHotSearchListEntity> callback) {
        request(api().buyHotSearch(page, PAGE_SIZE), false, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyProductList(String keyword, String type, int page, ListCallback<BuyProductListEntity> callback) {
        // Nulls become empty strings so that Retrofit still sends both form fields.
        request(api().buyProductList(keyword == null ? "" : keyword, type == null ? "" : type, page, PAGE_SIZE),
                false, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyProductHeaderDetail(String id, String type, ResultCallback<BuyProductHeaderDetailEntity> callback) {
        // UserSession.getUser() is read only when getIsLogin() is true; a guest sends an empty
        // pssid.
        String pssid = UserSession.getIsLogin() ? UserSession.getUser().getPssid() : "";
        request(api().buyProductHeaderDetail(pssid, id, type), false, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyProductDetail(String id, String type, ListCallback<BuyProductDetailListEntity> callback) {
        request(api().buyProductDetail(id, type), false, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyProductDetailInfo(String spread, ResultCallback<BuyProductDetailInfoListEntity> callback) {
        request(api().buyProductDetailInfo(spread), true, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyDetailExtInfo(String spread, ResultCallback<BuyFormulaListEntity> callback) {
        request(api().buyDetailExtInfo(spread), true, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void buyProductChannel(String id, String type, ResultCallback<BuyProductChannelEntity> callback) {
        request(api().buyProductChannel(id, type), true, (data, code) -> callback.onSuccess(data));
    }

    @Override
    public void save(BuyProductHeaderDetailEntity entity) {
        // Without an infoId there is no key to replace the product's earlier row, so nothing is
        // stored.
        if (entity == null || TextUtils.isEmpty(entity.getInfoId())) {
            return;
        }
        // Both jobs run in this order on LitePal's single worker: the older row of the product goes,
        // then the new one is added as the newest row.
        LitePal.deleteAllAsync(BuyProductHeaderDetailEntity.class, "infoid = ?", entity.getInfoId());
        entity.saveOrUpdateAsync();
    }

    @Override
    public void getHistory(ResultCallback<List<BuyProductHeaderDetailEntity>> callback) {
        LitePal.findAllAsync(BuyProductHeaderDetailEntity.class).listen(list -> {
            // Copies the rows first, so the reverse and the trim leave the list LitePal handed
            // over unchanged.
            List<BuyProductHeaderDetailEntity> newestFirst = new ArrayList<>(list);
            Collections.reverse(newestFirst);
            // Trim example: reversing 25 rows puts the newest at index 0, and subList(0, 20) keeps
            // those 20 and drops the 5 oldest. The sublist is copied into a new ArrayList because
            // subList is only a view of the longer list.
            if (newestFirst.size() > HISTORY_MAX) {
                newestFirst = new ArrayList<>(newestFirst.subList(0, HISTORY_MAX));
            }
            callback.onSuccess(newestFirst);
        });
    }

    @Override
    public void deleteAll(SimpleCallback callback) {
        // The deleted-row count is ignored, so the callback fires even when the table was already
        // empty.
        LitePal.deleteAllAsync(BuyProductHeaderDetailEntity.class).listen(rows -> callback.onSuccess());
    }
}
