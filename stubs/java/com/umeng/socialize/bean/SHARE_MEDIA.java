// Stand-in for the UMeng SDK (com.umeng): not served by any registry; a plain stand-in that lets the app run (no analytics, no sign-in); only the members this app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
