/*
 * Static helper with one shared option set; the private constructor keeps it from being
 * instantiated.
 */
package com.dorvenix.gxzg.module.buy;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;

/**
 * Loads the pictures of the buy pages (products, adverts) with the app's placeholder and error
 * images.
 */
public final class BuyImages {
    /**
     * Built once and reused for every load, since the placeholder and error images are the same
     * for all pictures.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(R.drawable.drawable_place_holder)
            .error(R.drawable.ic_error);

    private BuyImages() {
    }

    public static void load(ImageView view, String url) {
        // A null or empty address skips the request; clearing first cancels any load still pending
        // on a recycled view, so an older picture cannot arrive later and replace the placeholder.
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.drawable_place_holder);
            return;
        }
        // Glide.with(view) ties the request to the view's lifecycle, and the shared options supply
        // the placeholder while loading and the error image on failure.
        Glide.with(view).load(url).apply(OPTIONS).into(view);
    }
}
