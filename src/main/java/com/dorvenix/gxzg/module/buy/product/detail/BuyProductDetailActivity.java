/*
 * Shows one purchase product. A banner of images, name and price sit above two child fragments:
 * the detail list and an `EndBuyFragment`. The view model's `headerDetail` fills the header. Its
 * `productLiveData` event creates any child fragment not already attached to its container. A
 * scroll listener fades a custom title bar in over the banner as the page scrolls. ImmersionBar
 * status-bar styling is set up in `initData` and released in `onDestroy`.
 */
package com.dorvenix.gxzg.module.buy.product.detail;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.gxzg.model.BuyProductHeaderDetailEntity;
import com.dorvenix.gxzg.module.buy.product.detail.endbuy.EndBuyFragment;
import com.dorvenix.gxzg.module.home.GlideBannerAdapter;
import com.youth.banner.Transformer;

import unnamed.BuyProductDetailBinding;
import unnamed.DialogUtils;
import unnamed.PriceHelper;

public class BuyProductDetailActivity extends BaseActivity<BuyProductDetailBinding, BuyProductDetailModel> {

    private EndBuyFragment fragment;
    private BuyDetailListFragment fragmentList;

    @Override
    public void initData() {
        super.initData();
        // Dark status-bar text is set here and torn down in `onDestroy`.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The base toolbar is hidden; the layout's own `titleBar` takes its place and is faded by
        // `initScrollView`.
        getToolBar().hideToolBar();
        initScrollView();
        // These find fragments already attached to the containers. If either is null, it is
        // created later when `productLiveData` fires.
        fragmentList = (BuyDetailListFragment) getSupportFragmentManager().findFragmentById(R.id.ftList);
        fragment = (EndBuyFragment) getSupportFragmentManager().findFragmentById(R.id.llEnd);
        binding.banner.setImageLoader(new GlideBannerAdapter());
        //设置banner样式
        binding.banner.setBannerStyle(0);
        binding.banner.setIndicatorGravity(6);
        binding.banner.isAutoPlay(true);
        // Auto-play advances the banner every 5000 ms.
        binding.banner.setDelayTime(5000);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.Default);
        // Tapping a banner image opens a full preview starting at that image's index.
        binding.banner.setOnBannerListener(position -> viewModel.goPhotoPreview(position));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_product_detail;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    /**
     * Wires the scroll-driven title-bar fade, the header observer and the child-fragment creation.
     * It runs from `initData` before any data arrives.
     */
    private void initScrollView(){
        ViewGroup.LayoutParams bannerParam = binding.banner.getLayoutParams();
        ViewGroup.LayoutParams titleBarParam = binding.titleBar.getLayoutParams();

        // The fade distance is one fifth of the banner height minus the title-bar height. For
        // example, a 1000 px banner with a 150 px title bar gives 200 - 150 = 50 px.
        int offset = bannerParam.height / 5 - titleBarParam.height;

        binding.scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            int moveY = y;
            // At the very top the title bar is hidden entirely; any downward scroll shows it.
            if (y<=0) {
                binding.titleBar.setVisibility(View.GONE);
            }else{
                binding.titleBar.setVisibility(View.VISIBLE);
            }
            // With offset 50, scrolling to y = 25 gives fraction 0.5. The bar background becomes
            // halfway between transparent (colour 0) and white, and the title text halfway between
            // transparent and black.
            float fraction = moveY / (float)offset;
            if (moveY <= offset) {  //渐变
                int baseAlpha = 0 ;
                binding.titleBar.setBackgroundColor(ColorUtils.blendARGB(baseAlpha, ContextCompat.getColor(getBaseContext(), R.color.white), fraction));
                binding.titleText.setTextColor(ColorUtils.blendARGB(baseAlpha, ContextCompat.getColor(getBaseContext(), R.color.black), fraction));
                binding.shadowView.setAlpha(fraction);
            } else {     //又变回不透明了
                int baseAlpha = 0 ;
                binding.titleBar.setBackgroundColor(ColorUtils.blendARGB(baseAlpha, ContextCompat.getColor(getBaseContext(), R.color.white), 1));
                binding.titleText.setTextColor(ColorUtils.blendARGB(baseAlpha, ContextCompat.getColor(getBaseContext(), R.color.black), 1));
                binding.shadowView.setAlpha(fraction);
            }
        });

        // Runs each time the view model sets `headerDetail`: it reloads and restarts the banner
        // with the image list, then fills the name and the price formatted by `PriceHelper`.
        viewModel.headerDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                BuyProductHeaderDetailEntity detailEntity = viewModel.headerDetail.get();
                assert detailEntity != null;
                binding.banner.setImages(detailEntity.getImgUrl());
                binding.banner.start();
                binding.productNameText.setText(detailEntity.getProductName());
                PriceHelper.getInstance().buyPrice(getBaseContext(), binding.priceText, detailEntity.getRefPrice());
            }
        });

        // The view model emits the product only after the header request returns, so the child
        // fragments receive its id, type, name and focus id. Each fragment is created only if it
        // was not found in its container.
        viewModel.productLiveData.observe(this, buyProductListEntity -> {

            if (fragmentList == null) {
                fragmentList = new BuyDetailListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_BUY_PRODUCT_INFO", buyProductListEntity);
                fragmentList.setArguments(bundle);
                DialogUtils.addFragmentToActivity(getSupportFragmentManager(),fragmentList, R.id.ftList);
            }

            if (fragment == null) {
                fragment = new EndBuyFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_BUY_PRODUCT_INFO", buyProductListEntity);
                fragment.setArguments(bundle);
                DialogUtils.addFragmentToActivity(getSupportFragmentManager(),fragment, R.id.llEnd);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state applied in `initData`.
        ImmersionBar.with(this).destroy();
    }
}
