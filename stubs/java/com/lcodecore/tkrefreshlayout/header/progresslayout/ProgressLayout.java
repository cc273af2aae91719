// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry; only the members this app calls.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Refresh header: a round progress indicator that turns while pulled and spins while refreshing,
 * taking the next colour of its colour scheme for each refresh.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {
    private final ProgressBar progressBar;
    private int[] colors = new int[0];
    private int colorIndex;

    public ProgressLayout(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = DensityUtil.dp2px(context, 36);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Here each refresh shows one colour, and the next refresh takes the next colour, while the
     * library, like SwipeRefreshLayout, cycles through the colours during a single spin.
     */
    public void setColorSchemeResources(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        colorIndex = 0;
        applyColor();
    }

    private void applyColor() {
        if (colors.length > 0) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors[colorIndex % colors.length]));
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        progressBar.setRotation(Math.min(fraction, 1f) * 360f);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        progressBar.setRotation(0f);
        applyColor();
    }

    @Override
    public void onFinish() {
        if (colors.length > 0) {
            colorIndex = (colorIndex + 1) % colors.length;
        }
    }

    @Override
    public void reset() {
        progressBar.setRotation(0f);
    }
}
