/*
 * Supplies the search ViewPager with new SearchContentFragment instances, each told its position
 * through the KEY_SEARCH_INDEX argument.
 */
package com.dorvenix.gxzg.module.search;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvenix.gxzg.R;

/**
 * The three tabs of the search screen, in KEY_SEARCH_INDEX order: company (0), website (1) and
 * product (2). Each page is a SearchContentFragment told its index.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this array, so adding a tab means adding its title here, in the
     * same order as the indices.
     */
    private static final int[] TITLES = {
            R.string.search_tab_company, R.string.search_tab_website, R.string.search_tab_product};

    private final Context context;

    public SearchPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle args = new Bundle();
        // The position is the index, so page 2 gets KEY_SEARCH_INDEX 2, the product tab.
        args.putInt("KEY_SEARCH_INDEX", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
