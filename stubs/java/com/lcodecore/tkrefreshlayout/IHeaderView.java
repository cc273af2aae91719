// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** The view shown at the top while refreshing. */
public interface IHeaderView {
    View getView();

    /** Called while the content is pulled down; fraction = pulled / maxHeadHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh has finished. */
    void onFinish();

    /** Back to the idle look. */
    void reset();
}
