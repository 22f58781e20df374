/*
 * Binds an advert into a banner item by naming the item layout and loading the advert image into
 * that layout's image view.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ky.medical.reference.R;
import com.ky.medical.reference.promotion.Ad;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class AdBannerBinder implements ItemBinder<Ad> {
    @Override
    public int getLayoutId() {
        return R.layout.item_banner_view;
    }

    @Override
    public void bindView(@NonNull Context context, @NonNull View view, @NonNull Ad data, int position, int total) {
        // Clips the bitmap to corners with a radius of 20 pixels, and as a bitmap transform it
        // takes the place of Glide's default transformations.
        RequestOptions transform = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(view)
                .load(data.getAdImg())
                .apply(transform)
                .into((ImageView) view.findViewById(R.id.img_ad));
    }
}
