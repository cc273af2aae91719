/*
 * BottomView subclass named as the value for the BottomView key in SupportConvertMap; its
 * constructors only forward, and its one override adds a step after BottomView parses each child's
 * params.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dorvenix.gxzg.ui.widget.BottomView;
import com.yan.inflaterauto.AutoUtils;

/**
 * Inflated in place of BottomView. Each child's LinearLayout params go through AutoUtils.autoLayout before
 * reaching the child.
 */
public class InfAutoBottomView extends BottomView {
    public InfAutoBottomView(Context context) {
        super(context);
    }

    public InfAutoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // No cast is needed: BottomView's generateLayoutParams already returns
        // LinearLayout.LayoutParams or a subtype.
        LinearLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
