/*
 * Loads banner images with Glide, accepting either a banner bean, whose picture address is used,
 * or a plain string address.
 */
package com.dorvenix.gxzg.module.home;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BannerEntity;
import com.youth.banner.loader.ImageLoader;

public class GlideBannerAdapter extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof BannerEntity.BannerBean.Adv10Bean) {
            BannerEntity.BannerBean.Adv10Bean bean = (BannerEntity.BannerBean.Adv10Bean) path;
            // RGB_565 takes 2 bytes per pixel against 4 for ARGB_8888. The memory cache is
            // skipped, and this path sets no placeholder or error image.
            Glide.with(context).load(bean.getPic()).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true)).into(imageView);
        }
        // Path objects of any other type load nothing and leave the view as it was.
        if (path instanceof String) {
            RequestOptions options = new RequestOptions().error(R.drawable.ic_error).placeholder(R.drawable.drawable_place_holder).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true));
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
