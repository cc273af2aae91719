/*
 * A yes/no dialog whose text and listeners are set through chained setters. OK always closes it
 * and then runs the positive listener.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.view.View;

import com.dorvenix.gxzg.R;

import unnamed.DialogCommonBinding;

/**
 * A question with "cancel" and "OK". OK closes the dialog, then runs the positive listener;
 * cancel runs the negative listener, or just closes the dialog when there is none.
 */
public class ConfirmDialog extends BaseDialog<DialogCommonBinding> {
    private String content;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The text is written here for a dialog that is shown after setContent; setContent also
        // writes directly once the view exists.
        binding.contentTxt.setText(content);
        binding.negativeTxt.setOnClickListener(v -> {
            if (negativeListener != null) {
                // With a negative listener the dialog is not closed automatically, so the listener
                // has to close it itself if that is wanted.
                negativeListener.onClick(v);
            } else {
                dismiss();
            }
        });
        binding.positiveTxt.setOnClickListener(v -> {
            // Dismissal is requested first; the listener then gets the clicked view.
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    public ConfirmDialog setContent(String content) {
        this.content = content;
        // binding exists only after the view has been created; before that the text is just stored
        // for initViews.
        if (binding != null) {
            binding.contentTxt.setText(content);
        }
        return this;
    }

    public ConfirmDialog setOnPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setOnNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }
}
