/*
 * Wraps a Weibo SDK WebActivity with an auth manager, passing null as the base's second argument.
 */
package unnamed;

import com.sina.weibo.sdk.web.WebActivity;

public final class WeiboWebViewActivity extends WeiboWebViewBase {

    public WeiboWebViewActivity(WebActivity activity, SsoAuthBase authManager) {
        super(activity, null, authManager);
    }

}
