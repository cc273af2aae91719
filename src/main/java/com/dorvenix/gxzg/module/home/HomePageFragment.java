/*
 * Shows the home screen: it hosts a HomeNewsFragment child in flContainer, fades the toolbar in as
 * that child scrolls, and offers pull-to-refresh that reloads both the view model and the child.
 * initData must find or add the child before attaching the scroll callback and refresh listener,
 * since both use it. While registered on the event bus, a HomeDataEvent stops the refresh spinner
 * and a LoginEvent reloads the avatar from UserSession.
 */
package com.dorvenix.gxzg.module.home;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.LoginEvent;
import com.dorvenix.gxzg.model.event.HomeDataEvent;
import com.dorvenix.gxzg.module.home.news.HomeNewsFragment;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import unnamed.FragmentHomeV2Binding;
import unnamed.EventBusUtils;
import unnamed.UserSession;
import unnamed.DialogUtils;

public class HomePageFragment extends BaseBindingFragment<FragmentHomeV2Binding, HomePageViewModel> {

    private HomeNewsFragment mHomeNewsFragment;

    @Override
    public void initParam() {
        super.initParam();
        // Sets the inherited flag during parameter setup, before initData runs.
        isVisibleToUser = true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home_v2;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        // Looks for an existing child first, so a recreated fragment reuses it instead of adding a
        // second HomeNewsFragment to the container.
        mHomeNewsFragment = (HomeNewsFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (mHomeNewsFragment == null) {
            mHomeNewsFragment = new HomeNewsFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), mHomeNewsFragment, R.id.flContainer);
        }
        mHomeNewsFragment.setOnScrollCallBack((scrollY) -> {
            Log.d("HomePage", "initData() called" + scrollY);
            // The toolbar stays see-through until scrollY passes 125dp. At density 2 that is 250px:
            // a scrollY of 250 gives 0 + 0.1 = 0.1, and 505 gives 1.0 + 0.1 = 1.1. The result can
            // fall outside 0–1.
            float alpha = (scrollY - DensityUtil.dp2px(getContext(), 125)) / 255.0f;
            binding.toolbar.setAlpha(alpha + 0.1f);
        });
        //刷新主题更换
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.swiperefresh_color1),
                getResources().getColor(R.color.swiperefresh_color2),
                getResources().getColor(R.color.swiperefresh_color3),
                getResources().getColor(R.color.swiperefresh_color4));
        // The spinner is not stopped here; it keeps turning until onHomeEvent receives a
        // HomeDataEvent.
        binding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.loadData();
            mHomeNewsFragment.refresh();
        });
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Paired with the unregister in removeEventBus; without that pair the event bus would keep
        // holding and calling this fragment after removal.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        if (viewModel != null)
            initAvatar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeDataEvent event) {
        // binding is null before the view exists, so an early event is dropped.
        if (binding != null)
            binding.refreshLayout.setRefreshing(false);
    }

    /**
     * 初始化用户头像
     */
    private void initAvatar() {
        // A logged-in user with a stored profile gets their avatar, center-cropped and then
        // circle-cropped, with the default avatar as placeholder and on error. Anyone else gets
        // the default drawable straight away.
        if (UserSession.getIsLogin() && UserSession.getUser() != null)
            Glide.with(this).load(UserSession.getUser().getAvatar()).apply((new RequestOptions()).error(R.drawable.ic_default_avatar)
                    .optionalTransform(new MultiTransformation(new CenterCrop(), new CircleCrop())).placeholder(R.drawable.ic_default_avatar)).into(binding.avatar);
        else
            binding.avatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
    }

}
