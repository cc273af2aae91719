/*
 * Shows IntroEntity blocks through data binding, one row per block, in the same way as the other
 * ItemAdapter subclasses here.
 */
package com.dorvenix.gxzg.module.product.intro;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.IntroEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemIntroBinding;

/**
 * The blocks of a product introduction (title, text, picture). The pictures can be large:
 * release() stops their loading and frees Glide's memory cache when the page goes away.
 */
public class IntroAdapter extends ItemAdapter<IntroEntity> {

    public IntroAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerItemIntroBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler_item_intro, parent, false);
        return new BindingViewHolder<>(binding.getRoot());
    }

    @Override
    protected void bindItem(BindingViewHolder holder, IntroEntity item, int position) {
        RecyclerItemIntroBinding binding = (RecyclerItemIntroBinding) holder.getBinding();
        binding.setData(item);
        // Applied at once so the row fits the new block before it is laid out.
        binding.executePendingBindings();
    }

    public void release() {
        // Pauses only the requests of the RequestManager for this context; images bound while they
        // stay paused may not load.
        Glide.with(context).pauseRequests();
        // clearMemory drops every bitmap in Glide's shared memory cache, not only this list's, and
        // Glide requires the call on the main thread.
        Glide.get(context).clearMemory();
    }
}
