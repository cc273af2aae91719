/*
 * Shows a cancelable menu popup in the top-end corner using MoreDialogTheme, with its items
 * handled by MoreDialogViewModel. setOnCallBack stores the listener and initData passes it to the
 * view model, so the listener must be set before the fragment initializes.
 */
package com.dorvenix.gxzg.ui.dialog.more;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseFragment;

import unnamed.MoreDialogBinding;

public class MoreDialog extends BaseFragment<MoreDialogBinding, MoreDialogViewModel> {

    private MoreActionListener callback;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_more;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // Skips the hand-off when no view model exists, which leaves item taps without a listener.
        if (null != viewModel) {
            viewModel.setCallback(callback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.END | Gravity.TOP);
            dialog.getWindow().setWindowAnimations(R.style.CenterDialogAnimation);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Drops the popup 44 dp below the top edge, about 132 px at density 3.
            params.y = DensityUtil.dp2px(getContext(), 44);
            dialog.getWindow().setAttributes(params);
            dialog.setCancelable(true);
        }
    }

    /**
     * Does not reach the view model by itself; only initData forwards it.
     */
    public void setOnCallBack(MoreActionListener callback) {
        this.callback = callback;
    }

    @Override
    public int getTheme() {
        return R.style.MoreDialogTheme;
    }
}
