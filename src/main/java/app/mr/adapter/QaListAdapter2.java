/*
 * Binds a chat-style list of questions and answers to two row layouts. getItemViewType picks the
 * type, and getViewTypeCount of 2 makes the list recycle rows only within the same type. That lets
 * getView inflate a layout only when there is no recycled row. Avatars come from the row's author
 * for the user's own rows and from the doctor set through setDoctor for the others. They load only
 * after setImageLoader is called.
 */
package app.mr.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model2.Doctor;
import app.model2.QaItem;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

import java.util.ArrayList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Questions and answers between the user and one messenger. Rows written by the user (author id
 * equal to uid) use the send layout, the others the receive layout. A null list reads as empty.
 */
public class QaListAdapter2 extends BaseAdapter {

    /**
     * The list uses these as type indexes, so they must stay in 0..getViewTypeCount()-1.
     */
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;

    private ArrayList<QaItem> list;
    /**
     * Matched against each item's author.userId; items with a null author always take the receive
     * layout.
     */
    private final long uid;
    private Doctor doctor;
    private LayoutInflater inflater;

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public QaListAdapter2(Context context, ArrayList<QaItem> list, long uid) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.uid = uid;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setList(ArrayList<QaItem> list) {
        this.list = list;
    }

    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
    }

    /**
     * Until this is called, no avatar is requested. The default avatar shows while loading and for
     * an empty URI, and images are kept in memory and on disk.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar_middle)
                .showImageForEmptyUri(R.drawable.default_user_avatar_middle)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A send row always has a non-null author, which getView relies on when it reads
        // author.avatar.
        QaItem item = list.get(position);
        return item.author != null && item.author.userId == uid ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean send = getItemViewType(position) == TYPE_SEND;
        // A recycled row always comes from the same view type, so reusing it keeps the right
        // layout.
        if (convertView == null) {
            convertView = inflater.inflate(send ? R.layout.mr_qa_send_list_item : R.layout.mr_qa_receive_list_item, parent, false);
        }
        QaItem item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.qaContent);
        ((TextView) convertView.findViewById(R.id.tv_date_send)).setText(item.createdAt);
        // Receive rows have no avatar until setDoctor has been called.
        String avatar = send ? item.author.avatar : (doctor == null ? null : doctor.emrAvatar);
        // When either the loader or the URL is missing, the avatar view is left as it is.
        if (imageLoader != null && !TextUtils.isEmpty(avatar)) {
            imageLoader.displayImage(avatar, (CircleImageView) convertView.findViewById(R.id.iv_user_avatar), imageOptions);
        }
        return convertView;
    }
}
