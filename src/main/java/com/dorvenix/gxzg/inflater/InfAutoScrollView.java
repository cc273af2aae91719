/*
 * ScrollView subclass stored in SupportConvertMap under the bare key ScrollView; its child params,
 * FrameLayout params since ScrollView extends FrameLayout, pass through AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoScrollView extends ScrollView {
    public InfAutoScrollView(Context context) {
        super(context);
    }

    public InfAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same params object goes through AutoUtils.autoLayout and back to the inflater.
     */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Super reads width, height, margins and layout_gravity, as for any FrameLayout child,
        // before autoLayout runs.
        FrameLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires API 21, where ScrollView added this constructor.
     */
    public InfAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
