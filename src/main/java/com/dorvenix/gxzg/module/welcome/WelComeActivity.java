/*
 * Splash screen that waits for the view model's start-page advert data and then either goes
 * straight to the main page or shows the advert with a countdown. The observable callback set in
 * initViewObservable decides which. glideImg loads the advert as a GIF or a bitmap, and either
 * outcome calls startCountDown. Each tick of the countdown updates the skip text and decrements
 * second, and startMain is called at zero. The disposable is handed to the view model so that
 * startMain and onDestroy can cancel the countdown.
 */
package com.dorvenix.gxzg.module.welcome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseActivity;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.BuyHomePageEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApStatusManager;
import unnamed.MainThreadScheduler;
import unnamed.SchedulerProvider;
import unnamed.WelComeBinding;

public class WelComeActivity extends BaseActivity<WelComeBinding, WelComeViewModel> {

    /**
     * Empty unless the config allows skipping; it is appended to the countdown text, so the text
     * reads "3s" followed by the skip string.
     */
    String skipLabel = "";//跳过标题

    /**
     * Seconds left on the advert, taken from config.getAppStartPageTime() and decremented by the
     * countdown.
     */
    private int second;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wel_come;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        getToolBar().hideToolBar().hideLine();
        super.initData();
        // If an existing task was brought to the front, the app is already running, so the splash
        // closes instead of running again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // A launcher start inside a task this activity does not root means the app is already
        // open, so the splash closes and the existing task is shown.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Transparent system bars; the ImmersionBar instance is released in onDestroy.
        ImmersionBar.with(this).transparentBar().init();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.advData.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                BuyHomePageEntity.Adv69Bean adv69Bean = viewModel.advData.get();
                List<AdEntity> advEntities = adv69Bean.getList();
                BuyHomePageEntity.Adv69Bean.ConfigBean config = adv69Bean.getConfig();
                if (config == null) {
                    viewModel.startMain();
                } else if (advEntities.size() > 0 && (config != null && config.isAppStartPageSwitch())) {
                    AdEntity advEntity = advEntities.get(0);
                    second = config.getAppStartPageTime();
                    if (config != null && config.isAppStartPageSkip()) {
                        skipLabel = getApplicationContext().getResources().getString(R.string.app_skip);
                    }
                    glideImg(advEntity);
                } else {
                    viewModel.startMain();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status is reset to 0 before the base class onCreate runs.
        ApStatusManager.getInstance().setApStatus(0);
        super.onCreate(savedInstanceState);
    }


    private void begin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FlutterNavigator.startMainActivity(WelComeActivity.this, new FlutterNavigator.RouterReadyCallback() {
                    @Override
                    public void execute() {
                        finish();
                    }
                });
            }
        }, 3000);
    }

    private void glideImg(AdEntity advEntity) {
        // The choice between GIF and bitmap loading rests only on the suffix of the picture
        // address.
        if (PictureMimeType.isGifForSuffix(advEntity.getPic())) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this).asGif().placeholder(R.mipmap.wel_bg).load(advEntity.getPic()).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // The countdown starts whether the GIF fails or succeeds. Returning false
                    // leaves Glide's own handling in place, so a loaded GIF still reaches adImage.
                    startCountDown();
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    startCountDown();
                    return false;
                }
            }).into(binding.adImage);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(advEntity.getPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.wel_bg).error(R.mipmap.wel_bg))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {

                        }

                        // The error drawable wel_bg is shown by the request options, and the
                        // countdown still runs.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            startCountDown();
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.adImage.setImageBitmap(resource);
                            startCountDown();
                        }
                    });
        }

    }

    private void startCountDown() {
        binding.skipText.setVisibility(View.VISIBLE);
        // The first tick fires at once with count 0 and does not decrement. With second = 3 the
        // text reads 3s, 2s, 1s and then 0s, and startMain is called at 0. If second starts at 0,
        // startMain is called on the very first tick.
        Disposable disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(count -> {
                    if (count != 0) {
                        second--;
                    }
                    if (viewModel != null && second == 0) {
                        viewModel.startMain();
                    }
                    if (binding != null)
                        binding.skipText.setText(second + "s" + skipLabel);
                });
        // The view model keeps the subscription so that startMain stops it and no further tick
        // calls startMain again.
        viewModel.setDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

}
