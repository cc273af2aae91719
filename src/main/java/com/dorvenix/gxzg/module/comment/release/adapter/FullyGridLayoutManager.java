/*
 * Lays items out as an ordinary GridLayoutManager but never scrolls vertically, so vertical drags
 * go to the enclosing page.
 */
package com.dorvenix.gxzg.module.comment.release.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that shows all its cells at full height (the list wraps its content and does not scroll
 * itself), for a picture grid inside a scrolling page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Only vertical scrolling is turned off; canScrollHorizontally is inherited unchanged.
        return false;
    }
}
