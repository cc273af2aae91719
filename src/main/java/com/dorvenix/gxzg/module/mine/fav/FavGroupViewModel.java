/*
 * Loads and changes the favourite groups for the focus type in its fragment's arguments. loadData
 * copies that type into focusType and fetches groups through FavService. A user who is not logged
 * in is sent to SMS login, with a LoginInterceptor callback that fetches once they sign in.
 * groupList holds the last fetched groups, and doDel, doEdit and FavGroupFragment.onFavEvent index
 * into it by row position, so those positions must match the adapter's rows.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.FavSelectListEntity;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import java.util.List;
import java.util.Objects;

import unnamed.FavService;
import unnamed.FavServiceImpl;
import unnamed.LoginInterceptor;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class FavGroupViewModel extends BaseRecyclerViewModel<FavSelectListEntity> {

    public ObservableField<List<FavSelectListEntity>> groupList = new ObservableField<>();

    private FavService groupService;

    /**
     * Starts at 1, the same default loadData uses when the argument is missing. doEdit and
     * doFavList forward this value to the next screen.
     */
    final ObservableInt focusType = new ObservableInt(1);

    private FavGroupAdapter groupAdapter;

    public FavGroupViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The service only exists after onCreate, so loadData and the do methods must not run
        // before it.
        groupService = new FavServiceImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Bundle bundle = getFragment().getArguments();
        assert bundle != null;
        int focusType = bundle.getInt("KEY_FAV_FOCUS_TYPE", 1);
        this.focusType.set(focusType);
        if (!UserSession.getIsLogin()) {
            ToastUtils.showLong(R.string.toast_please_login);
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            // Replaces any earlier callback on the shared interceptor; onDestroy clears it again.
            LoginInterceptor.instance().setReCall(user -> getGroups());
        } else {
            getGroups();
        }
    }

    private void getGroups() {
        groupService.getGroups(Objects.requireNonNull(UserSession.getUser()).getPssid(),
                focusType.get(),
                groups -> {
                    groupList.set(groups.list);
                    // Groups come back in one request, so every result is handled as a fresh load,
                    // never as load-more.
                    handleLoadResult(groups.list, false);
                });
    }

    public void doDel(int position) {
        // A group with id "0" cannot be deleted; FavGroupFragment also keeps row 0 from reaching
        // the popup.
        if ("0".equals(groupList.get().get(position).getGroupId())) {
            ToastUtils.showLong(R.string.txt_fav_group_unable_delete);
        } else {
            groupService.deleteGroup(Objects.requireNonNull(UserSession.getUser()).getPssid(),
                    Objects.requireNonNull(groupList.get()).get(position).getGroupId(),
                    o -> {
                        // After a delete the whole list is fetched again instead of the row being
                        // removed locally.
                        pageState.set(10);
                        ToastUtils.showLong(R.string.txt_fav_group_already_delete);
                        getGroups();
                    });
        }
    }

    public void setAdapter(FavGroupAdapter adapter) {
        groupAdapter = adapter;
    }

    public void doEdit(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FAV_FOCUS_TYPE", focusType.get());
        // The group entity itself travels in the bundle, so AddFavFragment opens with that group's
        // current data.
        bundle.putSerializable("KEY_FAV_SELECT_ENTITY", Objects.requireNonNull(groupList.get()).get(position));
        startContainerActivity(AddFavFragment.class.getName(), bundle);
    }

    public void doFavList(FavSelectListEntity selectListEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FAV_FOCUS_TYPE", focusType.get() == 34 ? 34 : focusType.get());
        bundle.putSerializable("KEY_FAV_SELECT_ENTITY", selectListEntity);
        startContainerActivity(FavListFragment.class.getName(), bundle);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        pageState.set(13);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback so that a later login does not call getGroups on this destroyed view
        // model.
        LoginInterceptor.instance().setReCall(null);
    }
}
