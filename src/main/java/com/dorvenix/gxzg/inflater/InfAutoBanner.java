/*
 * Banner subclass named as the value for the com.youth.banner.Banner key in SupportConvertMap;
 * besides forwarding constructors, it only changes how child params are made.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yan.inflaterauto.AutoUtils;
import com.youth.banner.Banner;

/**
 * Inflated in place of Banner. Each child's FrameLayout params go through AutoUtils.autoLayout before
 * being returned.
 */
public class InfAutoBanner extends Banner {
    public InfAutoBanner(Context context) {
        super(context);
    }

    public InfAutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Banner's own parsing runs first, so autoLayout works on params that already hold the XML
        // width, height, margins and gravity.
        FrameLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
