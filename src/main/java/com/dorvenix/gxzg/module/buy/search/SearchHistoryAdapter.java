/*
 * Builds each saved keyword tag in code for the flow layout. Each tag is a single-line TextView
 * with a fixed text size, colour and background, and its padding and margins are converted from dp
 * to pixels with the screen density.
 */
package com.dorvenix.gxzg.module.buy.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyHistorySearchEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Saved buy keywords as tags of the flow layout.
 */
public class SearchHistoryAdapter extends TagAdapter<BuyHistorySearchEntity> {

    public SearchHistoryAdapter(List<BuyHistorySearchEntity> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, BuyHistorySearchEntity entity) {
        // The density converts dp to pixels. On a 3.0 screen the 14/6 dp padding becomes 42/18 px
        // and the 5 dp margin becomes 15 px.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(parent.getContext());
        tag.setText(entity.getKey());
        // With a single argument, setTextSize takes scaled pixels, so the size follows the user's
        // font scale.
        tag.setTextSize(13);
        tag.setTextColor(parent.getResources().getColor(R.color.view_main_color));
        tag.setBackgroundResource(R.drawable.bg_buy_tag);
        tag.setMaxLines(1);
        // The int casts truncate. For example, 14 dp at density 2.625 is 36.75 and becomes 36.
        int horizontal = (int) (14 * density);
        int vertical = (int) (6 * density);
        tag.setPadding(horizontal, vertical, horizontal, vertical);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (5 * density);
        // There is no left margin, and the right margin is twice the top and bottom one (10 dp),
        // so gaps between tags come only from each tag's right side.
        lp.setMargins(0, margin, 2 * margin, margin);
        tag.setLayoutParams(lp);
        return tag;
    }
}
