/*
 * Shows the company's basic header information and embeds a list of its business records below it.
 * The header entity arrives through the view model's companyHeaderInfo. Each time it changes, the
 * binding is refreshed and the embedded list is told to load type 1 for the company's info id.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.information;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist.EnterPriseListFragment;

import java.util.Objects;

import unnamed.EssentialInformationFragmentBinding;
import unnamed.DialogUtils;

public class EssentialInformationFragment extends BaseBindingFragment<EssentialInformationFragmentBinding, EssentialInformationViewModel> {

    private EnterPriseListFragment enterPriseListFragment;

    @Override
    public void initParam() {
        super.initParam();
        isVisibleToUser = true;
        setHasOptionsMenu(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Reuses a list already attached to the container, so a recreated view does not stack a
        // second copy. Otherwise a new list is added through the child fragment manager.
        enterPriseListFragment = (EnterPriseListFragment) getChildFragmentManager().findFragmentById(R.id.ftEnterPriseList);
        if (enterPriseListFragment == null) {
            // Create the fragment
            enterPriseListFragment = new EnterPriseListFragment();
            DialogUtils.addFragmentToActivity(getChildFragmentManager(), enterPriseListFragment, R.id.ftEnterPriseList);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.companyHeaderInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.setData(viewModel.companyHeaderInfo.get());
                // Needs initData to have assigned enterPriseListFragment before the header
                // changes. requireNonNull throws if the header is set back to null.
                enterPriseListFragment.setData(Objects.requireNonNull(viewModel.companyHeaderInfo.get()).getInfoId() + "", 1);
            }
        });

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_essential_information;
    }

    @Override
    public int initVariableId() {
        return 5;
    }
}
