/*
 * Binds each option string, its position and the favourite flag to an option_item row through the
 * holder; the flag is fixed when the adapter is built and is the same for every row.
 */
package com.dorvenix.gxzg.module.statement.companystate;

import android.content.Context;

import com.dorvenix.gxzg.R;

import java.util.List;

import unnamed.SimpleItemAdapter;
import unnamed.ViewDataBindingItemBase;

public class CompanyStateOptionAdapter extends SimpleItemAdapter<String, ViewDataBindingItemBase> {
    private boolean favorite;

    public CompanyStateOptionAdapter(Context ctx, List<String> objects, boolean favorite) {
        super(ctx, objects, R.layout.option_item);
        this.favorite = favorite;
    }

    @Override
    public void convert(ViewDataBindingItemBase holder, String item, int position) {
        holder.setData(item);
        holder.setPosition(position);
        holder.setIsFav(favorite);
    }
}
