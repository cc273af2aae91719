/*
 * Binds each message to a data-bound recycler_item_message row that contains its own nested
 * picture grid, and routes the comment button to the message view model. Each row holder gets its
 * grid, spacing and MessageImgAdapter once at creation, so binding only sets the data and the
 * click target.
 */
package com.dorvenix.gxzg.module.message;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.MessageEntity;
import com.dorvenix.gxzg.ui.widget.GridInset;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemMessageBinding;

/**
 * The user's messages: sender, time, text, a grid of pictures, and "去点评" which opens the
 * comment page for what the message is about.
 */
public class MessageAdapter extends ItemAdapter<MessageEntity> {
    private final MessageViewModel viewModel;

    public MessageAdapter(Context context, MessageViewModel viewModel) {
        super(context, 0);
        this.viewModel = viewModel;
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_message, parent, false);
        binding.rvImages.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        // Three-column grid with a GridInset decoration sized to the same three columns.
        binding.rvImages.addItemDecoration(new GridInset(3, 8, false));
        binding.rvImages.setAdapter(new MessageImgAdapter(parent.getContext()));
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, MessageEntity item, int position) {
        RecyclerItemMessageBinding binding = (RecyclerItemMessageBinding) holder.getBinding();
        binding.setData(item);
        binding.executePendingBindings();
        // The listener is reset on each bind, so a recycled row opens the comment page for its
        // current message, not an earlier one.
        binding.tvComment.setOnClickListener(v -> viewModel.goRelease(item));
    }
}
