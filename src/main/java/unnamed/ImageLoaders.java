/*
 * Static Glide helpers that load a URL into an ImageView, one for plain pictures and one for round
 * avatars.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorvenix.gxzg.R;

/**
 * Binding adapters for pictures of list rows: Glide with the app's placeholder and error image.
 */
public class ImageLoaders {

    public static void load(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's host, and into(view) replaces any
        // earlier request on the same view, which matters for recycled rows.
        Glide.with(view)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.drawable_place_holder).error(R.drawable.ic_error))
                .into(view);
    }

    /** A round avatar, the default one when there is no picture. */
    public static void loadAvatar(ImageView view, String url) {
        // CenterCrop runs before CircleCrop, so the picture first fills a square and is then cut
        // round; the default avatar serves as both placeholder and error image.
        Glide.with(view)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())))
                .into(view);
    }
}
