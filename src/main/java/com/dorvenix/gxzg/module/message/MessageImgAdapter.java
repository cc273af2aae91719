/*
 * Binds each picture string of a message to a data-bound grid_item_message_img cell.
 * MessageAdapter creates one instance per message row, and the layout decides how the string is
 * shown.
 */
package com.dorvenix.gxzg.module.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorvenix.gxzg.R;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.GridItemMessageImgBinding;

/**
 * The pictures of one message, in a small grid.
 */
public class MessageImgAdapter extends ItemAdapter<String> {

    public MessageImgAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        GridItemMessageImgBinding binding = DataBindingUtil.inflate(inflater, R.layout.grid_item_message_img, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, String item, int position) {
        GridItemMessageImgBinding binding = (GridItemMessageImgBinding) holder.getBinding();
        binding.setData(item);
        // Executes the binding immediately so a recycled cell does not keep the previous picture
        // for a frame.
        binding.executePendingBindings();
    }
}
