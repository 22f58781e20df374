/*
 * Binds a list of Message2 feed entries into list rows, reusing inflated rows through the
 * FeedViewHolder kept in each row's tag. Each row shows the doctor's name, the date and the
 * company, a title with inline credit and draw icons in front, an avatar and an optional thumbnail
 * from the ImageLoader, and a support counter. setImageLoader must run before rows are bound,
 * because it also builds both option sets that getView uses. Taps on the user area or the avatar
 * open MrAccountHomeActivity, and a tap on the counter starts a FetchTask whose callback updates
 * the item and the counter.
 */
package app.mr.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.messages.CenteredImageSpan;
import app.model2.Message2;
import app.util.DeviceUtils;
import app.util.SnackbarUtils;
import app.task.FetchTask;
import callback.ResultCallback;
import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.mr.activity.MrAccountHomeActivity;
import cn.dorvebex.emrandroid.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;
import androidx.core.content.res.ResourcesCompat;

public class FeedAdapter extends BaseAdapter {

    //数据源
    public ArrayList<Message2> feeds;
    //activity
    public Activity activity;
    //ImageLoader
    public ImageLoader imageLoader;
    //LayoutInflater
    public LayoutInflater inflater;
    //来源标签
    public String sourceTag;

    //头像显示设置options
    public DisplayImageOptions avatarOptions;
    //预览图显示设置options
    public DisplayImageOptions thumbOptions;

