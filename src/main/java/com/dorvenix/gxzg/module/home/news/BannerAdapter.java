/*
 * Loads banner images through Glide on behalf of the banner library, which calls displayImage for
 * each banner item. Each AdEntity item starts a Glide request for its pic URL with a placeholder,
 * an error image and a crop plus rounded-corner transform.
 */
package com.dorvenix.gxzg.module.home.news;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.repository.model.AdEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * Glide-backed image loader for the banner. Only AdEntity items are loaded. Any other item type
 * leaves the ImageView as it was.
 */
public class BannerAdapter extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof AdEntity) {
            // The nested options crop to the view and round the corners with a radius of 12. They
            // decode as RGB_565 and bypass Glide's memory cache, so a redisplayed banner is not
            // served from memory.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.ic_error)
                    .placeholder(R.drawable.drawable_place_holder)
                    .apply(new RequestOptions()
                            .optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(12)))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .skipMemoryCache(true)
                    );
            // The request is tied to the given context's lifecycle and replaces whatever the
            // ImageView showed before.
            Glide.with(context)
                    .load(((AdEntity) path).getPic())
                    .apply(options)
                    .into(imageView);
        }
    }

}
