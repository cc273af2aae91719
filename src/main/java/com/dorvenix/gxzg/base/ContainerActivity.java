/*
 * Hosts one fragment whose class name, arguments and title flag come from the launching intent.
 * The base activity inflates activity_container, then initData builds the fragment by name and
 * adds it to R.id.content, or replaces the fragment already there. Back presses are first offered
 * to a BaseBindingFragment, and the keyboard is hidden before finishing.
 */
package com.dorvenix.gxzg.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;

import unnamed.DialogUtils;

/**
 * 容器Activity
 */
public class ContainerActivity extends BaseActivity {

    /**
     * fragment
     */
    public static final String NAME_FRAGMENT = "fragment";
    /**
     * bundle
     */
    public static final String BUNDLE = "bundle";
    /**
     * is have title
     */
    public static final String HAVE_TITLE = "have_title";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_container;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs the whole base setup, initData included, so the fragment is placed
        // before this soft-input mode is set; the mode is set even when the base check stopped
        // setup.
        super.onCreate(savedInstanceState);
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(BUNDLE);
            String fragmentNameStr = getIntent().getStringExtra(NAME_FRAGMENT);
            // The toolbar is shown by default; only an explicit false for HAVE_TITLE hides it.
            boolean haveTitle = getIntent().getBooleanExtra(HAVE_TITLE, true);
            if (!haveTitle) {
                getToolBar().hideToolBar();
            }

            // The name must be a full Fragment subclass name, and the bundle read above becomes
            // its arguments.
            Fragment fragment = Fragment.instantiate(this, fragmentNameStr, bundle);
            fragment.setArguments(bundle);
            fragment.setUserVisibleHint(true);
            //判断是否是初次加载
            if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                // An empty container means first creation, so the fragment is added; after
                // recreation the restored fragment is replaced by this new one.
                DialogUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
            } else {
                DialogUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        // A BaseBindingFragment that returns true from onBackPressed consumes the press; a false
        // return or any other fragment type falls back to the default handling.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
        if (f instanceof BaseBindingFragment) {
            if (!((BaseBindingFragment) f).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void hideSoftInput() {
        View v = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager.isActive() && v != null) {
            manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing, while the focused view is still attached.
        hideSoftInput();
        super.finish();
    }
}
