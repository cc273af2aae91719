/*
 * Shows the about screen. It sets the toolbar title, and each time the view model publishes an
 * AboutUsEntity it fills the phone and email text views and then removes the link underlines from
 * them. The span goes on after setText, and only when the view's resulting text is Spannable;
 * plain text is left as it is.
 */
package com.dorvenix.gxzg.module.mine.about;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.ui.widget.NoUnderlineSpan;

import unnamed.FragmentAboutUsBinding;

/**
 * 关于我们
 */

public class AboutUsFragment extends BaseBindingFragment<FragmentAboutUsBinding, AboutUsViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_about_us;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        getToolBar().setTitle(R.string.txt_title_about);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.aboutEntity.observe(this, aboutUsEntity -> {
            // A null entity leaves the views unchanged.
            if (aboutUsEntity != null) {
                // One NoUnderlineSpan instance is placed on both texts.
                NoUnderlineSpan span = new NoUnderlineSpan();
                binding.tvPhone.setText(aboutUsEntity.getPhone());
                binding.tvEmail.setText(aboutUsEntity.getEmail());
                if (binding.tvPhone.getText() instanceof Spannable) {
                    Spannable phone = (Spannable) binding.tvPhone.getText();
                    // The span covers the whole text, from 0 to its length.
                    // SPAN_INCLUSIVE_EXCLUSIVE makes the span grow over text inserted at its start
                    // but not at its end.
                    phone.setSpan(span, 0, phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (binding.tvEmail.getText() instanceof Spannable) {
                    Spannable email = (Spannable) binding.tvEmail.getText();
                    email.setSpan(span, 0, email.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }
}
