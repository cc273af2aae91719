// Stand-in for the InflaterAuto library (com.yan.inflaterauto): not served by any registry; only the members this app calls.
package com.yan.inflaterauto;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Scales layout params written in px in the XML (layout_width/height and the margins) from the
 * design size given to InflaterAuto to the screen, so the layout keeps the design proportions.
 * MATCH_PARENT / WRAP_CONTENT and values in dp, sp and other units are left alone. Does nothing
 * before InflaterAuto.init().
 */
public class AutoUtils {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private AutoUtils() {
    }

    public static void autoLayout(ViewGroup.LayoutParams params, Context context, AttributeSet attrs) {
        InflaterAuto config = InflaterAuto.getInstance();
        if (params == null || context == null || attrs == null || config == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float horizontal = ratio(metrics.widthPixels, config.getDesignWidth());
        float vertical = ratio(metrics.heightPixels, config.getDesignHeight());
        switch (config.getBaseOn()) {
            case Vertical:
                horizontal = vertical;
                break;
            case Both:
                break;
            case Horizontal:
            default:
                vertical = horizontal;
                break;
        }
        if (horizontal <= 0f || vertical <= 0f) {
            return;
        }

        if (params.width > 0 && isPx(context, attrs, "layout_width")) {
            params.width = scale(params.width, horizontal);
        }
        if (params.height > 0 && isPx(context, attrs, "layout_height")) {
            params.height = scale(params.height, vertical);
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
            boolean all = isPx(context, attrs, "layout_margin");
            if (all || isPx(context, attrs, "layout_marginLeft")) {
                mp.leftMargin = scale(mp.leftMargin, horizontal);
            }
            if (all || isPx(context, attrs, "layout_marginRight")) {
                mp.rightMargin = scale(mp.rightMargin, horizontal);
            }
            if (all || isPx(context, attrs, "layout_marginTop")) {
                mp.topMargin = scale(mp.topMargin, vertical);
            }
            if (all || isPx(context, attrs, "layout_marginBottom")) {
                mp.bottomMargin = scale(mp.bottomMargin, vertical);
            }
            if (!all && isPx(context, attrs, "layout_marginStart")) {
                mp.setMarginStart(scale(mp.getMarginStart(), horizontal));
            }
            if (!all && isPx(context, attrs, "layout_marginEnd")) {
                mp.setMarginEnd(scale(mp.getMarginEnd(), horizontal));
            }
        }
    }

    private static float ratio(int screen, float design) {
        return design > 0f ? screen / design : 0f;
    }

    private static int scale(int value, float ratio) {
        if (value == 0) {
            return 0;
        }
        int scaled = Math.round(value * ratio);
        // A non-zero size never shrinks to nothing.
        return scaled != 0 ? scaled : (value > 0 ? 1 : -1);
    }

    /** True when the attribute is written in px, directly or through a dimension resource. */
    private static boolean isPx(Context context, AttributeSet attrs, String name) {
        String raw = attrs.getAttributeValue(ANDROID_NS, name);
        if (raw == null) {
            return false;
        }
        raw = raw.trim();
        if (!raw.startsWith("@")) {
            return raw.endsWith("px");
        }
        TypedValue value = new TypedValue();
        try {
            int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
            if (resId == 0) {
                return false;
            }
            context.getResources().getValue(resId, value, true);
        } catch (RuntimeException e) {
            return false;
        }
        return value.type == TypedValue.TYPE_DIMENSION
                && value.getComplexUnit() == TypedValue.COMPLEX_UNIT_PX;
    }
}
