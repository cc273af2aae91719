/*
 * Toolbar subclass named as the value for the AppCompat Toolbar key in SupportConvertMap;
 * constructors forward and each child's params pass through AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoToolbar extends Toolbar {
    public InfAutoToolbar(Context context) {
        super(context);
    }

    public InfAutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Toolbar params from super, gravity included, are passed to AutoUtils.autoLayout. That same object is
     * returned.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Toolbar.LayoutParams here is the AppCompat nested type super returns, so no cast is
        // needed.
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
