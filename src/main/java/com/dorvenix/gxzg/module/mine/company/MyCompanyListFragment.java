/*
 * Lists the user's companies on the base recycler screen. Both the empty view's button and the
 * toolbar action call doAuth. Tapping an item records its position and has the view model open
 * that company's state list. initData passes the field that getAdapter sets, so the view model
 * receives the adapter only if getAdapter has already run.
 */
package com.dorvenix.gxzg.module.mine.company;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.MyCompanyListEntity;

import unnamed.ItemAdapter;

public class MyCompanyListFragment extends
        BaseRecyclerFragment<MyCompanyListEntity, MyCompanyListViewModel> {

    private CompanyListAdapter myCompanyListAdapter;
    private int clickPosition = -1;

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        binding.emptyView.setTips(R.string.txt_empty_my_company_list_tips);
        binding.emptyView.setEmptyText(R.string.txt_empty_my_company_list);
        binding.emptyView.setEmptyImage(R.drawable.ic_my_company_list_empty);
        binding.emptyView.setBtnText(R.string.txt_empty_company_address_to_clam);
        // The empty state offers the same action as the toolbar button.
        binding.emptyView.setBtnListener(view -> viewModel.doAuth());
        viewModel.setAdapter(myCompanyListAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        getToolBar().setTitle(R.string.txt_mine_my_company)
                .setActionTextColor(R.color.c8aff)
                .setActionText(R.string.txt_title_my_company_right)
                .setOnActionClickListener(view -> viewModel.doAuth());
    }

    @Override
    protected void onClick(MyCompanyListEntity item, int position) {
        super.onClick(item, position);
        // The position is recorded before the view model opens the company screen.
        clickPosition = position;
        viewModel.doStart(item);
    }

    @Override
    public ItemAdapter<MyCompanyListEntity> getAdapter() {
        // Keeps the new adapter in a field so that initData can pass it to the view model.
        myCompanyListAdapter = new CompanyListAdapter(getContext(), 2);
        return myCompanyListAdapter;
    }
}
