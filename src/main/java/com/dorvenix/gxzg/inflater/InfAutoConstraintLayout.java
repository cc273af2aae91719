/*
 * ConstraintLayout subclass named as the value for the ConstraintLayout key in SupportConvertMap;
 * it differs only in how each child's params are produced, with constructors forwarding as is.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoConstraintLayout extends ConstraintLayout {
    public InfAutoConstraintLayout(Context context) {
        super(context);
    }

    public InfAutoConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Super parses the constraint attributes first. AutoUtils.autoLayout then receives the same params
     * object that is returned.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // The raw AttributeSet goes along with the parsed params, so autoLayout sees the child's
        // XML attributes as well as the values super stored.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
