/*
 * Hosts the main screen: a fragment tab host built from a fixed class list, with the home tab
 * selected first. It also starts an update check and asks for storage permission. Tab switches
 * requested through the view model's checkedTabEvent update both the radio button and the visible
 * tab.
 */
package com.dorvenix.gxzg.module.main;

import android.Manifest;
import android.os.Bundle;
import android.widget.TabHost;

import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.gxzg.module.buy.BuyHomePageFragment;
import com.dorvenix.gxzg.module.home.HomePageFragment;
import com.dorvenix.gxzg.ui.dialog.MessageDialog;

import unnamed.AppUpdateChecker;
import unnamed.DialogUtils;
import unnamed.MainBinding;
import unnamed.PermissionHelper;
import unnamed.UpdateListener;

public class MainActivity extends BaseActivity<MainBinding, MainViewModel> {

    /**
     * Tab positions follow this order and the class simple name becomes each tab's tag. The code
     * in this class selects position 0 for home and position 2 for buy.
     */
    private Class[] fragments = new Class[]{
            HomePageFragment.class,
            HomePageFragment.class,
            BuyHomePageFragment.class,
    };

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // setup must come before addTab; fragments are placed into the R.id.fl container.
        binding.tabHost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.fl);
        for (Class fragment : fragments) {
            TabHost.TabSpec tabSpec = binding.tabHost.newTabSpec(fragment.getSimpleName())
                    .setIndicator(fragment.getSimpleName());
            binding.tabHost.addTab(tabSpec, fragment, null);
        }
        // Checks the home button and shows tab 0 so the initial state matches before any event
        // arrives.
        binding.rbHome.setChecked(true);
        binding.tabHost.setCurrentTab(0);
        getToolBar().hideToolBar();
        // The update listener reports through the view model.
        new AppUpdateChecker(this, new UpdateListener(viewModel)).start();

        // Requests write access to external storage; a grant needs no action, while a denial shows
        // a message dialog explaining the permission.
        PermissionHelper.request(viewModel.getLifecycleProvider(), new PermissionHelper.PermissionCallback() {
            @Override
            public void onGrant() {
            }

            @Override
            public void onDenied() {
                MessageDialog dialog = new MessageDialog();
                dialog.setContent(getString(R.string.txt_dialog_permission_storage));
                DialogUtils.showDialog(getSupportFragmentManager(), dialog);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in initData.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Null ids and ids other than rbHome and rbBuy are ignored.
        viewModel.uiChange.checkedTabEvent.observe(this, tabId -> {
            if (tabId != null) {
                switch (tabId) {
                    default:
                        break;
                    case R.id.rbHome:
                        binding.rbHome.setChecked(true);
                        binding.tabHost.setCurrentTab(0);
                        break;
                    case R.id.rbBuy:
                        binding.rbBuy.setChecked(true);
                        // The buy tab sits at position 2 of the fragments array.
                        binding.tabHost.setCurrentTab(2);
                        break;
                }
            }
        });
    }

    @Override
    public void removeViewObservable() {
        super.removeViewObservable();
        // Removes the observer added in initViewObservable.
        viewModel.uiChange.checkedTabEvent.removeObservers(this);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main_v2;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

}
