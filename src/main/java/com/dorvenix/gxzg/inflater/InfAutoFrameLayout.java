/*
 * FrameLayout subclass whose name SupportConvertMap stores under the bare key FrameLayout rather
 * than a package-qualified name; all four constructors forward to FrameLayout's.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yan.inflaterauto.AutoUtils;

/**
 * Replaces bare FrameLayout tags. Super reads gravity and margins, then AutoUtils.autoLayout gets that
 * same object, which is returned.
 */
public class InfAutoFrameLayout extends FrameLayout {
    public InfAutoFrameLayout(Context context) {
        super(context);
    }

    public InfAutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // Context and raw attributes go along with the parsed params, so autoLayout has both the
        // XML values and what super derived from them.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    public InfAutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires API 21, where FrameLayout added this constructor.
     */
    public InfAutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
