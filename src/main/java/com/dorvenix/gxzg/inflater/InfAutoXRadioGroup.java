/*
 * XRadioGroup subclass named as the value for the XRadioGroup key in SupportConvertMap; all four
 * constructors forward unchanged and child params gain an AutoUtils.autoLayout step.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvenix.gxzg.ui.widget.XRadioGroup;
import com.yan.inflaterauto.AutoUtils;

public class InfAutoXRadioGroup extends XRadioGroup {
    public InfAutoXRadioGroup(Context context) {
        super(context);
    }

    public InfAutoXRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfAutoXRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * XRadioGroup params from super go through AutoUtils.autoLayout. The constructors mirror
     * XRadioGroup's, and inflation uses the two-argument one.
     */
    @Override
    public XRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Assigned without a cast, so XRadioGroup's own generateLayoutParams already returns this
        // type.
        XRadioGroup.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // No copy is made, so autoLayout's changes stay on the object handed back to the inflater.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleRes as well.
     */
    public InfAutoXRadioGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
