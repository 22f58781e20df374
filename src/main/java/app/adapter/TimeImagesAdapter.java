/*
 * Lists image groups, each row showing a group title above a nested grid of that group's images.
 * Every bind gives the grid a new ImageGridAdapter. All grids share the one item click listener
 * passed in, which can tell image cells from the camera tile by the cell's tag. Only the first
 * group can show the camera tile, and only when showAddButton is true.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.TimeImagesBean;
import com.ky.medical.reference.common.widget.view.MyImagesGridView;

import java.util.List;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

//image grid group adapter
public class TimeImagesAdapter extends BaseAdapter {

    public List<TimeImagesBean> timeImages;

    public Context context;

    public ImageLoader imageLoader = ImageLoader.getInstance();

    public LayoutInflater inflater;

    public DisplayImageOptions displayOptions;

    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * The three-argument constructor sets this to true.
     */
    public boolean showAddButton = true;

    public TimeImagesAdapter(List<TimeImagesBean> timeImages, Context context, AdapterView.OnItemClickListener itemClickListener, boolean showAddButton) {
        this.timeImages = timeImages;
        this.context = context;
        inflater = LayoutInflater.from(context);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory()
                .cacheOnDisc().build();
        this.itemClickListener = itemClickListener;
        this.showAddButton = showAddButton;
    }

    public TimeImagesAdapter(List<TimeImagesBean> timeImages, Context context, AdapterView.OnItemClickListener itemClickListener) {
        this(timeImages, context, itemClickListener, true);
    }

    @Override
    public TimeImagesBean getItem(int position) {
        return timeImages.get(position);
    }

    @Override
    public int getCount() {
        return timeImages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_images_list_item, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        MyImagesGridView gridView = (MyImagesGridView) convertView.findViewById(R.id.gridview);
        // shortStr supplies the group's heading text.
        title.setText(timeImages.get(position).shortStr());
        // A new adapter is built on every bind, so a recycled row never keeps the previous group's
        // images. With showAddButton true, position 0 gets the camera tile and positions 1 and
        // later do not.
        gridView.setAdapter(new ImageGridAdapter(timeImages.get(position), context, position == 0 && showAddButton));
        gridView.setOnItemClickListener(itemClickListener);
        return convertView;
    }
}
