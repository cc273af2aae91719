/*
 * Loads a company's statements page by page through the repository, deletes single statements, and
 * turns a tapped entry into a StatementBasicEntity that opens the statement editor. page holds the
 * last page requested; loadData resets or advances it and showError rolls it back.
 */
package com.dorvenix.gxzg.module.statement.companystate;

import android.app.Application;
import android.os.Bundle;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.module.statement.PubStatementFragment;
import com.dorvenix.repository.model.CompanyStateListEntity;
import com.dorvenix.repository.model.StatementBasicEntity;

import java.util.Objects;

import unnamed.CompanyDeclareRepository;
import unnamed.CompanyDeclareRepositoryImpl;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class CompanyStateListViewModel extends BaseRecyclerViewModel<CompanyStateListEntity> {

    private CompanyStateAdapter adapter;
    private CompanyDeclareRepository repository;
    private int page;

    public CompanyStateListViewModel(Application application) {
        super(application);
        page = 1;
    }


    /**
     * After the server confirms, the row at the given position is removed from the shared adapter,
     * and the load status becomes 12 once none remain; setAdapter must have been called first.
     */
    public void doDel(CompanyStateListEntity item, int position) {
        repository.delState(Objects.requireNonNull(UserSession.getUser()).getPssid(), item.getId() + "", () -> {
            ToastUtils.showLong(R.string.del_success);
            adapter.removeItem(position);
            if (adapter.getCount() <= 0) {
                loadStatus.set(12);
            }
        });
    }

    public void doStart(CompanyStateListEntity item) {
        StatementBasicEntity statement = new StatementBasicEntity();

        statement.projectName = item.getProjectName();
        statement.moduleName = item.getModuleName();
        statement.updateTime = item.getUpdateTime();
        statement.updateUser = item.getUpdateUser();
        statement.content = item.getContent();
        statement.pic = item.getPic();
        // The two ids differ: id takes the item's API id, while sid takes the list id, the same id
        // doDel deletes by.
        statement.id = item.getIdApi();
        statement.title = item.getTitle();
        statement.companyId = item.getCompanyId();
        statement.uni = item.getUniApi();
        statement.mDetailUrl = item.getMDetailUrl();
        // 0 makes the editor update this existing statement instead of publishing a new one.
        statement.comeFrom = 0;
        statement.sid = item.getId();

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_COME_FROM", statement);
        startContainerActivity(PubStatementFragment.class.getName(), bundle);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Bundle bundle = getFragment().getArguments();
        // The "KEY_COMPANY_ADDRESS" argument is the company whose statements are listed.
        String companyId = bundle.getString("KEY_COMPANY_ADDRESS");
        // A refresh restarts at page 1; each load-more asks for the next page, so 2 and then 3.
        if (!isLoadMore) {
            page = 1;
        } else {
            page++;
        }

        repository.companyState(Objects.requireNonNull(UserSession.getUser()).getPssid(), companyId, page, entity -> {
            // The page's list and the total count go to the base class along with the load-more
            // flag.
            this.handleLoadResult(entity.list, isLoadMore, entity.count);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new CompanyDeclareRepositoryImpl(this);
    }

    public void setAdapter(CompanyStateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showError(int code, String err) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (loadingMore.get()) {
            page--;
        }
        super.showError(code, err);
        loadStatus.set(13);
    }
}
