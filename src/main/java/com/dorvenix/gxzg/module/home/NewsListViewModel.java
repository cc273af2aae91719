package com.dorvenix.gxzg.module.home;

import android.app.Application;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.repository.model.AdEntity;

import unnamed.AdvRepository;
import unnamed.AdvRepositoryImpl;

public class NewsListViewModel extends BaseRecyclerViewModel<AdEntity> {
    private AdvRepository advRepository;
    private int page = 1;

    public NewsListViewModel(@NonNull Application application) {
        super(application);
        advRepository = new AdvRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isAppend) {
        // Appending moves to the next page, while a refresh starts again from page 1.
        if (isAppend) {
            page++;
        } else {
            page = 1;
        }
        // Requests ads of type "5", 10 per page. The total count goes to handleLoadResult along with
        // the items.
        advRepository.getAds("5", 10, page, entity -> {
            handleLoadResult(entity.list, isAppend,entity.count);
            loadStatus.set(11);
        });
    }

    @Override
    public void showError(int code, String message) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore.get()) {
            page--;
        }
        // The same load state as on success, so the list leaves its loading state whether the
        // request works or fails; the pull indicators stop too.
        refreshing.set(false);
        loadingMore.set(false);
        loadStatus.set(11);
    }
}
