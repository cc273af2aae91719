/*
 * VerificationCodeView subclass named as the value for its key in SupportConvertMap; constructors
 * forward unchanged and child params pass through AutoUtils.autoLayout.
 */
package com.dorvenix.gxzg.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tuo.customview.VerificationCodeView;
import com.yan.inflaterauto.AutoUtils;

public class InfAutoVerificationCodeView extends VerificationCodeView {
    public InfAutoVerificationCodeView(Context context) {
        super(context);
    }

    public InfAutoVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Super yields RelativeLayout params for each child. AutoUtils.autoLayout gets them, and the same
     * object is returned to the inflater.
     */
    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // No cast is needed: super's return is already RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);

        // The same context and raw attributes the inflater supplied reach autoLayout, alongside
        // the params super parsed.
        AutoUtils.autoLayout(layoutParams, getContext(), attrs);

        return layoutParams;
    }

    /**
     * Forwards defStyleAttr unchanged.
     */
    public InfAutoVerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
