/*
 * LinearLayout that, for each child's attributes, builds params and passes them with its context
 * to AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yan.inflaterauto.AutoUtils;

public class AutoLayout extends LinearLayout {
    /**
     * Package-private; outside this package only subclasses can construct it, through the
     * protected two-argument form.
     */
    AutoLayout(Context context) {
        super(context);
    }

    protected AutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AutoUtils.autoLayout(super.generateLayoutParams(attrs), getContext(), attrs);
        return super.generateLayoutParams(attrs);
    }
}
