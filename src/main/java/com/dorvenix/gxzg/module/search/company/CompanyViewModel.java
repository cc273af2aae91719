/*
 * Runs paged company searches for the keyword sent from the search screen. setKeyWord ignores a
 * repeated keyword, so the search box reposting the same key on a tab switch does not reload. A
 * new keyword sets the loading states and loads page 1. Each result page goes to handleLoadResult,
 * and the first page also sets totalCount.
 */
package com.dorvenix.gxzg.module.search.company;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.LoginInterceptor;

public class CompanyViewModel extends BaseRecyclerViewModel<CompanyEntity> {

    private CompanyHistoryRepository repository;
    /**
     * 1-based page index of the last request. It is reset to 1 for a refresh and incremented for
     * load more, so a new key followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int page = 1;
    public final ObservableInt totalCount = new ObservableInt(0);
    public ObservableField<String> keyWord = new ObservableField<>();

    public CompanyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Without a repository or with an empty keyword nothing is requested, and status 12 is set
        // instead.
        if (repository != null && !TextUtils.isEmpty(keyWord.get())) {
            if (!isLoadMore) {
                page = 1;
            } else {
                page++;
            }
            repository.search(keyWord.get(), page, entity -> {
                handleLoadResult(entity.list, isLoadMore, entity.count);
                if (!isLoadMore) {
                    totalCount.set(entity.count);
                }
            });
        } else {
            loadStatus.set(12);
        }
    }

    public void setKeyWord(String kw) {
        if (kw.equals(keyWord.get()))
            return;

        keyWord.set(kw);
        loadStatus.set(10);
        pageState.set(2);
        loadData(false);
    }

    public void onEvent(RefreshEvent event) {
        // Only events for the company tab, position 0, are acted on.
        if (event.position == 0) {
            setKeyWord(event.key);
        }
    }

    @Override
    public void showError(int status, String msg) {
        // For this status, refreshing stops and the SMS login screen opens. The re-call registered
        // with LoginInterceptor sets loadStatus to 11 once login completes.
        if (status == 100007) {
            refreshing.set(false);
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            LoginInterceptor.instance().setReCall(user -> loadStatus.set(11));
        } else {
            super.showError(status, msg);
        }
    }
}
