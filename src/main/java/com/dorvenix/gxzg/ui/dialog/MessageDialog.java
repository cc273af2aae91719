/*
 * Confirmation dialog on BaseDialog whose chained setters only store the content and the positive
 * listener; initViews reads both once, so they must be set before the views are created, and later
 * calls change the fields but not the screen.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.view.View;

import com.dorvenix.gxzg.R;

import unnamed.DialogCommonBinding;

/**
 * A message with "cancel" and "OK"; OK closes the dialog, then runs the positive listener.
 */
public class MessageDialog extends BaseDialog<DialogCommonBinding> {
    private String content;
    private View.OnClickListener positiveListener;

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.contentTxt.setText(content);
        binding.negativeTxt.setOnClickListener(v -> dismiss());
        // Dismissing first means the listener runs while the dialog is already closing; with a
        // null listener OK behaves exactly like cancel.
        binding.positiveTxt.setOnClickListener(v -> {
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    public MessageDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public MessageDialog setOnPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }
}
