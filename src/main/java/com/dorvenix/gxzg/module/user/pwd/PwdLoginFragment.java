/*
 * Runs the password login screen for PwdLoginViewModel. The toolbar action hands off to the view
 * model's register command. An observer on the view model's visibility event swaps the eye icon
 * and switches the password field between masked and plain text. Both the toolbar setup and the
 * observer read viewModel, so they rely on the base class creating it before initData and
 * initViewObservable run.
 */
package com.dorvenix.gxzg.module.user.pwd;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import unnamed.FragmentPwdLoginBinding;

public class PwdLoginFragment extends BaseBindingFragment<FragmentPwdLoginBinding, PwdLoginViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The action is labelled as register, but the click runs smsLoginFinishCommand, which
        // opens the SMS login screen and finishes this one.
        getToolBar().setTitle("").setActionText(R.string.txt_title_register).setOnActionClickListener(v -> {
            viewModel.smsLoginFinishCommand.execute();
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after each toggleVisibilityCommand flip: true shows the open-eye icon and plain
        // text, false shows the closed-eye icon and dots.
        viewModel.visibility.visible.observe(this, visible -> {
            Log.d("PwdLoginFragment", "initViewObservable() called");
            if (visible) {
                binding.ivToggle.setImageResource(R.drawable.ic_pwd_show);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.ivToggle.setImageResource(R.drawable.ic_pwd_invisible);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_pwd_login;
    }

    @Override
    public int initVariableId() {
        return 11;
    }
}
