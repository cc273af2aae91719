/*
 * Two-page favourites screen. initVP wraps two FavContentFragment pages, with focus types 1 and
 * 34, in a pager, and selectTabs keeps the two tab views and the pager's current item in step.
 * Swiping calls selectTabs through the page listener. Changes to the view model's flagOne or
 * flagTwo call it when the matching tab is already selected. Tab one starts selected, which
 * matches page 0.
 */
package com.dorvenix.gxzg.module.mine.fav;

import androidx.databinding.Observable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.FavBinding;

public class FavFragment extends BaseBindingFragment<FavBinding, FavViewModel> {
    /**
     * Pages in pager order: index 0 carries focus type 1 and index 1 carries focus type 34.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FavPagerAdapter pagerAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_fav;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();

        getToolBar().hideToolBar();

        initVP();
    }

    private void initVP() {
        FavContentFragment followProductContent = new FavContentFragment();
        // Each page gets its own Bundle, so the two FavContentFragment instances, and the group
        // lists they forward it to, read different KEY_FAV_FOCUS_TYPE values.
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("KEY_FAV_FOCUS_TYPE", 1);
        followProductContent.setArguments(bundleOne);

        FavContentFragment followStoreContent = new FavContentFragment();
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("KEY_FAV_FOCUS_TYPE", 34);
        followStoreContent.setArguments(bundleTwo);

        fragments.add(followProductContent);
        fragments.add(followStoreContent);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new FavPagerAdapter(getChildFragmentManager(), getContext(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist: page 0 selects tab one and page 1 selects tab two.
                switch (position) {
                    case 0:
                        selectTabs(false, true);
                        break;
                    case 1:
                        selectTabs(true, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.tabOne.setSelected(true);

        // A flagTwo change while tab two is selected switches to tab one and page 0; while tab one
        // is selected it does nothing.
        viewModel.flagTwo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding.tabTwo.isSelected()) {
                    selectTabs(false, true);
                }
            }
        });

        // Mirror of the flagTwo callback: a flagOne change while tab one is selected switches to
        // tab two and page 1.
        viewModel.flagOne.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (binding.tabOne.isSelected()) {
                    selectTabs(true, false);
                }
            }
        });
    }

    /**
     * The first argument goes to tabTwo and the second to tabOne, and the second also picks the
     * page: (false, true) means tab one and page 0, and (true, false) means tab two and page 1. If
     * setCurrentItem changes the page, onPageSelected calls back here with the same arguments.
     * That second call asks for the page already shown, so ViewPager raises no further selection
     * and the loop stops.
     */
    private void selectTabs(boolean flagOne, boolean flagTwo) {
        binding.tabTwo.setSelected(flagOne);
        binding.tabOne.setSelected(flagTwo);

        if (flagTwo) {
            binding.viewPager.setCurrentItem(0);
        } else {
            binding.viewPager.setCurrentItem(1);
        }
    }
}
