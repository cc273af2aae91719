/*
 * ListView subclass stored in SupportConvertMap under the bare key ListView; item views inflated
 * with this list as parent get their params through the override below.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoListView extends ListView {
    public InfAutoListView(Context context) {
        super(context);
    }

    public InfAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbsListView.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // ListView children use AbsListView.LayoutParams, which super already returns, so no cast
        // is needed.
        AbsListView.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires API 21, where ListView added this constructor.
     */
    public InfAutoListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
