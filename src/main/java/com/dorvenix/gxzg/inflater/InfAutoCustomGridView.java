/*
 * CustomGridView subclass named as the value for the CustomGridView key in SupportConvertMap; it
 * keeps all four constructor shapes and changes only how item params are produced.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.dorvenix.gxzg.ui.widget.CustomGridView;
import com.yan.inflaterauto.AutoUtils;

/**
 * Inflated in place of CustomGridView. Items inflated with this grid as parent get AbsListView
 * params, which go through AutoUtils.autoLayout.
 */
public class InfAutoCustomGridView extends CustomGridView {
    public InfAutoCustomGridView(Context context) {
        super(context);
    }

    public InfAutoCustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbsListView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Assigned as AbsListView.LayoutParams with no cast, so CustomGridView's
        // generateLayoutParams already yields that type.
        AbsListView.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoCustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards defStyleRes as well; this compiles only because CustomGridView declares the
     * matching four-argument constructor.
     */
    public InfAutoCustomGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
