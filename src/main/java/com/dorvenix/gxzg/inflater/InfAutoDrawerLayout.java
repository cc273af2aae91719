/*
 * DrawerLayout subclass named as the value for the DrawerLayout key in SupportConvertMap; its
 * override narrows the child params type and passes them to AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoDrawerLayout extends DrawerLayout {
    public InfAutoDrawerLayout(Context context) {
        super(context);
    }

    public InfAutoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // DrawerLayout declares ViewGroup.LayoutParams as its return type but builds
        // DrawerLayout.LayoutParams from attributes, so the cast holds.
        LayoutParams layoutParams = (LayoutParams) super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
