/*
 * TabLayout subclass named as the value for the TabLayout key in SupportConvertMap; constructors
 * forward unchanged and only child params creation adds a step.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.yan.inflaterauto.AutoUtils;

public class InfAutoTabLayout extends TabLayout {
    public InfAutoTabLayout(Context context) {
        super(context);
    }

    public InfAutoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * TabLayout's children get FrameLayout params from super. They go through AutoUtils.autoLayout and are
     * returned as the same object.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FrameLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // The raw attributes go along so autoLayout can read the child's XML as well as the parsed
        // params.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
