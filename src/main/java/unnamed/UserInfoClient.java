/*
 * Sends asynchronous GET requests for the current user's openid and basic profile.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.tencent.open.utils.HttpUtils;

/**
 * QQ用户信息接口：获取QQ用户基本信息，获取当前用户的openid
 */
public class UserInfoClient extends com.tencent.connect.common.a {

    public UserInfoClient(Context context, SdkConfig config, AuthSession session) {
        // The context argument is not passed to the superclass.
        super(config, session);
    }

    public UserInfoClient(Context context,  AuthSession session) {
        super( session);
    }

    public void getOpenId(com.tencent.tauth.c listener) {
        // Both requests take their parameters from the inherited b(), wrap the caller's listener
        // in a_2 and pass the relative path to HttpUtils.requestAsync.
        Bundle params = b();
        a_2 listenerWrapper = new a_2(listener);
        HttpUtils.requestAsync(b_3, com.tencent.open.utils.f.a(), "oauth2.0/m_me", params, "GET", listenerWrapper);
    }

    public void getUserInfo(com.tencent.tauth.c listener) {
        Bundle params = b();
        a_2 listenerWrapper = new a_2(listener);
        HttpUtils.requestAsync(b_3, com.tencent.open.utils.f.a(), "user/get_simple_userinfo", params, "GET", listenerWrapper);
    }
}
