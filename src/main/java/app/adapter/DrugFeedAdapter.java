/*
 * Binds a list of Message2 feed entries to list rows, showing a date, a decorated title, an
 * optional remote thumbnail and a support count. getView inflates a row only when no recycled one
 * is offered, caches its child views in a FeedViewHolder kept as the row's tag, and rebinds that
 * holder on every call. Thumbnails go through the ImageLoader and options that setImageLoader
 * installs, so setImageLoader must run before any row with a thumbnail URL is bound.
 */
package app.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.messages.CenteredImageSpan;
import app.model2.Message2;

import cn.dorvebex.emrandroid.R;

import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DrugFeedAdapter extends BaseAdapter {

    /**
     * Null until setImageLoader runs; getView dereferences it for every row whose mobileThumbIndex
     * is non-empty.
     */
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount treats null as an empty feed, but getView indexes it
     * directly.
     */
    public ArrayList<Message2> items;

    public DrugFeedAdapter(Activity activity, ArrayList<Message2> drugMessages) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        items = drugMessages;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int location) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FeedViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views looked up once; recycled rows reuse the holder from their tag and skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drug_feed_list_item, parent, false);
            holder = new FeedViewHolder();
            FeedViewHolder.setDate(holder, (TextView) convertView.findViewById(R.id.tv_date));
            FeedViewHolder.setCompany(holder, (TextView) convertView.findViewById(R.id.tv_company));
            FeedViewHolder.setThumb(holder, (ImageView) convertView.findViewById(R.id.iv_thumb));
            FeedViewHolder.setTitle(holder, (TextView) convertView.findViewById(R.id.tv_feed_title));
            FeedViewHolder.setSupport(holder, (TextView) convertView.findViewById(R.id.tv_support));

            // Without the tag, the else branch would read null on the first recycled row and fail
            // when binding.
            convertView.setTag(holder);
        } else {
            holder = (FeedViewHolder) convertView.getTag();
        }

        Message2 drugMessage = items.get(position);

        FeedViewHolder.getDate(holder).setText(drugMessage.createdAt);

        String drugMessageTitle = drugMessage.title;
        // Strips the sup tags but keeps the text between them, so "A<sup>2</sup>" becomes "A2".
        drugMessageTitle = drugMessageTitle.replaceAll("<sup>", "").replaceAll("</sup>", "");
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        // A leading slash is added only for package entries (listPackageFlag 1) that carry credits
        // and are unread.
        if (drugMessage.credits > 0 && drugMessage.isRead == 0 && drugMessage.listPackageFlag == 1) {
            spanBuilder.append("/");
        }
        if (drugMessage.listPackageFlag == 1) {
            spanBuilder.append(" ");
            // The appended space is a placeholder character; the CenteredImageSpan over its single
            // position, from length-1 to length, draws the icon in its place.
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(activity, R.drawable.mr_icon_draw);
            spanBuilder.setSpan(centeredImageSpan, spanBuilder.length() - 1, spanBuilder.length(), 0);
        }
        // A second space separates the icon from the title. Example: flag 1, credits 3, isRead 0,
        // title "A<sup>2</sup>" gives "/", icon, space, "A2"; with flag 0 the title stands alone.
        if (drugMessage.listPackageFlag == 1) {
            spanBuilder.append(" ");
        }
        spanBuilder.append(drugMessageTitle);

        FeedViewHolder.getTitle(holder).setText(spanBuilder);

        // Rows are recycled, so both branches set visibility and the empty branch clears the old
        // bitmap; otherwise a previous row's thumbnail could reappear.
        if (!TextUtils.isEmpty(drugMessage.mobileThumbIndex)) {
            imageLoader.displayImage(drugMessage.mobileThumbIndex, FeedViewHolder.getThumb(holder), displayOptions);
            FeedViewHolder.getThumb(holder).setVisibility(View.VISIBLE);
        } else {
            FeedViewHolder.getThumb(holder).setImageResource(0);
            FeedViewHolder.getThumb(holder).setVisibility(View.GONE);
        }

        FeedViewHolder.getSupport(holder).setText(String.valueOf(drugMessage.supportCount));

        return convertView;
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the list to redraw.
     */
    public void setItems(ArrayList<Message2> items) {
        this.items = items;
    }

    /**
     * Builds the display options once here rather than per row: the default thumbnail shows while
     * loading and when the URI is empty, and loaded images are cached in memory and on disk.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.app_default_thumb_480)
                .showImageForEmptyUri(R.drawable.app_default_thumb_480)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Holds one row's child views; its static accessors read and write the fields, and getView
     * fills it on inflate and reads it on every bind.
     */
    public static class FeedViewHolder {
        public TextView dateView;
        public TextView companyView;
        public ImageView thumbView;
        public TextView titleView;
        public TextView supportView;

        public static ImageView getThumb(FeedViewHolder holder) {
            return holder.thumbView;
        }

        public static TextView getDate(FeedViewHolder holder) {
            return holder.dateView;
        }

        public static TextView getSupport(FeedViewHolder holder) {
            return holder.supportView;
        }

        public static TextView getTitle(FeedViewHolder holder) {
            return holder.titleView;
        }

        public static void setThumb(FeedViewHolder holder, ImageView thumbView) {
            holder.thumbView = thumbView;
        }

        public static void setCompany(FeedViewHolder holder, TextView companyView) {
            holder.companyView = companyView;
        }

        public static void setDate(FeedViewHolder holder, TextView dateView) {
            holder.dateView = dateView;
        }

        public static void setSupport(FeedViewHolder holder, TextView supportView) {
            holder.supportView = supportView;
        }

        public static void setTitle(FeedViewHolder holder, TextView titleView) {
            holder.titleView = titleView;
        }
    }
}
