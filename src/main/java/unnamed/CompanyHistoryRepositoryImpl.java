/*
 * Network queries build a CompanyApi request, pass it through transformer and hand the payload to
 * the callback through createObserver. The history methods work synchronously on the CacheUtil
 * string stored under KEY_COMPANY_HISTORY. save reads the list, drops any matching entry, prepends
 * the new one, trims, and writes the whole list back. getHistory and deleteAll call their
 * callbacks before returning.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dorvenix.gxzg.model.CompanyDetailMultiInfoListEntity;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.model.CompanyHeaderInfoEntity;
import com.dorvenix.gxzg.model.CompanyProductListEntity;
import com.dorvenix.gxzg.model.DealerEntity;
import com.dorvenix.gxzg.model.MyCompanyListEntity;
import com.dorvenix.repository.model.BaseListEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Company requests go to the backend (CompanyApi); the browse history is kept on the device as a
 * JSON list in the key/value store, newest first, at most HISTORY_MAX companies.
 */
public class CompanyHistoryRepositoryImpl extends BaseRemoteModel implements CompanyHistoryRepository {
    /**
     * Package-private, so code in this package can reach the same stored entry.
     */
    static final String KEY_COMPANY_HISTORY = "KEY_COMPANY_HISTORY";
    /**
     * Applied only in save; readHistory returns whatever is stored without trimming it.
     */
    private static final int HISTORY_MAX = 10;
    private static final int PAGE_SIZE = 10;

    public CompanyHistoryRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    private CompanyApi api() {
        return RetrofitClient.getInstance().create(CompanyApi.class);
    }

    @Override
    public void search(String keyword, int page, ListCallback<CompanyEntity> callback) {
        api().search(keyword, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<CompanyEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getCompanyInfo(String companyAddress, String hashValue, ResultCallback<CompanyHeaderInfoEntity> callback) {
        // A null hashValue is sent as ""; companyAddress goes out exactly as passed.
        api().getCompanyInfo(companyAddress, hashValue == null ? "" : hashValue)
                .compose(transformer(false))
                .subscribe(createObserver((CompanyHeaderInfoEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void companyDetailMultiInfoList(String companyId, int type, ResultCallback<CompanyDetailMultiInfoListEntity> callback) {
        api().companyDetailMultiInfoList(companyId, type)
                .compose(transformer(false))
                .subscribe(createObserver((CompanyDetailMultiInfoListEntity data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void productListByCompanyName(String companyId, int page, ListCallback<CompanyProductListEntity> callback) {
        api().productListByCompanyName(companyId, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<CompanyProductListEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getDealerList(String companyName, String barCode, int num, ListCallback<DealerEntity> callback) {
        // Unlike the other lists, no PAGE_SIZE is sent; num comes from the caller.
        api().getDealerList(companyName, barCode, num)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<DealerEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void myCompany(String pssid, int page, ListCallback<MyCompanyListEntity> callback) {
        api().myCompany(pssid, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<MyCompanyListEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void getHistory(ResultCallback<List<CompanyHeaderInfoEntity>> callback) {
        // Answers synchronously from the device store. The list is empty when nothing has been
        // saved or the stored text parses to null.
        callback.onSuccess(readHistory());
    }

    @Override
    public void save(CompanyHeaderInfoEntity entity) {
        // A null entity is ignored, and the stored history stays as it was.
        if (entity == null) {
            return;
        }
        List<CompanyHeaderInfoEntity> history = readHistory();
        // Removes every stored entry whose getInfoId() equals the new one's under ==, so a
        // revisited company moves to the front instead of appearing twice.
        for (Iterator<CompanyHeaderInfoEntity> it = history.iterator(); it.hasNext(); ) {
            CompanyHeaderInfoEntity old = it.next();
            if (old.getInfoId() == entity.getInfoId()) {
                it.remove();
            }
        }
        // Example: stored [A..J] (10 entries) plus a new K gives [K, A..J] (11), and the loop then
        // drops J. Saving C instead first removes the old C, giving [C, A, B, D..J].
        history.add(0, entity);
        while (history.size() > HISTORY_MAX) {
            history.remove(history.size() - 1);
        }
        // The whole list is reserialized and replaces the stored string; nothing is updated in
        // place.
        CacheUtil.getInstance().put(KEY_COMPANY_HISTORY, JSON.toJSONString(history));
    }

    @Override
    public void deleteAll(SimpleCallback callback) {
        // With the key gone, readHistory sees an empty value and returns an empty list.
        CacheUtil.getInstance().remove(KEY_COMPANY_HISTORY);
        callback.onSuccess();
    }

    private static List<CompanyHeaderInfoEntity> readHistory() {
        String json = CacheUtil.getInstance().getString(KEY_COMPANY_HISTORY);
        // Missing or empty stored text yields a new empty list that save can add to.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<CompanyHeaderInfoEntity> list = JSON.parseArray(json, CompanyHeaderInfoEntity.class);
        // A null parse result becomes an empty list; exceptions from parsing are not caught here.
        return list == null ? new ArrayList<>() : list;
    }
}
