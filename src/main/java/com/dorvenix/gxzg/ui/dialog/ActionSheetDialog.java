/*
 * A bottom action sheet built on BaseDialog. Title, button titles, colour and listener are set
 * before the sheet is shown. initViews reads them when the view is created and adds one TextView
 * per title to buttonLayout. onStart stretches the window to full width at the bottom with a
 * transparent background and the bottom animation. onDismiss passes every close on to the
 * listener, whether it came from a button, from cancel or from the system.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvenix.gxzg.R;

import unnamed.DialogActionSheetBinding;

/**
 * A sheet at the bottom of the screen: an optional title, one button per "other" title and
 * "cancel". A tap on an other button reports its index to the listener, then closes the sheet;
 * the listener hears every close in onDismiss.
 */
public class ActionSheetDialog extends BaseDialog<DialogActionSheetBinding> {

    public interface ActionSheetListener {
        void onOtherButtonClick(ActionSheetDialog dialog, int index);

        void onDismiss();
    }

    private String title;
    /**
     * Empty by default, so no buttons are built when no titles were set.
     */
    private String[] otherTitles = new String[0];
    /**
     * A value of 0 counts as unset and leaves the text colour the TextView has by default.
     */
    private int otherButtonColor;
    private ActionSheetListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the dialog's default theme while removing the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_action_sheet;
    }

    public void setActionSheetTitle(String title) {
        this.title = title;
    }

    /** Text colour (a colour value, not a resource id) of the other buttons. */
    public void setOtherButtonColor(int color) {
        this.otherButtonColor = color;
    }

    public void setOtherButtonTitles(String... titles) {
        // A null argument becomes an empty array, so the loop in initViews needs no null check.
        this.otherTitles = titles == null ? new String[0] : titles;
    }

    public void setActionSheetListener(ActionSheetListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.titleTxt.setText(title);
        // Starts from an empty container, so only the buttons built below appear, even when the
        // view is set up again.
        binding.buttonLayout.removeAllViews();
        // 50 dp in pixels for this display. For example, at density 3 each button is 150 px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        for (int i = 0; i < otherTitles.length; i++) {
            // Final copy of the loop index for the click lambda; each button reports its own
            // position in otherTitles.
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(otherTitles[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (otherButtonColor != 0) {
                button.setTextColor(otherButtonColor);
            }
            button.setBackgroundResource(R.color.white);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener hears the index before the sheet closes; onDismiss follows
                    // after the dismissal.
                    listener.onOtherButtonClick(this, index);
                }
                // Allowing state loss lets the tap close the sheet even after the host's state has
                // been saved.
                dismissAllowingStateLoss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            // Leaves a 1-pixel gap above each button.
            params.topMargin = 1;
            binding.buttonLayout.addView(button, params);
        }
        // Cancel reports no index; the listener hears only onDismiss.
        binding.cancelTxt.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window may be absent, and then the layout is left as it is.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // Also runs when the sheet closes after an other-button tap, so that path triggers
            // both listener methods.
            listener.onDismiss();
        }
    }
}
