// Stand-in for VerificationCodeView (com.tuo.customview): not served by any registry; only the members this app calls.
package com.tuo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Only a RelativeLayout here: the app subclasses it (InfAutoVerificationCodeView) and calls nothing of its own. */
public class VerificationCodeView extends RelativeLayout {
    /**
     * No code-entry boxes are built here, unlike the library view.
     */
    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
