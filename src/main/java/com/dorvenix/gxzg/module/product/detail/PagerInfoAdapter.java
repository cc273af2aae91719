/*
 * Turns a list of PagerInfo descriptions into ViewPager pages, building each fragment by class
 * name through Fragment.instantiate. The list drives count, order and titles, so it must not
 * change without notifying the adapter.
 */
package com.dorvenix.gxzg.module.product.detail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvenix.gxzg.model.PagerInfo;

import java.util.List;

/**
 * Pages of a ViewPager described by PagerInfo: each page is the fragment class clx made with the
 * arguments args, titled title. Pages are told when they become visible (setUserVisibleHint), which
 * is what starts their lazy load.
 */
public class PagerInfoAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<PagerInfo> pages;

    @SuppressWarnings("deprecation")
    public PagerInfoAdapter(FragmentManager fm, Context context, List<PagerInfo> pages) {
        super(fm);
        this.context = context;
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        PagerInfo info = pages.get(position);
        // FragmentPagerAdapter calls getItem only when no fragment for that position is held by
        // the FragmentManager yet, so a new instance is built each time. Fragment.instantiate
        // needs a public no-argument constructor on the class named by clx.
        Fragment fragment = Fragment.instantiate(context, info.clx);
        fragment.setArguments(info.args);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
