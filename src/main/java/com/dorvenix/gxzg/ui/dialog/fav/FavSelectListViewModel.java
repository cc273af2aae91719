/*
 * Loads the favourite groups for the signed-in user and the current focusType from a repository
 * and hands the list to the base list handling. Reloads also flip reloadFlag for the fragment to
 * observe.
 */
package com.dorvenix.gxzg.ui.dialog.fav;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.FavSelectListEntity;

import java.util.Objects;

import unnamed.FavGroupRepository;
import unnamed.FavGroupRepositoryImpl;
import unnamed.UserSession;

public class FavSelectListViewModel extends BaseRecyclerViewModel<FavSelectListEntity> {
    private FavGroupRepository repository;
    public ObservableInt focusType = new ObservableInt(0);
    public ObservableBoolean reloadFlag = new ObservableBoolean(false);

    public FavSelectListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new FavGroupRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isReload) {
        // The repository is created in onCreate. A load requested before that sets pageState to 12
        // and returns without fetching.
        if (repository == null) {
            pageState.set(12);
            return;
        }
        // requireNonNull throws a NullPointerException when UserSession has no user.
        repository.getGroups(Objects.requireNonNull(UserSession.getUser()).getPssid(), focusType.get(), result -> {
            handleLoadResult(result.list, false);
            if (isReload) {
                // The flag is flipped rather than set to true because ObservableBoolean notifies
                // only when its value changes. Flipping makes each reload fire the fragment's
                // callback.
                reloadFlag.set(!reloadFlag.get());
            }
        });
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        pageState.set(13);
    }
}
