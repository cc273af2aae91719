/*
 * LinearLayout subclass stored in SupportConvertMap under the bare key LinearLayout; its
 * constructors forward unchanged, and only child params creation gets an added step.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yan.inflaterauto.AutoUtils;

/**
 * Replaces bare LinearLayout tags. Super reads weight, gravity and margins before AutoUtils.autoLayout
 * receives the params that are returned.
 */
public class InfAutoLinearLayout extends LinearLayout {
    public InfAutoLinearLayout(Context context) {
        super(context);
    }

    public InfAutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // Any change autoLayout makes lands on the object the inflater then sets on the child,
        // since no copy is made here.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires API 21, where LinearLayout added this constructor.
     */
    public InfAutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
