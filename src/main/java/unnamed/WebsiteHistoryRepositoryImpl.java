/*
 * Implements the website repository in two halves. search goes to the remote search endpoint and
 * runs through the base class's transformer and observer. save, getHistory and deleteAll work only
 * on WebSiteEntity rows in the LitePal database. Every save stamps the row with the current time,
 * and getHistory sorts on that stamp, so re-saving a site already kept moves it to the top.
 */
package unnamed;

import com.dorvenix.gxzg.model.WebSiteEntity;
import com.dorvenix.repository.model.BaseListEntity;

import java.util.List;

import org.litepal.LitePal;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * The website search through WebsiteSearchApi; the browse history lives in the local database.
 */
public class WebsiteHistoryRepositoryImpl extends BaseRemoteModel implements WebsiteHistoryRepository {

    private static final int PAGE_SIZE = 10;
    private static final int HISTORY_SIZE = 10;

    public WebsiteHistoryRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }

    @Override
    public void search(int page, String keyword, ListCallback<WebSiteEntity> callback) {
        // Only the list entity reaches callback.onSuccess; the reply code the observer also gets
        // is dropped.
        RetrofitClient.getInstance().create(WebsiteSearchApi.class)
                .search(keyword, page, PAGE_SIZE)
                .compose(transformer(false))
                .subscribe(createObserver((BaseListEntity<WebSiteEntity> data, int code) -> callback.onSuccess(data)));
    }

    @Override
    public void save(WebSiteEntity entity) {
        if (entity == null) {
            return;
        }
        // saveTime is refreshed on every call, so saving a site again makes it the newest entry of
        // getHistory.
        entity.setSaveTime(System.currentTimeMillis());
        // saveOrUpdate updates the row whose companyId and officialUrl both match and inserts a
        // new one otherwise, which keeps a single row per pair.
        entity.saveOrUpdate("companyId = ? and officialUrl = ?",
                String.valueOf(entity.getCompanyId()), String.valueOf(entity.getOfficialUrl()));
    }

    @Override
    public void getHistory(ResultCallback<List<WebSiteEntity>> callback) {
        // Runs synchronously on the calling thread and hands over at most HISTORY_SIZE rows,
        // largest saveTime first.
        callback.onSuccess(LitePal.limit(HISTORY_SIZE).order("saveTime desc").find(WebSiteEntity.class));
    }

    @Override
    public void deleteAll(SimpleCallback callback) {
        // Unlike getHistory, this delete is asynchronous: the callback fires from LitePal's
        // listener once the rows are gone, and the deleted row count is ignored.
        LitePal.deleteAllAsync(WebSiteEntity.class).listen(rows -> callback.onSuccess());
    }
}
