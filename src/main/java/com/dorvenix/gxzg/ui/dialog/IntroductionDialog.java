/*
 * Shows a block of text in a dialog with a close icon. The text can be given before the views
 * exist, and initViews then copies it in, or afterwards, when setContent writes straight to the
 * bound view.
 */
package com.dorvenix.gxzg.ui.dialog;

import com.dorvenix.gxzg.R;

import unnamed.DialogCompanyAddressBinding;

/**
 * The full brief introduction of a company, with a close button.
 */
public class IntroductionDialog extends BaseDialog<DialogCompanyAddressBinding> {
    private String content;

    @Override
    public int getDLayoutId() {
        return R.layout.dialog_company_address;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.tvContent.setText(content);
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Returns this for chaining. Before the views are bound, only the field is kept, and initViews
     * applies it later.
     */
    public IntroductionDialog setContent(String content) {
        this.content = content;
        if (binding != null) {
            binding.tvContent.setText(content);
        }
        return this;
    }
}
