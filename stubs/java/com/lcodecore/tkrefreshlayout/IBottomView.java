// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown at the bottom while loading more. */
public interface IBottomView {
    View getView();

    /** Called while the content is pulled up; fraction = pulled / maxBottomHeight. */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** Called when a pull is let go without reaching the load distance. */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading has finished. */
    void onFinish();

    /** Back to the idle look. */
    void reset();
}
