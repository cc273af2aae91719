// Stand-in for the Banner library 1.4-style API (com.youth.banner): not served by any registry; only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
