/*
 * RelativeLayout subclass stored in SupportConvertMap under the bare key RelativeLayout;
 * constructors forward, and each child's params gain an AutoUtils.autoLayout step.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoRelativeLayout extends RelativeLayout {
    public InfAutoRelativeLayout(Context context) {
        super(context);
    }

    public InfAutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Super parses the relative rules and margins. AutoUtils.autoLayout receives that object, and the same
     * object goes back to the inflater.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // No copy is made, so what autoLayout changes is what the child keeps.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires API 21, where RelativeLayout added this constructor.
     */
    public InfAutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
