/*
 * Runs the set-password screen for SetPasswordViewModel. A KEY_IS_RESET argument decides which
 * label the toolbar action shows. An ObservableBoolean callback mirrors the view model's
 * visibility flag onto the eye icon and onto the password field's masking.
 */
package com.dorvenix.gxzg.module.user.pwd;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.module.main.MainActivity;

import unnamed.FragmentSetPasswordBinding;

public class SetPasswordFragment extends BaseBindingFragment<FragmentSetPasswordBinding, SetPasswordViewModel> {

    @Override
    public void initData() {
        super.initData();
        Bundle arg = getArguments();
        // Missing arguments count as not-reset, so the cancel label is shown.
        boolean isReset = arg != null && arg.getBoolean("KEY_IS_RESET");

        // In reset mode the label becomes txt_empty, but the listener is still attached. A tap on
        // the action therefore always opens MainActivity and then finishes this screen.
        getToolBar().setTitle("").setActionText(!isReset ? R.string.txt_action_set_pwd_cancel : R.string.txt_empty)
                .setOnActionClickListener(v -> {
                    startActivity(MainActivity.class);
                    onFinish();
                });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // An ObservableBoolean only notifies when its value changes. Because
        // toggleVisibilityCommand always sets the opposite value, each tap reaches this callback.
        viewModel.visibility.visible.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.visibility.visible.get()) {
                    binding.ivToggle.setImageResource(R.drawable.ic_pwd_show);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ivToggle.setImageResource(R.drawable.ic_pwd_invisible);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_set_password;
    }

    @Override
    public int initVariableId() {
        return 11;
    }
}
