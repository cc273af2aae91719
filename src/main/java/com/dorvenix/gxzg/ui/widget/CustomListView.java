/*
 * ListView that always measures itself tall enough for every row, ignoring the height limit from
 * its parent, so it can sit inside a scrolling container without scrolling on its own.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

    public CustomListView(Context context) {
        super(context);
    }

    /**
     * The width spec passes through unchanged; only the height is replaced, so any height limit
     * coming from the layout has no effect on the measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST every
        // row is measured, which lets the list sit inside a scrolling parent at full height.
        int expandSpec =  MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
