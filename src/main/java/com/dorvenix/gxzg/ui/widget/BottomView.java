/*
 * Provides a static footer for the refresh layout library: it inflates layout_bottom_view into
 * itself and ignores every pull and animation callback, so the footer shows no progress.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorvenix.gxzg.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class BottomView extends LinearLayout implements IBottomView {

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with no parent, so the layout params are set by hand. The same MATCH_PARENT
        // params, centered horizontally, are applied to this view as well.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_view, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        view.setLayoutParams(params);
        setLayoutParams(params);
        addView(view);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * All five callbacks are empty, so pulling, releasing and finishing leave the footer
     * unchanged.
     */
    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }
}
