/*
 * Shows a code image on a black, toolbar-free screen. The view model publishes the image URL
 * through imageUrl, and a long press on the image asks it to save that image to the gallery.
 */
package com.dorvenix.gxzg.module.webview;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;

import unnamed.GxmCodeBinding;

public class GxmCodeActivity extends BaseActivity<GxmCodeBinding, GxmCodeViewModel> {
    @Override
    public void initData() {
        super.initData();
        getToolBar().hideToolBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.setViewMode(viewModel);

        // Each URL the view model posts is loaded as a bitmap into ivCode, and contentLayout is
        // shown as soon as that load starts, not when it finishes.
        viewModel.imageUrl.observe(this, url -> {
            Glide.with(this).asBitmap().load(url).into(binding.ivCode);
            binding.contentLayout.setVisibility(View.VISIBLE);
        });

        binding.ivCode.setOnLongClickListener (v -> {
            viewModel.saveImg();
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view still runs.
            return false;
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_gxm_code;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
