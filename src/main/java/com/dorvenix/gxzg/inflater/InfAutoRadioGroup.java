/*
 * RadioGroup subclass stored in SupportConvertMap under the bare key RadioGroup; it only adds an
 * autoLayout step to child params creation.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.yan.inflaterauto.AutoUtils;

public class InfAutoRadioGroup extends RadioGroup {
    /**
     * Only two constructors, the two RadioGroup itself provides.
     */
    public InfAutoRadioGroup(Context context) {
        super(context);
    }

    public InfAutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * RadioGroup params from super go to AutoUtils.autoLayout, and the same object is returned.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // No copy is made, so autoLayout's changes stay with the child.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }
}
