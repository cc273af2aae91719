/*
 * Shows the profile screen and switches the avatar and the logged-in section according to the view
 * model's isLogin event. initViewObservable sets a dark status-bar font, hides the toolbar and
 * observes isLogin. The fragment registers itself through EventBusUtils in registerEventBus and
 * unregisters in removeEventBus. While registered, a LoginEvent with code 0 makes onLogin call the
 * view model's loadData, which sets isLogin again and so re-runs the observer.
 */
package com.dorvenix.gxzg.module.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.FragmentMineBinding;
import unnamed.UserSession;

/**
 * 我的
 */

public class MineFragment extends BaseBindingFragment<FragmentMineBinding, MineViewModel> {

    @Override
    public void initParam() {
        super.initParam();
        // This is assigned after super.initParam, so whatever the base class set for
        // isVisibleToUser is replaced by true for this fragment.
        isVisibleToUser = true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        getToolBar().hideToolBar();
        viewModel.isLogin.observe(this, isLogin -> {
            // The null check guards the unboxing of the Boolean. A true flag with no stored user
            // still takes the logged-out branch, which matches the nickname rule in
            // MineViewModel.loadData.
            if (isLogin != null && isLogin && UserSession.getUser() != null) {
                // Both the error image and the placeholder are the default avatar, so a missing or
                // failing avatar URL still shows a picture. CenterCrop followed by CircleCrop
                // fills the view and then rounds the image.
                Glide.with(MineFragment.this).load(UserSession.getUser().getAvatar())
                        .apply(new RequestOptions()
                                .error(R.drawable.ic_default_avatar)
                                .optionalTransform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                                .placeholder(R.drawable.ic_default_avatar)).into(binding.ivAvatar);
                binding.loggedInView.setVisibility(View.VISIBLE);
            } else {
                // Resets the image directly so that the previous user's picture does not stay on
                // screen after logout.
                binding.ivAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
                binding.loggedInView.setVisibility(View.GONE);
            }
        });

        // The white oval behind the avatar is loaded once, whatever the login state, and uses the
        // same circular crop so it lines up with the avatar.
        Glide.with(this).load(R.drawable.shape_white_oval)
                .apply(new RequestOptions()
                        .error(R.drawable.shape_white_oval)
                        .optionalTransform(new MultiTransformation<>(new CenterCrop(), new CircleCrop()))
                        .placeholder(R.drawable.shape_white_oval)).into(binding.ivAvatarBackground);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Only code 0 triggers a reload. The null check skips the reload if no view model is
        // attached yet.
        if (event.code == 0) {
            if (viewModel != null) {
                viewModel.loadData();
            }
        }
    }
}
