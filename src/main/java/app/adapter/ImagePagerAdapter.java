/*
 * Pages through a list of images in a ViewPager, with one inflated page per ImageBean. Each page
 * loads its serverPath through Universal Image Loader and shows a spinner until the load completes
 * or fails. instantiateItem adds a page, and destroyItem removes it again and recycles its bitmap.
 * Because the page view itself is the key object, isViewFromObject is a plain equality check.
 * State save and restore are empty, so this adapter keeps nothing across recreation.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.ImageBean;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import androidx.viewpager.widget.PagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class ImagePagerAdapter extends PagerAdapter {

    public List<ImageBean> images;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Universal Image Loader has to be initialised with a configuration before displayImage runs.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions displayOptions;

    public ImagePagerAdapter(List<ImageBean> images, Context context) {
        this.images = images;
        this.context = context;
        this.inflater = LayoutInflater.from(context);   // 创建视图LayoutInflater
        // Images are cached on disk and decoded as RGB_565, which uses 2 bytes per pixel instead
        // of 4. A 1000×1000 image therefore takes about 2 MB rather than 4 MB. Each image fades in
        // over 300 ms.
        this.displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    // 页数
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void startUpdate(View container) {

    }

    // 创建指定位置的页面并加载图片
    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is added explicitly below, at index 0.
        View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);

        ImageView imageView = imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
        // The load runs asynchronously. The spinner is shown on start and hidden on both failure
        // and completion, so it does not stay visible once a result arrives.
        imageLoader.displayImage(images.get(position).serverPath, imageView, displayOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // 显示加载进度
                spinner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                spinner.setVisibility(View.GONE);
            }
        });

        ((ViewPager) view).addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }

    // 页面视图是否对应该对象
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as the key object, so comparing the view with it
        // is enough.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no adapter state.
        return null;
    }

    /**
     * 销毁给定容器的给定位置的视图，并从View Group中移除
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on instantiateItem having returned the page view as the key object.
        View view = (View) object;
        BitmapDrawable drawble = (BitmapDrawable) ((ImageView) view
                .findViewById(R.id.image)).getDrawable();
        // The drawable or its bitmap may be null, for example when a page is destroyed before its
        // image arrives. Recycling frees the pixel memory before the view is removed.
        if (drawble != null) {
            Bitmap bitmap = drawble.getBitmap();
            if (bitmap != null)
                bitmap.recycle();
        }
        ((ViewPager) container).removeView(view);
    }
}
