/*
 * Implements the picker's image-loading hooks by handing each address to Glide. Previews load at
 * their natural size, while folder covers and grid cells are decoded at 160 by 160, cropped to
 * fill, with a placeholder.
 */
package com.dorvenix.gxzg.module.comment.release.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvenix.gxzg.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * How the picture picker loads pictures: through Glide, grid thumbnails at 160 x 160.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override fixes the decoded size at 160x160 px whatever the view's size, which keeps many
        // thumbnails small in memory.
        Glide.with(context).load(url).override(160, 160).centerCrop()
                .placeholder(R.drawable.drawable_place_holder).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(160, 160).centerCrop()
                .placeholder(R.drawable.drawable_place_holder).into(imageView);
    }
}
