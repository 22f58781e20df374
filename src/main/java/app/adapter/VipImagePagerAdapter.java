/*
 * Pages through a fixed list of image resources in a ViewPager, with one inflated ImageView layout
 * per page. Each page's view is both added to the container and used as its key, so destroyItem
 * can remove it directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ky.medical.reference.R;

import java.util.List;

public final class VipImagePagerAdapter extends PagerAdapter {

    @NonNull
    private final List<Integer> resIds;
    @NonNull
    private final LayoutInflater inflater;

    public VipImagePagerAdapter(@NonNull List<Integer> resIds, @NonNull LayoutInflater inflater) {
        super();

        this.resIds = resIds;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return resIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by the View that instantiateItem returns, so the match is a plain
        // equality check.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so that the container's layout parameters apply, then added
        // explicitly below, as ViewPager expects.
        View itemView = this.inflater.inflate(R.layout.item_vip_detail_img, container, false);
        ((ImageView) (itemView.findViewById(R.id.img))).setImageResource((this.resIds.get(position)).intValue());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
