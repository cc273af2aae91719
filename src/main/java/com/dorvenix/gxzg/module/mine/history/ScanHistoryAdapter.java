/*
 * Binds ScanHistoryEntity values into rows inflated from a data-binding layout; ItemAdapter
 * supplies the inflater, the context and the list, and calls createItemHolder and then bindItem
 * for each row. Every field shown is set on each bind, so a recycled row keeps nothing from its
 * previous entry.
 */
package com.dorvenix.gxzg.module.mine.history;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.ScanHistoryEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemScanHistoryBinding;

/**
 * Rows of the scan history: picture, name, bar code, scan time, and a mark on favourites.
 */
public class ScanHistoryAdapter extends ItemAdapter<ScanHistoryEntity> {

    public ScanHistoryAdapter(Context context, int behaviorMode) {
        super(context, behaviorMode);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(DataBindingUtil.inflate(inflater, R.layout.recycler_item_scan_history, parent, false).getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ScanHistoryEntity item, int position) {
        RecyclerItemScanHistoryBinding binding = (RecyclerItemScanHistoryBinding) holder.getBinding();
        binding.tvName.setText(item.getName());
        // The hint wins when present. For example, an empty hint and bar code 123 shows 123; the
        // code line is hidden only when both are empty.
        String code = TextUtils.isEmpty(item.getBarCodeHint()) ? item.getBarCode() : item.getBarCodeHint();
        binding.tvDesc.setText(code);
        binding.tvDesc.setVisibility(TextUtils.isEmpty(code) ? View.GONE : View.VISIBLE);
        binding.tvTime.setText(item.getScanTime());
        binding.tvFav.setVisibility(TextUtils.isEmpty(item.getFocusId()) ? View.GONE : View.VISIBLE);
        // Glide replaces any earlier request on ivImg, so a fast-scrolled row does not end up with
        // the picture of the entry it held before. The placeholder covers both loading and a
        // failed or null image.
        Glide.with(context).load(item.getImg())
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder)
                        .error(R.drawable.drawable_place_holder))
                .into(binding.ivImg);
    }
}
