/*
 * Shows product search results in a recycler list and keeps its adapter in step with a
 * ProductViewModel. initViewObservable subscribes to the view model's count, keyWord and adEntity
 * fields and pushes each change into the adapter. A new keyword also scrolls the list back to the
 * top. A titled ad sets loadStatus to 11. Clicking an item saves it and then opens its detail.
 * Refresh events from the event bus are forwarded on the main thread to the view model, which acts
 * only on those for position 2.
 */
package com.dorvenix.gxzg.module.search.product;

import androidx.databinding.Observable;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.repository.model.AdEntity;
import com.dorvenix.repository.model.ProductEntity;
import com.dorvenix.gxzg.model.RefreshEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;

public class ProductFragment extends BaseRecyclerFragment<ProductEntity, ProductViewModel> {

    private ProductAdapter mProductAdapter;

    @Override
    public void initParam() {
        super.initParam();
        // Set after super.initParam, so this value replaces whatever the base class assigns.
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<ProductEntity> getAdapter() {
        // A fresh adapter is built on each call, and the field keeps it for the property callbacks
        // below, which read it without a null check.
        mProductAdapter = new ProductAdapter(getContext(), viewModel);
        return mProductAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        // The list starts in load status 12, the same value loadData sets when there is no
        // keyword, so nothing is shown as loading before the first search.
        viewModel.loadStatus.set(12);
        binding.loadStatusLayout.setTips(R.string.txt_empty_search_tips);
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_search);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.count.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mProductAdapter.setCount(viewModel.count.get());
            }
        });

        viewModel.keyWord.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // An empty keyword leaves the adapter and scroll position untouched, so clearing
                // the field does not reset the list.
                if (viewModel != null && mProductAdapter != null && !TextUtils.isEmpty(viewModel.keyWord.get())) {
                    mProductAdapter.setKeyWord(viewModel.keyWord.get());
                    binding.recyclerView.smoothScrollToPosition(0);
                }
            }
        });

        viewModel.adEntity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The ad is handed to the adapter even when null. Only an ad with a non-empty
                // title switches loadStatus to 11, matching the value the view model sets for
                // empty results with such an ad.
                mProductAdapter.setAd(viewModel.adEntity.get());
                AdEntity entity = viewModel.adEntity.get();
                if (entity != null && !TextUtils.isEmpty(entity.getTitle())) {
                    viewModel.loadStatus.set(11);
                }
            }
        });
    }

    @Override
    protected void onClick(ProductEntity item, int position) {
        super.onClick(item, position);
        // The item is saved before the detail lookup starts.
        viewModel.save(item);
        viewModel.getProductDetail(item);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Registration here is paired with the unregister in removeEventBus, so the subscriber
        // below only gets events between those two calls.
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
