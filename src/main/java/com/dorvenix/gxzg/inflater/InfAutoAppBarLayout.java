package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;
import com.yan.inflaterauto.AutoUtils;

public class InfAutoAppBarLayout extends AppBarLayout {
    public InfAutoAppBarLayout(Context context) {
        super(context);
    }

    public InfAutoAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called for each child inflated under this view. The params object given to AutoUtils.autoLayout is
     * the same one returned.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }
}
