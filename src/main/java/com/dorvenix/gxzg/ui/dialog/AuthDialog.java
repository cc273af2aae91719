/*
 * A dialog configured through chained setters before it is shown. initViews copies the values into
 * the bound layout once. Title and confirm text replace the layout's defaults only when they are
 * non-empty. The tip block appears only when there is a tip, and then takes the visibility given
 * to setAuthVisibility.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.dorvenix.gxzg.R;

import unnamed.DialogCompanyStateBinding;

/**
 * The company-statement dialog of the attestation page: a title, the explanation, an attestation
 * notice (tip) that can be hidden, and a confirm button whose text names the next step. Confirm
 * closes the dialog, then runs the positive listener; cancel closes it.
 */
public class AuthDialog extends BaseDialog<DialogCompanyStateBinding> {
    private String title;
    private String content;
    private String tip;
    private String confirm;
    /**
     * Used only when a tip is set. For example, tip "x" with View.GONE hides the block, and an
     * empty tip hides it whatever this value is.
     */
    private int authVisibility = View.VISIBLE;
    private View.OnClickListener positiveListener;

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_company_state;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (!TextUtils.isEmpty(title)) {
            binding.titleTxt.setText(title);
        }
        binding.contentTxt.setText(content);
        binding.tipTxt.setText(tip);
        // Tip text is always written, but the block around it is shown only when there is a tip.
        binding.authLayout.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : authVisibility);
        if (!TextUtils.isEmpty(confirm)) {
            binding.confirmTxt.setText(confirm);
        }
        // Cancel only closes the dialog; there is no cancel listener.
        binding.cancelTxt.setOnClickListener(v -> dismiss());
        binding.confirmTxt.setOnClickListener(v -> {
            // The positive listener runs after dismissal is requested, and it receives the clicked
            // view.
            dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
        });
    }

    /**
     * Each setter returns this so calls can be chained; values set after the view is built are not
     * applied.
     */
    public AuthDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AuthDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AuthDialog setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public AuthDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public AuthDialog setAuthVisibility(int visibility) {
        this.authVisibility = visibility;
        return this;
    }

    public AuthDialog setOnPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }
}
