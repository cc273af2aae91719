/*
 * Holds the state for the notification web page, read by the fragment through data binding: url,
 * appSdkEntity, hintVisible, rightIcon and the commands. loadData must follow onCreate, which
 * creates the AppSdkService it uses. It reads the notification URL argument, requests the entity,
 * and on reply publishes it, marks the page loaded and picks the check icon. The toggle, confirm
 * and cancel commands change checked and then call initDraw, which needs the entity to be set
 * already.
 */
package com.dorvenix.gxzg.module.webview;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.AppSdkEntity;
import com.dorvenix.gxzg.module.main.MainActivity;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AppSdkService;
import unnamed.AppInitializer;
import unnamed.BindingCommand;

public class WebViewNotificationModel extends BaseViewModel {
    private String             notificationUrl;
    private AppSdkService      appSdkService;

    public ObservableBoolean   checked           = new ObservableBoolean(false);
    public ObservableBoolean   confirmed         = new ObservableBoolean(false);
    /**
     * Set to 10 before the request and to 11 once a reply or an error arrives.
     */
    public final ObservableInt pageState         = new ObservableInt(10);
    public final ObservableField<AppSdkEntity> appSdkEntity      = new ObservableField<>();
    public final ObservableField<String> url                = new ObservableField<>();
    public final ObservableField<Drawable> rightIcon           = new ObservableField<>();

    /**
     * Setting it fires the fragment's observer, which hides the hint bar.
     */
    public ObservableBoolean   hintVisible          = new ObservableBoolean(false);//提示文视图


    public final ObservableBoolean   loaded              = new ObservableBoolean(false);

    public BindingCommand enterMainCommand;
    public BindingCommand toggleCheckCommand;
    public BindingCommand confirmCommand;
    public BindingCommand cancelCommand;
    public BindingCommand closeHintCommand;

    public WebViewNotificationModel(@NonNull Application application) {
        super(application);

        enterMainCommand = new BindingCommand(() -> {
                startActivity(MainActivity.class);
                finish();
        });

        // Before the entity arrives initDraw throws through requireNonNull, so this and the next
        // two commands rely on a completed load.
        toggleCheckCommand = new BindingCommand(() -> {
            checked.set(!checked.get());
            initDraw();
        });

        // Confirming leaves confirmed true and resets checked, so the icon returns to its
        // unchecked form.
        confirmCommand = new BindingCommand(() -> {
            confirmed.set(true);
            checked.set(false);
            initDraw();
        });

        cancelCommand = new BindingCommand(() -> {
            checked.set(false);
            initDraw();
        });

        closeHintCommand = new BindingCommand(() -> {
            hintVisible.set(true);
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appSdkService = new AppSdkService(this);

    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle arguments = getFragment().getArguments();
        // The assert runs only when assertions are enabled; without arguments the next line throws
        // instead.
        assert arguments != null;
        notificationUrl = arguments.getString("KEY_NOTIFICATION_URL", "");
        pageState.set(10);
        // The callback runs once per reply; the error path goes to showError and leaves
        // appSdkEntity untouched.
        appSdkService.appSdk(notificationUrl,entity -> {
            appSdkEntity.set(entity);
            pageState.set(11);
            loaded.set(true);
            initDraw();
        });

    }

    @Override
    public void showError(int type, String msg) {
        // The page state leaves 10 either way, but loaded false records that no entity arrived.
        loaded.set(false);
        pageState.set(11);
    }

    private void initDraw() {
        // getWhite and checked pick one of four icons: white and checked gives sel, white and
        // unchecked def, not white and checked sel_white, otherwise def_white. The
        // non-short-circuit & evaluates both sides.
        if (Objects.requireNonNull(appSdkEntity.get()).getWhite() & checked.get()) {
            rightIcon.set(getDrawable(R.drawable.ic_web_right_sel));
        } else if (Objects.requireNonNull(appSdkEntity.get()).getWhite() & !checked.get()) {
            rightIcon.set(getDrawable(R.drawable.ic_web_right_def));
        } else if (!Objects.requireNonNull(appSdkEntity.get()).getWhite() & checked.get()) {
            rightIcon.set(getDrawable(R.drawable.ic_web_right_sel_white));
        } else {
            rightIcon.set(getDrawable(R.drawable.ic_web_right_def_white));
        }
    }

    private Drawable getDrawable(int id) {
        // Drawables come from the application context, not an activity.
        return ContextCompat.getDrawable(AppInitializer.getContext(), id);
    }

}
