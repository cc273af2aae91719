/*
 * Callback form of the start-page request, keyed by a phone id.
 */
package unnamed;

import com.dorvenix.repository.model.BuyHomePageEntity;

/**
 * App-wide requests.
 */
public interface ApiService {
    void getAPPStart(String phoneId, ResultCallback<BuyHomePageEntity> callback);
}
