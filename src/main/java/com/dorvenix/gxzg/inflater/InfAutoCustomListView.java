/*
 * List view that replaces CustomListView during inflation; the constructors only pass through, and
 * the one change is in how layout params are made from XML attributes for inflated items.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.dorvenix.gxzg.ui.widget.CustomListView;
import com.yan.inflaterauto.AutoUtils;

/**
 * Inflated in place of CustomListView. Items inflated with this list as parent get AbsListView
 * params, which go through AutoUtils.autoLayout.
 */
public class InfAutoCustomListView extends CustomListView {
    public InfAutoCustomListView(Context context) {
        super(context);
    }

    public InfAutoCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the AttributeSet overload is overridden, so params built in code without attributes are
     * not passed to autoLayout.
     */
    @Override
    public AbsListView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        AbsListView.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoCustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
