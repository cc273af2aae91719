/*
 * Shows the search results for one search type, taken from KEY_SEARCH_TYPE in the arguments. A tap
 * opens either a web page or the detail screen. Search keys arrive as DimenSearchEvent posts on
 * the main thread and go to the view model, which runs the load. The fragment watches the view
 * model's result count, keyword and banner ads, and passes each one on to the DimenAdapter. The
 * event bus subscription follows the base class's register and remove calls.
 */
package com.dorvenix.gxzg.module.dimen.dimen;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragment;
import com.dorvenix.gxzg.model.dimen.DimenSearchEvent;
import com.dorvenix.gxzg.model.dimen.DrugStoreEntity;
import com.dorvenix.gxzg.model.dimen.ImportMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.ImportUnMakeUpEntity;
import com.dorvenix.gxzg.model.dimen.OrgEntity;
import com.dorvenix.gxzg.model.dimen.SCEntity;
import com.dorvenix.gxzg.model.dimen.TaiwanComEntity;
import com.dorvenix.gxzg.module.dimen.detail.DimenDetailActivity;
import com.dorvenix.gxzg.module.webview.WebViewFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.ItemAdapter;
import unnamed.SpannableTextFactory;

public class BaseDimenFragment extends BaseRecyclerFragment<Object, BaseDimenViewModel> {

    /**
     * Set in getAdapter. It indexes countHints and selects the branch in onClick.
     */
    private int type;
    private DimenAdapter mDimenAdapter;
    /**
     * Format strings for the count hint, one per search type, indexed by type.
     */
    private String[] countHints;

    @Override
    public void initData() {
        super.initData();
        // The list opens in the empty state with search tips until a first key is searched.
        viewModel.loadStatus.set(12);
        binding.loadStatusLayout.setTips(R.string.txt_empty_search_tips);
        binding.loadStatusLayout.setEmptyText(R.string.txt_empty_search);
        countHints = getResources().getStringArray(R.array.arrays_dimen_search_count);
    }

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<Object> getAdapter() {
        // type is assigned here, so the count hint and the click handling both depend on
        // getAdapter having run first.
        type = getArguments().getInt("KEY_SEARCH_TYPE", -1);
        mDimenAdapter = new DimenAdapter(getContext(), type, viewModel);
        return mDimenAdapter;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.resultCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Counts of 99 or more show as "99+". For example, 150 gives "99+" in the hint and
                // 12 gives "12". The count text and the blue colour are passed to the factory
                // alongside the formatted hint.
                String count = viewModel.resultCount.get() >= 99 ? "99+" : String.valueOf(viewModel.resultCount.get());
                SpannableString hint = SpannableTextFactory.create(String.format(countHints[type], count), ContextCompat.getColor(getContext(), R.color.blue), count);
                mDimenAdapter.setCount(hint);
            }
        });

        viewModel.keyWord.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel != null) {
                    if (viewModel.keyWord.get() != null) {
                        if (mAdapter != null) {
                            mDimenAdapter.setKeyWord(viewModel.keyWord.get());
                            // Scrolls back to the first row so the results of a new keyword start
                            // from the top.
                            binding.recyclerView.smoothScrollToPosition(0);
                        }
                    }
                }

            }
        });

        viewModel.bannerAds.observe(this, ads -> {
            if (mDimenAdapter != null) {
                mDimenAdapter.setBanner(ads);
            }
        });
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
    public void onSearch(DimenSearchEvent event) {
        // Null or empty keys are dropped, so an empty search never reaches setKeyWord.
        if (!TextUtils.isEmpty(event.key)) {
            viewModel.setKeyWord(event.key);
        }
    }

    @Override
    protected void onClick(Object item, int position) {
        super.onClick(item, position);
        Bundle bundle = new Bundle();
        // The search type is always put first, so the web view or detail screen receives it
        // whichever branch runs.
        bundle.putInt("KEY_SEARCH_TYPE", type);
        // Types 6, 2 and 1 return without opening the detail screen. Type 6 does nothing, and
        // types 2 and 1 open their detail URL in the web view only when it is non-empty. Types 3,
        // 4, 5 and 7 add the item id and continue to the detail activity. Any other type reaches
        // the activity with only the search type.
        switch (type) {
            case 6:
                return;
            case 2:
                TaiwanComEntity taiwanComEntity = (TaiwanComEntity) item;
                String taiWanDetailUrl = taiwanComEntity.getTaiWanDetailUrl();
                if (!TextUtils.isEmpty(taiWanDetailUrl)) {
                    bundle.putString("KEY_URL", taiWanDetailUrl);
                    viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                }
                return;
            case 1:
                OrgEntity orgEntity = (OrgEntity) item;
                String institutionDetailUrl = orgEntity.getInstitutionDetailUrl();
                if (!TextUtils.isEmpty(institutionDetailUrl)) {
                    bundle.putString("KEY_URL", institutionDetailUrl);
                    viewModel.startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                }
                return;
            case 3:
                SCEntity scEntity = (SCEntity) item;
                bundle.putString("KEY_ID", scEntity.getId());
                break;
            case 4:
                ImportMakeUpEntity makeUpEntity = (ImportMakeUpEntity) item;
                bundle.putString("KEY_ID", makeUpEntity.getId());
                break;
            case 5:
                ImportUnMakeUpEntity unMakeUpEntity = (ImportUnMakeUpEntity) item;
                bundle.putString("KEY_ID", unMakeUpEntity.getId());
                break;
            case 7:
                DrugStoreEntity drugStoreEntity = (DrugStoreEntity) item;
                bundle.putString("KEY_ID", drugStoreEntity.getId());
                break;
        }

        startActivity(DimenDetailActivity.class, bundle);
    }
}
