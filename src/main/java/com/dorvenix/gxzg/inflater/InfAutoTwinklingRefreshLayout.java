/*
 * TwinklingRefreshLayout subclass named as the value for its key in SupportConvertMap;
 * constructors forward unchanged and only child params creation adds a step.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.yan.inflaterauto.AutoUtils;

/**
 * Inflated in place of TwinklingRefreshLayout. Super yields RelativeLayout params for each child,
 * which go through AutoUtils.autoLayout before being returned.
 */
public class InfAutoTwinklingRefreshLayout extends TwinklingRefreshLayout {
    public InfAutoTwinklingRefreshLayout(Context context) {
        super(context);
    }

    public InfAutoTwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Super already returns RelativeLayout.LayoutParams, so no cast is needed.
        RelativeLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // Passing this object, not a copy, means autoLayout's changes are what the child is laid
        // out with.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoTwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
