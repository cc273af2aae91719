/*
 * Callback-style contract: about returns an AboutUsEntity, both logins (phone and code, or
 * username and password) return a UserEntity, and setPassword reports only completion through a
 * SimpleCallback.
 */
package unnamed;

import com.dorvenix.gxzg.model.AboutUsEntity;
import com.dorvenix.repository.model.UserEntity;

/**
 * The app's own account and "about" requests.
 */
public interface AboutModel {
    void about(ResultCallback<AboutUsEntity> callback);

    void login(String phone, String code, ResultCallback<UserEntity> callback);

    void pwdLogin(String username, String password, ResultCallback<UserEntity> callback);

    void setPassword(String pssid, String password, SimpleCallback callback);
}
