/*
 * Feeds an expandable list whose groups are keyed as mine, focus or recommend, each holding Doctor
 * rows. setGroups and setImageLoader need to be called before rows are drawn, because the view
 * methods index groups directly and load non-empty avatars through the loader. Child rows show a
 * name, company, last message, unread badge and avatar. In the recommend group, a follow icon
 * starts a FollowTask that calls ApiClient.followMr with the user token read at construction. A
 * gocertify reply opens a certification dialog held in the dialog field, and a successful follow
 * opens the doctor's home screen.
 */
package app.mr.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.config.StatEvents;
import app.messages.MessageDialogUtils;
import app.model2.Doctor;
import app.model2.Message2;
import app.util.AppPrefs;

import api.ApiClient;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity;
import cn.dorvebex.emrandroid.mr.activity.MrAccountHomeActivity;
import cn.dorvebex.emrandroid.widget.CircleImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.json.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MrGroupListAdapter extends BaseExpandableListAdapter {

    /**
     * The key picks the group icon and decides whether the follow icon appears. items may be null,
     * which counts as zero children.
     */
    public static class GroupItem {
        public static final String GROUP_MINE = "mr_group_mine";
        public static final String GROUP_FOCUS = "mr_group_focus";
        public static final String GROUP_RECOMMEND = "mr_group_recommend";
        public String key;
        public String title;
        public ArrayList<Doctor> items;
    }

    private Activity activity;
    private ArrayList<GroupItem> groups;
    private LayoutInflater inflater;

    /**
     * Read once in the constructor from the user_token preference, defaulting to an empty string,
     * so later changes to that preference are not seen here.
     */
    private String userToken;

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    /**
     * Implicit intent action used to open the certification screen.
     */
    private static String certifyAction = "user_certify";

    private boolean selectMode;

    /**
     * Starts as the dialog passed to the constructor. showCertifyDialog replaces it with the
     * dialog it builds, and that dialog's buttons dismiss whatever this field then holds.
     */
    private Dialog dialog;

    public MrGroupListAdapter(Activity activity, Dialog activityDialog) {
        this.activity = activity;
        SharedPreferences userPrefs = AppPrefs.userPrefs;
        this.userToken = userPrefs.getString("user_token", "");
        inflater = LayoutInflater.from(activity);
        this.dialog = activityDialog;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when no groups or no items are set. An out-of-range index still throws from
        // ArrayList.get.
        if (groups == null)
            return null;
        GroupItem group = groups.get(groupPosition);
        if (group.items == null)
            return null;
        return group.items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        // A fresh row is inflated and its views are cached in a ChildViewHolder on the row's tag.
        // A recycled row reuses the holder stored on its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mr_list_item, parent, false);
            childViewHolder = new ChildViewHolder();
            ChildViewHolder.setAvatar(childViewHolder, (CircleImageView) convertView.findViewById(R.id.iv_user_avatar));
            ChildViewHolder.setNick(childViewHolder, (TextView) convertView.findViewById(R.id.tv_user_nick));
            ChildViewHolder.setCompany(childViewHolder, (TextView) convertView.findViewById(R.id.tv_company));
            ChildViewHolder.setFollowIcon(childViewHolder, (ImageView) convertView.findViewById(R.id.iv_follow_add));
            ChildViewHolder.setUnreadLayout(childViewHolder, (FrameLayout) convertView.findViewById(R.id.layout_unread_count));
            ChildViewHolder.setUnreadCount(childViewHolder, (TextView) convertView.findViewById(R.id.tv_unread_count));
            ChildViewHolder.setDivider(childViewHolder, convertView.findViewById(R.id.divider));
            ChildViewHolder.setLastDate(childViewHolder, (TextView) convertView.findViewById(R.id.tv_last_message_date));
            ChildViewHolder.setLastTitle(childViewHolder, (TextView) convertView.findViewById(R.id.tv_last_message_title));
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // get current item
        GroupItem group = groups.get(groupPosition);
        // Unlike getChild, this needs both groups and the group's items to be non-null.
        final Doctor doctor = group.items.get(childPosition);
        ChildViewHolder.getNick(childViewHolder).setText(doctor.managerName);

        // adapt company string
        String company = doctor.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
        // The company text is nameCn with its <sup> and </sup> tags stripped. For example,
        // AB<sup>®</sup> becomes AB®.
        ChildViewHolder.getCompany(childViewHolder).setText(company);

        // set last message
        if (doctor.message != null) {
            // The click listener is set only when a message exists. When there is none, both views
            // are GONE, so a listener left from an earlier bind can't fire.
            ChildViewHolder.getLastDate(childViewHolder).setText(doctor.message.createdAt);
            ChildViewHolder.getLastTitle(childViewHolder).setText(doctor.message.title);
            ChildViewHolder.getLastDate(childViewHolder).setVisibility(View.VISIBLE);
            ChildViewHolder.getLastTitle(childViewHolder).setVisibility(View.VISIBLE);
            // set last message click
            ChildViewHolder.getLastTitle(childViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMessageDetail(doctor.message);
                }
            });
        } else {
            ChildViewHolder.getLastDate(childViewHolder).setVisibility(View.GONE);
            ChildViewHolder.getLastTitle(childViewHolder).setVisibility(View.GONE);
        }

        // The badge shows only for a positive count. Zero or a negative count hides it.
        if (doctor.unreadNum > 0) {
            ChildViewHolder.getUnreadCount(childViewHolder).setText(String.valueOf(doctor.unreadNum));
            ChildViewHolder.getUnreadLayout(childViewHolder).setVisibility(View.VISIBLE);
        } else {
            ChildViewHolder.getUnreadLayout(childViewHolder).setVisibility(View.GONE);
        }
        String avatar = doctor.emrAvatar;
        // An empty avatar starts no load and clears the image view.
        if (!TextUtils.isEmpty(avatar)) {
            // A non-empty avatar requires imageLoader to have been set through setImageLoader.
            imageLoader.displayImage(avatar, ChildViewHolder.getAvatar(childViewHolder), imageOptions);
        } else {
            // Cancelling stops a load started for the doctor this row showed before, which could
            // otherwise fill the view that is cleared next.
            if (imageLoader != null)
                imageLoader.cancelDisplayTask(ChildViewHolder.getAvatar(childViewHolder));
            ChildViewHolder.getAvatar(childViewHolder).setImageDrawable(null);
        }

        /* follow add click event */
        ChildViewHolder.getFollowIcon(childViewHolder).setTag(doctor);
        // The doctor stored on the icon's tag lets FollowTask check that the row still shows that
        // doctor. Only the recommend group shows the icon. Rebinding makes it visible and enabled
        // again, undoing any hidden or disabled state left by an earlier FollowTask.
        if (group.key.equals(GroupItem.GROUP_RECOMMEND)) {
            ChildViewHolder.getFollowIcon(childViewHolder).setVisibility(View.VISIBLE);
            ChildViewHolder.getFollowIcon(childViewHolder).setEnabled(true);
            final ImageView followIcon = ChildViewHolder.getFollowIcon(childViewHolder);
            ChildViewHolder.getFollowIcon(childViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts a new task. onPreExecute disables the icon before execute
                    // returns, so further taps are ignored until a failure or a rebind re-enables it.
                    new FollowTask(doctor, followIcon).execute();

                    // sa event
                    SensorsDataAPI.sharedInstance(activity).track("emr_emr_follow_click", null);
                }
            });
        } else {
            // In other groups the icon is hidden, so a listener left from an earlier bind can't be
            // tapped.
            ChildViewHolder.getFollowIcon(childViewHolder).setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups == null)
            return 0;
        // A group with null items counts as having zero children.
        GroupItem group = groups.get(groupPosition);
        if (group.items == null) {
            return 0;
        } else {
            return group.items.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (groups == null)
            return null;
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (groups == null)
            return 0;
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mr_group_list_item, parent, false);
        }
        // There is no null check on groups here, so it has to be set before groups are drawn.
        GroupItem group = groups.get(groupPosition);
        int groupSize;
        if (group.items == null) {
            groupSize = 0;
        } else {
            groupSize = group.items.size();
        }

        TextView text = (TextView) convertView.findViewById(R.id.tv_group_name);
        TextView count = (TextView) convertView.findViewById(R.id.tv_count);
        /* show data */
        text.setText(group.title);
        count.setText(String.valueOf(groupSize));

        // An unknown key leaves the value at 0, which sets no left icon.
        int drawableId = 0;
        int arrowId;
        if (group.key.equals(GroupItem.GROUP_MINE)) {
            drawableId = R.drawable.mr_ic_gorup_mine;
        } else if (group.key.equals(GroupItem.GROUP_FOCUS)) {
            drawableId = R.drawable.mr_ic_gorup_focus;
        } else if (group.key.equals(GroupItem.GROUP_RECOMMEND)) {
            drawableId = R.drawable.mr_ic_gorup_recommend;
        }

        // The arrow points up when the group is expanded and down when it is collapsed.
        if (isExpanded) {
            arrowId = R.drawable.group_up;
        } else {
            arrowId = R.drawable.group_down;
        }

        /* show group header */
        text.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        // The group icon goes to the left of the name, and the arrow to the right of the count.
        count.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowId, 0);
        return convertView;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // These options set no empty-URI image. getChildView clears the avatar itself when the URL
        // is empty.
        this.imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list's child click events fire for all rows.
        return true;
    }

    public void setGroups(ArrayList<GroupItem> group) {
        // This only stores the reference; no change notification is sent here.
        groups = group;
    }

    /**
     * Follows one doctor off the main thread. Any exception is stored in error and reported in
     * onPostExecute on the UI thread. While the view still shows this doctor, every failure path
     * re-enables it and success hides it; on success the doctor's home page opens.
     */
    private class FollowTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask orders these two calls, so
         * the UI thread sees the stored exception.
         */
        Exception error;
        Doctor item;
        /**
         * The userId sent in the request, copied from item at construction.
         */
        long itemId;
        /**
         * The follow icon. Its tag is compared with item before the icon is touched.
         */
        View view;

        public FollowTask(Doctor item, View view) {
            this.item = item;
            this.itemId = item.userId;
            this.view = view;
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Stays null when followMr throws; error is set instead.
            String jsonString = null;
            try {
                // request to add in mr list
                jsonString = ApiClient.followMr(userToken, itemId);
            } catch (Exception e) {
                error = e;
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            /* has error */
            if (error != null) {
                if (ownsView()) view.setEnabled(true);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            /* no error, deal with the response json */
            if (TextUtils.isEmpty(jsonString)) {
                if (ownsView()) view.setEnabled(true);
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // A body that isn't valid JSON lands in the catch below and gets the same
                // network-error toast.
                JSONObject json = new JSONObject(jsonString);
                // optBoolean yields false when success is missing, so a reply without that field
                // is handled as a failure.
                boolean successed = json.optBoolean("success");
                String msg = json.optString("msg");
                /* request error */
                if (!successed) {
                    // A gocertify reply gets the certification dialog instead of a toast. Any
                    // other failure shows msg, or the network-error text when msg is empty, since
                    // optString returns an empty string for a missing field.
                    if (msg.equals("gocertify")) {
                        // show certify dialog
                        showCertifyPrompt(MrGroupListAdapter.this);
                    } else {
                        Toast.makeText(activity, TextUtils.isEmpty(msg) ? "网络异常" : msg, Toast.LENGTH_SHORT).show();
                    }
                    if (ownsView()) view.setEnabled(true);
                    return;
                }
                // The icon is hidden only if the row still shows this doctor. The home screen
                // opens either way, with the doctor under the mr extra and request code 0.
                if (ownsView()) view.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", item);
                Intent intent = new Intent(getActivity(MrGroupListAdapter.this), MrAccountHomeActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 0);
            } catch (Exception e) {
                if (ownsView()) view.setEnabled(true);
                Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }

        // The row may have been rebound to another doctor while the request ran.
        private boolean ownsView() {
            // This is a reference comparison against the doctor set as the tag in getChildView.
            return view.getTag() == item;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts, so the icon is already
            // disabled before another tap can land.
            view.setEnabled(false);
        }
    }

    /**
     * Caches one child row's views on the row's tag, so a recycled row skips findViewById. All
     * access goes through the static getters and setters below.
     */
    private static class ChildViewHolder {

        private ImageView followIcon;
        private CircleImageView avatar;
        private TextView nick;
        private FrameLayout unreadLayout;
        private TextView unreadCount;
        private TextView company;
        private View divider;
        private TextView lastDate;
        private TextView lastTitle;

        static ImageView getFollowIcon(
                ChildViewHolder childViewHolder) {
            return childViewHolder.followIcon;
        }

        static CircleImageView getAvatar(
                ChildViewHolder childViewHolder) {
            return childViewHolder.avatar;
        }

        static FrameLayout getUnreadLayout(
                ChildViewHolder childViewHolder) {
            return childViewHolder.unreadLayout;
        }

        static TextView getCompany(
                ChildViewHolder childViewHolder) {
            return childViewHolder.company;
        }

        static TextView getLastDate(
                ChildViewHolder childViewHolder) {
            return childViewHolder.lastDate;
        }

        static TextView getLastTitle(
                ChildViewHolder childViewHolder) {
            return childViewHolder.lastTitle;
        }

        static TextView getUnreadCount(
                ChildViewHolder childViewHolder) {
            return childViewHolder.unreadCount;
        }

        static TextView getNick(
                ChildViewHolder childViewHolder) {
            return childViewHolder.nick;
        }

        static void setDivider(
                ChildViewHolder childViewHolder,
                View divider) {
            childViewHolder.divider = divider;
        }

        static void setFollowIcon(
                ChildViewHolder childViewHolder,
                ImageView followIcon) {
            childViewHolder.followIcon = followIcon;
        }

        static void setAvatar(
                ChildViewHolder childViewHolder,
                CircleImageView avatar) {
            childViewHolder.avatar = avatar;
        }

        static void setUnreadLayout(
                ChildViewHolder childViewHolder,
                FrameLayout unreadLayout) {
            childViewHolder.unreadLayout = unreadLayout;
        }

        static void setCompany(
                ChildViewHolder childViewHolder,
                TextView company) {
            childViewHolder.company = company;
        }

        static void setLastDate(
                ChildViewHolder childViewHolder,
                TextView lastDate) {
            childViewHolder.lastDate = lastDate;
        }

        static void setLastTitle(
                ChildViewHolder childViewHolder,
                TextView lastTitle) {
            childViewHolder.lastTitle = lastTitle;
        }

        static void setUnreadCount(
                ChildViewHolder childViewHolder,
                TextView unreadNewCount) {
            childViewHolder.unreadCount = unreadNewCount;
        }

        static void setNick(
                ChildViewHolder childViewHolder,
                TextView nick) {
            childViewHolder.nick = nick;
        }
    }

    private void openMessageDetail(Message2 msg) {
        // Opens MessageDetailActivity with the message passed as a Serializable under the data
        // extra.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", msg);
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void showCertifyDialog() {
        // The built dialog is stored in the dialog field before show() is called, so both buttons
        // dismiss this same dialog.
        this.dialog = MessageDialogUtils.showCertifyTipDialog(activity, "友情提醒",
                activity.getString(R.string.mr_tip_need_certify),
                activity.getString(R.string.mr_go_certify),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null)
                            dialog.dismiss();
                        // go certify
                        Intent intent = new Intent();
                        // The certification screen is reached through the implicit action in
                        // certifyAction rather than by naming a class.
                        intent.setAction(getCertifyAction());
                        getActivity(MrGroupListAdapter.this).startActivity(intent);

                        // sa event for go certify click
                        SensorsDataAPI.sharedInstance(activity).track(StatEvents.mrFollowMrGoCertify, null);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * These static accessors let the inner classes reach this adapter's members.
     */
    private static Activity getActivity(MrGroupListAdapter mrGroupListAdapter) {
        return mrGroupListAdapter.activity;
    }

    private static Dialog getDialog(MrGroupListAdapter mrGroupListAdapter) {
        return mrGroupListAdapter.dialog;
    }

    private static String getCertifyAction() {
        return certifyAction;
    }

    private static String getUserToken(MrGroupListAdapter mrGroupListAdapter) {
        return mrGroupListAdapter.userToken;
    }

    /**
     * Called from FollowTask when the reply asks for certification.
     */
    private static void showCertifyPrompt(MrGroupListAdapter mrGroupListAdapter) {
        mrGroupListAdapter.showCertifyDialog();
    }

    private static void openMessage(MrGroupListAdapter mrGroupListAdapter, Message2 message) {
        mrGroupListAdapter.openMessageDetail(message);
    }

}
