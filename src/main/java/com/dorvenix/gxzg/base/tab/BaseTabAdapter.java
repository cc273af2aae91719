/*
 * Base pager adapter whose pages reach the resumed state only while current; the others are held
 * at started, so onResume work runs only for the shown tab.
 */
package com.dorvenix.gxzg.base.tab;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter of the pages of a BaseTabLayoutFragment; subclasses supply the pages and their
 * tab titles. Only the current page is resumed.
 */
public abstract class BaseTabAdapter extends FragmentPagerAdapter {

    protected BaseTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
