/*
 * Callback-based advert lookups for view models: the implementation runs each request and hands
 * the decoded payload to the callback.
 */
package unnamed;

import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

/**
 * Adverts: one position page by page, the buy home page's positions, and a search's advert.
 */
public interface AdRepository {

    /**
     * Takes size before page, while buyHomePage takes page before size, so check the order when
     * calling either.
     */
    void getAds(String type, int size, int page, ListCallback<AdEntity> callback);

    void buyHomePage(String types, int page, int size, ResultCallback<BuyHomePageEntity> callback);

    /**
     * The advert for a search: type 2 web sites, 3 products; the callback gets null when none fits.
     */
    void getAd(int type, String keyword, ResultCallback<AdEntity> callback);
}
