/*
 * Serves a fixed list of already-built fragments to a ViewPager and names the first two pages from
 * string resources. The fragments list decides the page count, while the titles are resolved once
 * in the constructor from the given Context.
 */
package com.dorvenix.gxzg.module.mine.fav;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvenix.gxzg.R;

import java.util.List;

/**
 * The favourites pager: one page per tab fragment, titled companies and products.
 */
public class FavPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public FavPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // Only two titles exist: with a third fragment, getPageTitle returns null for it rather
        // than throwing.
        this.titles = new String[]{context.getString(R.string.fav_tab_company), context.getString(R.string.fav_tab_product)};
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
