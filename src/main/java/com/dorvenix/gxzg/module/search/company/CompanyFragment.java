/*
 * Shows the company search results, the pager's first tab, as a recycler list with dividers. It
 * subscribes to RefreshEvent and hands each one to CompanyViewModel, which searches only for
 * position 0. The view model's totalCount drives the list header's count text. A new keyWord is
 * passed to the adapter and scrolls the list back to the top. Tapping a company opens its address
 * screen.
 */
package com.dorvenix.gxzg.module.search.company;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.CompanyEntity;
import com.dorvenix.gxzg.model.RefreshEvent;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class CompanyFragment extends BaseRecyclerFragment<CompanyEntity, CompanyViewModel> {

    private CompanyAdapter mCompanyAdapter;

    @Override
    public ItemAdapter<CompanyEntity> getAdapter() {
        // Kept in a field because the callbacks in initViewObservable call CompanyAdapter's own
        // setters on it.
        mCompanyAdapter = new CompanyAdapter(getContext());
        return mCompanyAdapter;
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts in status 12, the same status CompanyViewModel.loadData sets when there is no
        // keyword, with search-specific empty tips until a key arrives.
        viewModel.loadStatus.set(12);
        binding.loadStatusLayout.setTips(R.string.txt_empty_search_tips);
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_search);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_item_dec_search));
        return itemDecoration;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.totalCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // totalCount is set only on a first-page load, so the header count changes with
                // each new search and not on load more.
                mCompanyAdapter.setCount(getString(R.string.txt_header_search_count, viewModel.totalCount.get()));
            }
        });

        viewModel.keyWord.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel != null) {
                    // A null keyword changes nothing; otherwise the adapter gets the keyword and
                    // the list scrolls to the first item.
                    if (viewModel.keyWord.get() != null) {
                        if (mAdapter != null) {
                            mCompanyAdapter.setKeyWord(viewModel.keyWord.get());
                            binding.recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(CompanyEntity entity, int position) {
        super.onClick(entity, position);
        Bundle bundle = new Bundle();
        // The address screen receives the company id under KEY_COMPANY_ADDRESS.
        bundle.putString("KEY_COMPANY_ADDRESS", entity.getCompanyId());
        startContainerActivity(CompanyAddressFragment.class.getName(), bundle);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (viewModel != null) {
            viewModel.onEvent(event);
        }
    }
}
