/*
 * Shows one category of company records as a two-column grid with divider lines and sends taps to
 * the view model, which opens the record's page. The company id and list type come from setData
 * when the list is embedded in the information page, or from the fragment arguments that the view
 * model reads. When the view model publishes an update time, the adapter shows it as the end date
 * text.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerFragmentV2;
import com.dorvenix.gxzg.model.EnterPriseListEntity;

import unnamed.ItemAdapter;

public class EnterPriseListFragment extends BaseRecyclerFragmentV2<EnterPriseListEntity, EnterPriseListViewModel> {

    private EnterPriseListAdapter enterPriseListAdapter;
    private String id = "";
    /**
     * Stays 0 until setData runs, which is how initParam tells an embedded list from a pager page.
     */
    private int type;

    @Override
    public void initParam() {
        super.initParam();
        if (type != 0)
            isVisibleToUser = true;
    }

    @Override
    public ItemAdapter<EnterPriseListEntity> getAdapter() {
        enterPriseListAdapter = new EnterPriseListAdapter(getContext());
        return enterPriseListAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        binding.recyclerView.setBackgroundResource(R.color.white);
        // Covers the case where setData ran before the view model existed: the stored id is
        // forwarded once the view is set up.
        if (!TextUtils.isEmpty(id)) {
            viewModel.setData(id, type);
        }
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.requestFocus();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void onClick(EnterPriseListEntity entity, int pos) {
        super.onClick(entity, pos);
        viewModel.doStart(entity, pos);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(getContext(), GridDividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_item_edf1f5));
        return decoration;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.updateTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Formats the update time, prefixed with two spaces, into the end date string that
                // the adapter shows.
                enterPriseListAdapter.setEndTime(getString(R.string.txt_item_end_date, "  " + viewModel.updateTime.get()));
            }
        });
    }

    /**
     * Keeps the id and type so that initData can start the load later if the view model does not
     * exist yet.
     */
    public void setData(String id, int type) {
        this.id = id;
        this.type = type;
        // A list nested in a page that is already shown loads at once.
        if (viewModel != null) viewModel.setData(id, type);
    }
}
