/*
 * LinearLayout that keeps a single selection among RadioButtons found at any depth below it.
 * onFinishInflate and onViewAdded walk the subtree and attach one shared checked-change listener
 * to each RadioButton. When a button becomes checked, the listener sweeps the whole group and
 * unchecks every other RadioButton. The updating flag makes the listener ignore the calls that the
 * sweep itself causes. Layout params are plain LinearLayout ones, wrapped in the nested
 * LayoutParams type.
 */
package com.dorvenix.gxzg.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose radio buttons may sit anywhere below it (inside nested layouts), not only as
 * direct children: checking one unchecks the others.
 */
public class XRadioGroup extends LinearLayout {
    /**
     * Set for the duration of one sweep, so listener calls raised by the sweep itself do not start
     * a second sweep.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener checkedListener = (button, checked) -> {
        if (checked && !updating) {
            updating = true;
            uncheckOthers(this, button);
            updating = false;
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XRadioGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child added later, including a layout that holds radio buttons, gets its buttons
        // watched too. Buttons added deeper inside a child that is already attached do not pass
        // through here.
        listen(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks from the group itself so that buttons inflated into nested layouts are reached.
        // setOnCheckedChangeListener keeps only one listener, so this replaces any listener
        // already set on a button.
        listen(this);
    }

    /** Watches every radio button in the subtree of view. */
    private void listen(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(checkedListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listen(group.getChildAt(i));
            }
        }
    }

    /**
     * Sweeps the subtree depth-first and calls setChecked(false) on every RadioButton except the
     * one just checked; views that are neither radio buttons nor groups are skipped.
     */
    private static void uncheckOthers(View view, CompoundButton checked) {
        if (view instanceof RadioButton) {
            if (view != checked) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only the nested LayoutParams type counts as valid, so other params are converted through
        // generateLayoutParams(ViewGroup.LayoutParams) when a child is added.
        return p instanceof LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps only width and height; the margins, weight and gravity of the given params are
        // dropped.
        return new LayoutParams(p.width, p.height);
    }

    /** The children's layout parameters: those of a LinearLayout. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
