/*
 * A ScrollView whose height never exceeds one third of the screen height: onMeasure swaps the
 * incoming height spec for an AT_MOST spec of that limit before measuring.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ScrollView;

public class AutoFitScrollView extends ScrollView {
    private Context mContext;

    public AutoFitScrollView(Context context) {
        super(context);
        init(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoFitScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The application context is enough to reach the window service, and the view keeps no
        // Activity reference.
        mContext = context.getApplicationContext();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            //获取屏幕高度
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            //取屏幕的1/3为限制高度。
            DisplayMetrics dm = getResources().getDisplayMetrics();
            DisplayMetrics localDisplayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(localDisplayMetrics);
            int screenH = localDisplayMetrics.heightPixels;
            // On a 1920 px tall screen the limit is 640 px. Shorter content stays shorter because
            // the mode is AT_MOST, and the parent's own height limit is replaced.
            int limit = screenH / 3;
            //重设scrollview的高度。
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit,
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {
            // If reading the display fails, the original height spec is kept.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
