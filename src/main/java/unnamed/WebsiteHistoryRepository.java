/*
 * Declares the website data source: a paged keyword search that answers through a list callback,
 * and a local browse history that save fills, getHistory reads and deleteAll empties.
 */
package unnamed;

import com.dorvenix.gxzg.model.WebSiteEntity;

import java.util.List;

/**
 * Web sites: the keyword search, and the local browse history of the sites opened from it.
 */
public interface WebsiteHistoryRepository {

    void search(int page, String keyword, ListCallback<WebSiteEntity> callback);

    /** Keeps the site as browsed (newest first; one row per company and address). */
    void save(WebSiteEntity entity);

    /** The browsed sites, newest first, at most 10. */
    void getHistory(ResultCallback<List<WebSiteEntity>> callback);

    void deleteAll(SimpleCallback callback);
}