    /**
     * Only the activity, inflater, list and source tag are stored here; the image loader and both
     * display options stay null until setImageLoader runs.
     */
    public FeedAdapter(Activity activity, ArrayList<Message2> feeds, int width, String sourceTag) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.feeds = feeds;
        this.sourceTag = sourceTag;
    }

    /**
     * Swaps the list by reference without notifying observers, so the caller must call
     * notifyDataSetChanged before rows show the new data.
     */
    public void setFeeds(ArrayList<Message2> feeds) {
        this.feeds = feeds;
    }

    /**
     * Both option sets show a bundled placeholder while loading and for an empty URI, and cache in
     * memory and on disk.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        //设置图片显示配置
        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar_small)
                .showImageForEmptyUri(R.drawable.default_user_avatar_small)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        thumbOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.app_default_thumb_480)
                .showImageForEmptyUri(R.drawable.app_default_thumb_480)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return this.feeds == null ? 0 : this.feeds.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its children looked up only when no recycled row is given, so
        // every view below must be reset for the current item, since a recycled row may still hold
        // another item's state.
        FeedViewHolder feedViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mr_feed_list_item, parent, false);
            feedViewHolder = new FeedViewHolder();
            feedViewHolder.userInfoLayout = (LinearLayout) convertView.findViewById(R.id.layout_user_info);
            feedViewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_user_avatar);
            feedViewHolder.newFlagView = (ImageView) convertView.findViewById(R.id.iv_new_flag);
            feedViewHolder.nickView = (TextView) convertView.findViewById(R.id.tv_user_nick);
            feedViewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            feedViewHolder.companyView = (TextView) convertView.findViewById(R.id.tv_company);
            feedViewHolder.thumbView = (ImageView) convertView.findViewById(R.id.iv_thumb);
            feedViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_feed_title);
            feedViewHolder.supportView = (TextView) convertView.findViewById(R.id.tv_support);
            //将ViewHolder放入tag中
            convertView.setTag(feedViewHolder);
        } else {
            feedViewHolder = (FeedViewHolder) convertView.getTag();
        }
        //获取当前项的数据
        final Message2 feed = this.feeds.get(position);

        // feed.doctor, its nameCn and feed.title are dereferenced without checks, so each must be
        // non-null.
        feedViewHolder.nickView.setText(feed.doctor.managerName);
        feedViewHolder.dateView.setText(feed.createdAt);

        //替换sup标签
        String company = feed.doctor.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
        // Sup tags in the company name and the title are removed as literal text, so
        // "A<sup>®</sup>" shows as "A®".
        feedViewHolder.companyView.setText(company);
        //文章标题
        String title = feed.title.replaceAll("<sup>", "").replaceAll("</sup>", "");

        //设置文章标题，将积分和金币标签直接添加至标题前
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The credit badge is shown only for unread items with positive credits: one space is
        // appended and covered by an image span, mr_icon_maili when creditTypeValue is 1 and
        // mr_icon_score otherwise.
        if(feed.credits > 0 && feed.isRead == 0) {
            //有积分或者金币
            CenteredImageSpan centeredImageSpan;
            if(feed.creditTypeValue == 1) {
                centeredImageSpan = new CenteredImageSpan(activity, R.drawable.mr_icon_maili);
            } else {
                centeredImageSpan = new CenteredImageSpan(activity, R.drawable.mr_icon_score);
            }
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(centeredImageSpan, spannableStringBuilder.length()-1, spannableStringBuilder.length(), 0);
            String creditNum = "+"+feed.credits;
            spannableStringBuilder.append(new SpannableString(creditNum));
            // The color and size spans start one character before the number so that they also
            // cover the icon placeholder; for credits 5 the builder is " +5", length 3, and the
            // spans run from 3 - 2 - 1 = 0 to 3.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.text_color_credit)), spannableStringBuilder.length()-creditNum.length()-1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DeviceUtils.dpToPx(activity, 13.0F)), spannableStringBuilder.length()-creditNum.length()-1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A slash separates the two badges only when both are shown; the draw icon is again an
        // image span over one appended space.
        if(feed.credits > 0 && feed.isRead == 0 && feed.listPackageFlag == 1) {
            spannableStringBuilder.append("/");
        }
        if(feed.listPackageFlag == 1) {
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(new CenteredImageSpan(activity, R.drawable.mr_icon_draw), spannableStringBuilder.length()-1, spannableStringBuilder.length(), 0);
        }
        // One space separates any badge from the title. For 5 unread credits plus the package flag
        // the text reads icon, "+5", "/", draw icon, space, title.
        if((feed.credits > 0 && feed.isRead == 0) || feed.listPackageFlag == 1) {
            spannableStringBuilder.append(" ");
        }
        spannableStringBuilder.append(title);
        feedViewHolder.titleView.setText(spannableStringBuilder);

        //设置头像
        String avatar = feed.doctor.emrAvatar;
        // displayImage is called without a null check, so a row with an avatar URL needs
        // setImageLoader to have run first.
        if(!TextUtils.isEmpty(avatar)) {
            //显示头像
            imageLoader.displayImage(avatar, feedViewHolder.avatarView, avatarOptions);
        } else {
            // Cancelling the pending load first stops a request started for this recycled view's
            // earlier item from replacing the default avatar.
            if (imageLoader != null) {
                imageLoader.cancelDisplayTask(feedViewHolder.avatarView);
            }
            feedViewHolder.avatarView.setImageResource(R.drawable.default_user_avatar_small);
        }
        // isNew wins over unread for the flag image; when neither applies the flag is made
        // INVISIBLE, so it keeps its space in the layout.
        if(feed.isNew == 1){
            feedViewHolder.newFlagView.setImageResource(R.drawable.mr_new_flag);
        } else if(feed.isRead == 0){
            feedViewHolder.newFlagView.setImageResource(R.drawable.mr_unread_flag);
        }
        if(feed.isNew == 1 || feed.isRead == 0) {
            feedViewHolder.newFlagView.setVisibility(View.VISIBLE);
        } else {
            feedViewHolder.newFlagView.setVisibility(View.INVISIBLE);
        }

        //显示预览图
        if(!TextUtils.isEmpty(feed.mobileThumbIndex)) {
            imageLoader.displayImage(feed.mobileThumbIndex, feedViewHolder.thumbView, thumbOptions);
            feedViewHolder.thumbView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the image and collapsing the view keeps an earlier item's thumbnail from
            // staying on a recycled row.
            feedViewHolder.thumbView.setImageResource(0);
            feedViewHolder.thumbView.setVisibility(View.GONE);
        }

        //进入账号主页
        feedViewHolder.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both click targets send the doctor as a Serializable under the key "mr" and
                // start the activity for a result with request code 1.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", feed.doctor);
                Intent intent = new Intent(activity, MrAccountHomeActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
            }
        });

        //进入账号主页
        feedViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", feed.doctor);
                Intent intent = new Intent(activity, MrAccountHomeActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
            }
        });

        //显示支持数和状态
        feedViewHolder.supportView.setText(String.valueOf(feed.supportCount));
        // A supported item disables the counter so its click listener cannot fire; other items
        // re-enable it, which matters for recycled rows.
        if(feed.isSupport == 1){
            //已支持
            feedViewHolder.supportView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_s, 0, 0, 0);
            feedViewHolder.supportView.setTextColor(activity.getResources().getColor(R.color.text_blue_color));
            feedViewHolder.supportView.setEnabled(false);
        } else {
            //未支持
            feedViewHolder.supportView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_n, 0, 0, 0);
            feedViewHolder.supportView.setTextColor(activity.getResources().getColor(R.color.text_hint_color));
            feedViewHolder.supportView.setEnabled(true);
        }

        // The callback changes the captured Message2 first, so a later rebind of this position
        // shows the supported state and the raised count, and then updates the captured view
        // directly.
        final TextView supportView = feedViewHolder.supportView;
        final ResultCallback supportCallback = new ResultCallback() {
            @Override
            public void onResult(JSONObject data) {
                feed.isSupport = 1;
                feed.supportCount++;
                SnackbarUtils.showInfo(activity, activity.getString(R.string.mr_tip_support_success));
                supportView.setText(String.valueOf(feed.supportCount));
                supportView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_s, 0, 0, 0);
                supportView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.text_blue_color, null));
            }
        };

        //支持事件
        feedViewHolder.supportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new FetchTask with the item id, the counter view and the
                // callback.
                new FetchTask(activity, feed.id, supportView, supportCallback).execute();
            }
        });

        return convertView;

    }

    /**
     * Caches a row's child views so they are looked up once per inflated row instead of on every
     * bind.
     */
    public static class FeedViewHolder {

        public LinearLayout userInfoLayout;
        public CircleImageView avatarView;
        public ImageView newFlagView;
        public TextView nickView;
        public TextView dateView;
        public TextView companyView;
        public ImageView thumbView;
        public TextView titleView;
        public TextView supportView;
    }

}
