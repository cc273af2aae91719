package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.dorvenix.gxzg.ui.widget.CustoListView;
import com.yan.inflaterauto.AutoUtils;

/**
 * Inflated in place of CustoListView. Items inflated with this list as parent get AbsListView
 * params, which go through AutoUtils.autoLayout.
 */
public class InfAutoCustoListView extends CustoListView {
    public InfAutoCustoListView(Context context) {
        super(context);
    }

    public InfAutoCustoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbsListView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        AbsListView.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoCustoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
