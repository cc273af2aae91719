/*
 * RecyclerView subclass named as the value for the RecyclerView key in SupportConvertMap; item
 * params from XML pass through AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoRecyclerView extends RecyclerView {
    public InfAutoRecyclerView(Context context) {
        super(context);
    }

    public InfAutoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Super asks the LayoutManager for params and throws IllegalStateException if none is set;
        // the cast holds because LayoutManager returns RecyclerView.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) super.generateLayoutParams(attrs);

        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
