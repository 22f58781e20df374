/*
 * Fills a grid with image thumbnails from an images source, loading each through the shared image
 * loader with memory and disk caching. When showCamera is set, the last cell becomes a camera tile
 * instead of an image.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.IImages;
import com.ky.medical.reference.bean.ImageBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

//Image Grid Adapter
public class ImageGridAdapter extends BaseAdapter {

    public IImages images;

    public Context context;

    public ImageLoader imageLoader = ImageLoader.getInstance();

    public LayoutInflater inflater;

    public DisplayImageOptions displayOptions;

    /**
     * When true, position count - 1 shows the camera tile rather than images.get(count - 1).
     */
    public boolean showCamera;

    public ImageGridAdapter(IImages images, Context context, boolean showCamera) {
        this.images = images;
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc().build();
        this.showCamera = showCamera;
    }

    @Override
    public ImageBean getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getCount() {
        return images.getCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells keep no holder, so the image view is looked up on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_images_list_item_item, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
        if (position == images.getCount() - 1 && showCamera) {
            // The pending load is cancelled because a recycled cell's earlier image request could
            // otherwise finish and cover the camera tile.
            imageLoader.cancelDisplayTask(imageView);
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.drawable.paizhao_menu_s);
            convertView.setTag(null);
        } else {
            imageLoader.displayImage(images.get(position).thumbPath3, imageView, displayOptions);
            // The ImageBean is stored as the tag so the shared click listener can read it from the
            // clicked view. The camera tile's tag is cleared above.
            convertView.setTag(images.get(position));
        }
        return convertView;
    }
}
