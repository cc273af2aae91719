/*
 * ViewFlipper strip that fades between its rows. The constructors fix the flip interval and 300 ms
 * fade-in and fade-out animations, and setViews swaps in a new set of rows. Automatic flipping
 * starts only when there are at least two rows.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line strip that flips through its rows (e.g. a company site's computer and mobile
 * addresses), one every few seconds.
 */
public class UpMarqueeView extends ViewFlipper {
    /**
     * Milliseconds each row stays on screen before the flipper moves on to the next.
     */
    private static final int INTERVAL = 3000;

    public UpMarqueeView(Context context) {
        this(context, null);
    }

    public UpMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(300);
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the rows and starts flipping when there is more than one.
     */
    public void setViews(List<View> views) {
        // Stopping first keeps a running timer from flipping while the rows are replaced; with a
        // single row the strip then stays still.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
