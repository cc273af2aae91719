package unnamed;

import com.dorvenix.repository.model.CheckReleaseDeclareEntity;

public interface ReleaseDeclareApi {
    /**
     * Reports the check result through the callback instead of returning it.
     */
    void checkReleaseDeclare(String pssid, String declareId, String content, String token, String declare_mode, ResultCallback<CheckReleaseDeclareEntity> callback);
}
