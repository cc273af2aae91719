/*
 * SsoAuthBase subclass for Weibo SSO login that passes the AuthInfo and two JSON strings to the
 * base constructor with the fixed int 2, adds no request parameters, ignores the response bundle
 * and takes its URL from the inherited request.
 */
package unnamed;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class WeiboSsoLogin extends SsoAuthBase {

    @Override
    public final String getUrl() {
        return request.getUrl();
    }

    @Override
    protected final void buildParams(Bundle paramsBundle) {
    }

    @Override
    protected final void parseResponse(Bundle bundle) {
    }

    public WeiboSsoLogin() {

    }

    public WeiboSsoLogin(AuthInfo mAuthInfo, String callerResumerJson, String resumerCidMapJson) {
        super(mAuthInfo, 2, callerResumerJson, resumerCidMapJson);
    }
}
