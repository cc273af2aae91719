/*
 * Binds each comment row with a circular avatar, name, time, text, an optional company link and an
 * optional three-column picture grid. The company link calls back into the view model with the
 * company id. The picture grid gets a new PictureAdapter, layout manager and item list on every
 * bind, so a recycled row never shows another comment's pictures.
 */
package com.dorvenix.gxzg.module.comment.releaselist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.ReleaseListEntity;

import unnamed.BindingViewHolder;
import unnamed.ItemAdapter;
import unnamed.RecyclerItemReleaseBinding;
import unnamed.RecyclerItemReleaseListChildBinding;

/**
 * The comments of a product, company or web site, with a "no more" footer. A comment written for
 * a company shows the company; a tap on it opens the company page.
 */
public class ReleaseListAdapter extends ItemAdapter<ReleaseListEntity> {
    private final ReleaseListViewModel viewModel;

    public ReleaseListAdapter(Context context, ReleaseListViewModel viewModel) {
        super(context, 2);
        this.viewModel = viewModel;
    }

    @Override
    protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_release, parent, false));
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ReleaseListEntity item, int position) {
        RecyclerItemReleaseBinding binding = (RecyclerItemReleaseBinding) holder.getBinding();
        // The default avatar shows both while loading and when loading fails.
        Glide.with(binding.ivAvatar.getContext()).load(item.getAvatar())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar))
                .into(binding.ivAvatar);
        binding.tvName.setText(item.getNickName());
        binding.tvTime.setText(item.getCreateTime());
        binding.tvContent.setText(item.getContent());
        // Both a positive id and a non-empty name are needed. For example, id 12 with an empty
        // name hides the link.
        boolean company = item.getCompanyId() > 0 && !TextUtils.isEmpty(item.getCompanyName());
        binding.tvCompany.setVisibility(company ? View.VISIBLE : View.GONE);
        binding.tvCompany.setText(item.getCompanyName());
        // The listener is set to null otherwise, so a recycled row cannot keep opening a company
        // from an earlier comment.
        binding.tvCompany.setOnClickListener(company ? v -> viewModel.goCompanyAddress(item.getCompanyId()) : null);
        // A null or empty picture list hides the grid.
        boolean pictures = item.getPic() != null && !item.getPic().isEmpty();
        binding.rvPic.setVisibility(pictures ? View.VISIBLE : View.GONE);
        if (pictures) {
            PictureAdapter pictureAdapter = new PictureAdapter(binding.rvPic.getContext());
            // With three columns, five pictures fill one full row and two cells of a second row.
            binding.rvPic.setLayoutManager(new GridLayoutManager(binding.rvPic.getContext(), 3));
            binding.rvPic.setAdapter(pictureAdapter);
            pictureAdapter.resetItem(item.getPic());
        }
    }

    /** The pictures of one comment. */
    static class PictureAdapter extends ItemAdapter<String> {
        /**
         * Passes 0 as ItemAdapter's mode, as the other plain lists here do.
         */
        PictureAdapter(Context context) {
            super(context, 0);
        }

        @Override
        protected BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new BindingViewHolder<>(inflater.inflate(R.layout.recycler_item_release_list_child, parent, false));
        }

        @Override
        protected void bindItem(BindingViewHolder holder, String item, int position) {
            RecyclerItemReleaseListChildBinding binding = (RecyclerItemReleaseListChildBinding) holder.getBinding();
            // Each cell is centre-cropped to its view, with a placeholder while loading.
            Glide.with(binding.ivPicture.getContext()).load(item).centerCrop()
                    .placeholder(R.drawable.drawable_place_holder).into(binding.ivPicture);
        }
    }
}
