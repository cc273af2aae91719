/*
 * Declares an asynchronous release-declaration check, whose result is delivered through a typed
 * callback.
 */
package unnamed;

import com.dorvenix.repository.model.CheckReleaseDeclareEntity;

public interface ReleaseDeclareApi {
    void checkReleaseDeclare(String pssid, String moduleName, String companyId, String uni, String id, ResultCallback<CheckReleaseDeclareEntity> callback);
}
