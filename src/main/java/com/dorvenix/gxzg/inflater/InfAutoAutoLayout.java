package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoAutoLayout extends AutoLayout {
    public InfAutoAutoLayout(Context context) {
        super(context);
    }

    public InfAutoAutoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts from AutoLayout's params, then passes that same object with the child's attributes to
     * AutoUtils.autoLayout and returns it.
     */
    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        LinearLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }
}
