/*
 * Loads the logged-in user's companies page by page and passes each result to the base recycler
 * view model through handleLoadResult. doStart opens a company's state list, and doAuth opens a
 * fixed web page. A load error runs the base error handling and then sets pageState to 13.
 */
package com.dorvenix.gxzg.module.mine.company;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.MyCompanyListEntity;
import com.dorvenix.gxzg.module.statement.companystate.CompanyStateListFragment;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import java.util.List;
import java.util.Objects;

import unnamed.CompanyHistoryRepository;
import unnamed.CompanyHistoryRepositoryImpl;
import unnamed.UserSession;

public class MyCompanyListViewModel extends BaseRecyclerViewModel<MyCompanyListEntity> {
    public ObservableField<List<MyCompanyListEntity>> companyList = new ObservableField<>();
    private int page = 1;
    private CompanyHistoryRepository repository;
    private CompanyListAdapter adapter;

    public MyCompanyListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // loadData uses this repository, so onCreate has to run before the first load.
        repository = new CompanyHistoryRepositoryImpl(this);
    }

    public void doStart(MyCompanyListEntity item) {
        Bundle args = new Bundle();
        // The company id is sent under the KEY_COMPANY_ADDRESS key.
        args.putString("KEY_COMPANY_ADDRESS", item.get_companyId());
        startContainerActivity(CompanyStateListFragment.class.getName(), args);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // A refresh resets to page 1 and each load-more adds one. For example, a refresh followed
        // by two load-mores requests pages 1, 2 and 3.
        if (!isLoadMore) {
            page = 1;
        } else {
            page++;
        }
        // requireNonNull throws NullPointerException when no user is stored, so loading needs a
        // logged-in session. The result's list and count go to the base class together with the
        // load-more flag.
        repository.myCompany(Objects.requireNonNull(UserSession.getUser()).getPssid(), page,
                result -> handleLoadResult(result.list, isLoadMore, result.count));
    }

    public void doAuth() {
        Bundle args = new Bundle();
        args.putString("KEY_URL", "https://m.portal.example/enter");
        startContainerActivity(WebViewFragment.class.getCanonicalName(), args);
    }

    public void setAdapter(CompanyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // This runs after super.showError, so 13 is the final page state.
        pageState.set(13);
    }
}
