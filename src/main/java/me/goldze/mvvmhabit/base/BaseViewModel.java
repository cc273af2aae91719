/*
 * Base ViewModel that lets a page's logic ask for UI work without holding the page. It keeps the
 * page only as a weak reference to its LifecycleProvider, and getFragment, getActivity and the
 * router context are all derived from that reference. Requests such as showing a dialog, starting
 * an activity or finishing are posted as single-shot events on a lazily created UIChangeLiveData,
 * which the page observes and carries out. The lifecycle hooks, loadData and the error hooks are
 * empty or minimal, for subclasses to override.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * ViewModel base of every page: it knows its page (the LifecycleProvider the activity or fragment
 * injects) and asks the page for UI work (loading dialog, start a page, finish, back) through the
 * events of {@link UIChangeLiveData}, which BaseActivity observes.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Load status of the page for LoadStatusLayout: 10 loading, 11 content, 12 empty, 13 error,
     * 14 network error.
     */
    public final ObservableInt loadStatus = new ObservableInt(10);
    /**
     * Created on the first getUC call and reused afterwards, so the posting methods and the
     * observing page share one instance.
     */
    private UIChangeLiveData uc;
    /**
     * Weak, so that a ViewModel, which can outlive its page across configuration changes, does not
     * keep a destroyed activity or fragment alive. It stays null until injectLifecycleProvider is
     * called.
     */
    private WeakReference<LifecycleProvider> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // Null both before injection and after the page has been collected, so every caller must
        // handle null.
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * The page's fragment, when the page is a fragment; otherwise null.
     */
    public Fragment getFragment() {
        LifecycleProvider provider = getLifecycleProvider();
        return provider instanceof Fragment ? (Fragment) provider : null;
    }

    /**
     * The activity of the page (the page itself, or the activity that holds its fragment).
     */
    public Activity getActivity() {
        LifecycleProvider provider = getLifecycleProvider();
        if (provider instanceof Activity) {
            return (Activity) provider;
        }
        if (provider instanceof Fragment) {
            // Can be null while the fragment is not attached to an activity.
            return ((Fragment) provider).getActivity();
        }
        return null;
    }

    /**
     * The context pages are opened from: the page's activity while it exists, else the
     * application.
     */
    public Context getContextForPageRouter() {
        Activity activity = getActivity();
        // Falls back to the application context. Starting an activity from the application context
        // needs FLAG_ACTIVITY_NEW_TASK.
        return activity != null ? activity : getApplication();
    }

    public String getString(int resId) {
        // Resources come from the application, so these helpers work even when no page is
        // attached.
        return getApplication().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getApplication().getString(resId, formatArgs);
    }

    public int[] getIntArray(int arrayRes) {
        return getApplication().getResources().getIntArray(arrayRes);
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // The title travels as the event's value; the observing page decides how to show it.
        getUC().showDialogEvent.setValue(title);
    }

    public void dismissDialog() {
        getUC().dismissDialogEvent.call();
    }

    public void hideLoading() {
        // Same effect as dismissDialog: both post the same dismiss event.
        dismissDialog();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The page reads CLASS and an optional BUNDLE from this map. When no bundle is given,
        // BUNDLE is left out of the map rather than stored as null.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().startActivityEvent.setValue(params);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        // Carries a class name as a string, not a Class, for the container page to resolve; the
        // key names come from ParameterField.
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().startContainerActivityEvent.setValue(params);
    }

    public void finish() {
        getUC().finishEvent.call();
    }

    public void onBackPressed() {
        getUC().onBackPressedEvent.call();
    }

    /**
     * Called once, on the page's first resume (BaseActivity) or first visible moment (fragments).
     */
    public void loadData() {
    }

    /**
     * A failed request: the message is shown as a toast.
     */
    public void showError(int code, String msg) {
        // Null or empty messages are dropped without a toast; code is unused here and is passed on
        // for overrides.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Empty hooks: the base class does nothing for login requests or for bus registration and
     * removal.
     */
    public void gotoLogin() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    /**
     * These run only once this ViewModel is added as an observer of the page's lifecycle; all six
     * hooks are empty here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * Holds one SingleLiveEvent per kind of UI request; pages reach them through the getters and
     * observe them.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        /**
         * Both start events carry a map keyed by ParameterField names.
         */
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }

    /**
     * Map keys shared by the posting methods and the observing page; the strings must match on
     * both sides.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }
}
