/*
 * SwipeRefreshLayout subclass named as the value for the SwipeRefreshLayout key in
 * SupportConvertMap; child params pass through AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoSwipeRefreshLayout extends SwipeRefreshLayout {
    public InfAutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Typed as plain ViewGroup.LayoutParams, the type super declares, so no cast is made and
        // any subtype passes through.
        ViewGroup.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
