package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoNestedScrollView extends NestedScrollView {
    public InfAutoNestedScrollView(Context context) {
        super(context);
    }

    public InfAutoNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * NestedScrollView is a FrameLayout, so its child gets FrameLayout params. They pass through
     * AutoUtils.autoLayout, and the same object is returned.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FrameLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
