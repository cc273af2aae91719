/*
 * One callback method for a page of ads of a given type, with size before page.
 */
package unnamed;

import com.dorvenix.repository.model.AdEntity;

/**
 * Ads (news, banners) of one type, page by page.
 */
public interface AdvRepository {
    void getAds(String type, int size, int page, ListCallback<AdEntity> callback);
}
