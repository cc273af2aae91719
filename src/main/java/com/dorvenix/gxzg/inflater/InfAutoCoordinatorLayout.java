/*
 * CoordinatorLayout subclass named as the value for the CoordinatorLayout key in
 * SupportConvertMap; only per-child params creation differs, and the constructors forward
 * unchanged.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoCoordinatorLayout extends CoordinatorLayout {
    public InfAutoCoordinatorLayout(Context context) {
        super(context);
    }

    public InfAutoCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Super reads the behavior and anchor attributes first, so AutoUtils.autoLayout sees complete params.
     * The same object is returned.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // getContext() is the same context super used to read these attributes, so both steps
        // resolve them against one theme.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
