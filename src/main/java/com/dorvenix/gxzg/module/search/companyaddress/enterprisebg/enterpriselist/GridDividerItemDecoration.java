/*
 * Reserves space around each RecyclerView item in getItemOffsets and paints the divider into that
 * space in onDraw. Both apply the same rules: the span count comes from a GridLayoutManager (1 for
 * any other layout manager), an item's column is its position modulo spans, and isLastLine uses
 * the adapter's item count. Columns and lines are derived from adapter positions alone, which
 * assumes every item takes exactly one span.
 */
package com.dorvenix.gxzg.module.search.companyaddress.enterprisebg.enterpriselist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a list (orientation VERTICAL = 1) or between its columns
 * (HORIZONTAL = 0); in a grid it also draws the lines between the cells of a row. No line is drawn
 * after the last row or the last column.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    /**
     * Starts as a ColorDrawable of a fixed colour. setDrawable may replace it, but never with
     * null.
     */
    private Drawable divider;

    public GridDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        this.divider = new ColorDrawable(0xFFEDF1F5);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            divider = drawable;
        }
    }

    private int size() {
        // A ColorDrawable reports -1 as its intrinsic size, so the default divider is 1 px thick.
        // A drawable with a real size uses its height in vertical lists and its width in
        // horizontal ones.
        int thickness = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return thickness > 0 ? thickness : 1;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    /**
     * Whether the item at position is in the last row (vertical) / last column (horizontal).
     */
    private static boolean isLastLine(int position, int count, int spans) {
        // This is the start of the last line. With 7 items in 3 spans it is 6 - 6 % 3 = 6, so only
        // position 6 is last; with 6 items it is 5 - 2 = 3, so positions 3 to 5 are.
        int lastLineStart = count - 1 - (count - 1) % spans;
        return position >= lastLineStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Views being removed or not yet bound report NO_POSITION (-1) and get no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spans = spanCount(parent);
        int line = isLastLine(position, count, spans) ? 0 : size();
        // Every cell except the last of its row gets a gap on its trailing side. In 3 spans,
        // position 4 (column 1) gets size, while position 5 (column 2) gets 0.
        int cell = spans > 1 && (position % spans) != spans - 1 ? size() : 0;
        if (orientation == VERTICAL) {
            // In a vertical list the column gap goes on the right and the line gap at the bottom;
            // the horizontal branch swaps them.
            outRect.set(0, 0, cell, line);
        } else {
            outRect.set(0, 0, line, cell);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spans = spanCount(parent);
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            boolean lastLine = isLastLine(position, count, spans);
            // In a plain list every item counts as a last cell, so only line dividers are drawn.
            boolean lastCell = spans <= 1 || position % spans == spans - 1;
            if (orientation == VERTICAL) {
                if (!lastLine) {
                    // The row line extends past the right edge by size when a column gap follows,
                    // covering the corner where the two dividers cross.
                    divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + (lastCell ? 0 : size), child.getBottom() + size);
                    divider.draw(c);
                }
                if (!lastCell) {
                    // The column line covers only the child's own height, and the corner below it
                    // is painted by the row line.
                    divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                    divider.draw(c);
                }
            } else {
                if (!lastLine) {
                    divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + (lastCell ? 0 : size));
                    divider.draw(c);
                }
                if (!lastCell) {
                    divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size);
                    divider.draw(c);
                }
            }
        }
    }
}
