/*
 * Feeds the row heights remembered after each layout into the scroll offset that RecyclerView asks
 * for when it reports scrolling.
 */
package com.dorvenix.gxzg.module.home.news;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A vertical list whose scroll offset is the real distance scrolled in pixels, even with rows of
 * different heights (the header is much taller than a news row): the heights of the rows laid out
 * so far are remembered, and the offset is the sum of the rows above the first visible one plus
 * how far that one is scrolled out. Works with a null state.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {
    private final Map<Integer, Integer> heights = new HashMap<>();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Records only rows that are attached now, so rows never laid out stay absent from the
        // map; a position keeps its last measured height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            heights.put(getPosition(child), child.getHeight());
        }
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (first < 0 || firstView == null) {
            return 0;
        }
        // Refreshes the first row's height in case it changed since the last layout.
        heights.put(first, firstView.getHeight());
        int offset = -getDecoratedTop(firstView);
        // Example: rows 0 and 1 measured 900 and 300 pixels, and row 2 is first with its top at
        // -120, giving 120 + 900 + 300 = 1320. A missing height counts as 0, so the result then
        // falls short by that row.
        for (int i = 0; i < first; i++) {
            Integer height = heights.get(i);
            offset += height == null ? 0 : height;
        }
        return offset;
    }
}
