/*
 * Callback-based contract, implemented over the network by UpdateListener.
 */
package unnamed;

import com.dorvenix.repository.model.UpdateEntity;

/**
 * Asks the backend for the newest version of the app (type 2 = Android) given the installed one.
 */
public interface UpdateChecker {
    void check(int type, String version, ResultCallback<UpdateEntity> callback);
}
