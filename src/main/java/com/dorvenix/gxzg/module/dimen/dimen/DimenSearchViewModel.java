/*
 * Drives a search screen whose title, hint, hot-key type and banner type are all chosen by one
 * integer search type taken from the launching activity's intent extras. onCreate reads the
 * resource arrays, picks the entries for that type and builds the repositories, so it must run
 * before loadData, which uses them to fetch hot keys and banner ads into single-shot live events.
 * The search command stores the keyword, posts a DimenSearchEvent on the event bus and hides the
 * keyboard. pushDimen sends the search type to the repository when a user is logged in, and
 * otherwise opens the SMS login screen.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import android.app.Application;
import android.content.Context;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.gxzg.model.dimen.DimenSearchEvent;
import com.dorvenix.gxzg.model.event.DimenPushEvent;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AdvRepository;
import unnamed.AdvRepositoryImpl;
import unnamed.DimenRepository;
import unnamed.DimenRepositoryImpl;
import unnamed.EventBusUtils;
import unnamed.HotKeyRepository;
import unnamed.HotKeyRepositoryImpl;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class DimenSearchViewModel extends BaseViewModel {
    private DimenRepository dimenRepository;
    private HotKeyRepository hotKeyRepository;
    private AdvRepository advRepository;
    public final ObservableField<String> title = new ObservableField<>("");
    /**
     * Filled only from the getHotKey callback in loadData.
     */
    public SingleLiveEvent<List<HotKeyEntity>> hotKeyList = new SingleLiveEvent<>();
    public final ObservableField<String> keyword = new ObservableField<>("");
    /**
     * Stays 0 when the intent has no extras. It is the index into the title, hint, hot-key and
     * banner arrays, and the value sent by pushDimen.
     */
    private int searchType;
    /**
     * Stays 0 when searchType lies past the end of any of the three arrays checked in onCreate.
     */
    private int hotKeyType;
    public final ObservableField<String> hint = new ObservableField<>("");
    public SingleLiveEvent<List<AdEntity>> advList = new SingleLiveEvent<>();
    /**
     * Only clearing the text changes keyword; typing non-empty text leaves it alone, so keyword
     * holds the last submitted search.
     */
    public BindingCommand<String> textChangeCommand = new BindingCommand<>(text -> {
        if (TextUtils.isEmpty(text))
            keyword.set("");
    });
    /**
     * Reuses textChangeCommand with an empty string, so clearing always resets keyword to "".
     */
    public BindingCommand clearCommand = new BindingCommand(() -> textChangeCommand.execute(""));
    public BindingCommand<String> searchCommand = new BindingCommand<>(text -> {
        // Empty text is ignored: no event is posted and the keyboard stays open.
        if (!TextUtils.isEmpty(text)) {
            keyword.set(text);
            EventBusUtils.post(new DimenSearchEvent(text));
            hideSoftInput();
        }
    });

    public DimenSearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String[] titles = getApplication().getResources().getStringArray(R.array.arrays_search_title);
        int[] hotKeyTypes = getApplication().getResources().getIntArray(R.array.arrays_dimen_search_hot_key_type);
        String[] hints = getApplication().getResources().getStringArray(R.array.arrays_dimen_search_hint);
        dimenRepository = new DimenRepositoryImpl(this);
        hotKeyRepository = new HotKeyRepositoryImpl(this);
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null)
            searchType = bundle.getInt("KEY_SEARCH_TYPE");
        // All three arrays are checked so the same index is valid in each. For example, with type
        // 3 and a hint array of length 3, title and hint stay "" and hotKeyType stays 0.
        if (searchType < titles.length && searchType < hotKeyTypes.length && searchType < hints.length) {
            title.set(titles[searchType]);
            hotKeyType = hotKeyTypes[searchType];
            hint.set(hints[searchType]);
        }
        advRepository = new AdvRepositoryImpl(this);
    }

    public void hideSoftInput() {
        View view = getActivity().getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A focused view is needed because its window token tells the input manager which window
        // to close the keyboard for.
        if (manager.isActive() && view != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void loadData() {
        super.loadData();
        hotKeyRepository.getHotKey(hotKeyType, entity -> hotKeyList.setValue(entity.list));
        int[] types = getIntArray(R.array.arrays_dimen_search_banner_type);
        // A searchType past the array, as onCreate allows, has no banner.
        if (searchType < types.length) {
            int bannerType = types[searchType];
            // The banner type goes out as a string, with a page size of 5 and page 1.
            advRepository.getAds(String.valueOf(bannerType), 5, 1, entity -> advList.setValue(entity.list));
        }
    }

    //push the dimension, or go to login first
    public final void pushDimen() {
        if (UserSession.getIsLogin()) {
            dimenRepository.updateModule(searchType, baseCommonEntity -> {
                ToastUtils.showLong(R.string.toast_post_dimen_success);
                // The returned modules are saved before DimenPushEvent is posted, so subscribers
                // that read UserSession see the new list.
                UserSession.saveModule(baseCommonEntity.list);
                EventBusUtils.post(new DimenPushEvent());
            });
        } else
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
    }
}
