package app.mr.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.messages.MessageParser;
import app.model2.ChatSession;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

import java.util.ArrayList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * List of chat sessions. A null list reads as empty. setImageLoader must be called before any row
 * with an avatar is bound.
 */
public class QaSessionAdapter extends BaseAdapter {

    private ArrayList<ChatSession> sessions;
    private LayoutInflater inflater;
    private Context context;

    /* fetchers */
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    public QaSessionAdapter(Context context, ArrayList<ChatSession> sessions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
    }

    /**
     * 设置数据
     *
     * @param sessions 消息会话
     */
    public void setSessions(ArrayList<ChatSession> sessions) {
        this.sessions = sessions;
    }

    /**
     * The same default avatar is used for both placeholder options.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        // 初始化 ImageLoader Options
        this.imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_user_avatar_middle)
                .showImageForEmptyUri(R.drawable.default_user_avatar_middle)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return sessions == null ? 0 : sessions.size();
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
        // A recycled view without a holder tag is discarded and a fresh row is inflated.
        SessionViewHolder holder = null;
        if (null != convertView)
            holder = (SessionViewHolder) convertView.getTag();
        if (null == holder) {
            convertView = this.inflater.inflate(R.layout.mr_qa_session_list_item, parent, false);
            holder = new SessionViewHolder();
            SessionViewHolder.setAvatar(holder, (CircleImageView) convertView.findViewById(R.id.iv_user_avatar));
            SessionViewHolder.setNick(holder, (TextView) convertView.findViewById(R.id.tv_user_nick));
            SessionViewHolder.setCompany(holder, (TextView) convertView.findViewById(R.id.tv_company));
            SessionViewHolder.setContent(holder, (TextView) convertView.findViewById(R.id.tv_content));
            SessionViewHolder.setDate(holder, (TextView) convertView.findViewById(R.id.tv_date_active));
            SessionViewHolder.setNewMsgCount(holder, (TextView) convertView.findViewById(R.id.tv_new_msg_cnt));
            SessionViewHolder.setNewMsgLayout(holder, (FrameLayout) convertView.findViewById(R.id.layout_new_msg_cnt));
            convertView.setTag(holder);
        }

        // 获取本条消息会话
        ChatSession session = this.sessions.get(position);
        // lastMessageContent must be non-null. Newlines are removed so the preview stays on one
        // line, e.g. "a\nb" shows "ab".
        String content = session.lastMessageContent;
        content = content.replaceAll("\n", "");
        SessionViewHolder.getContent(holder).setText(content);
        SessionViewHolder.getDate(holder).setText(session.sendDate);

        // 未读消息数显示
        if (session.oneSessionUnread > 0) {
            SessionViewHolder.getNewMsgCount(holder).setText(String.valueOf(session.oneSessionUnread));
            SessionViewHolder.getNewMsgLayout(holder).setVisibility(View.VISIBLE);
        } else {
            SessionViewHolder.getNewMsgLayout(holder).setVisibility(View.GONE);
        }

        // 如果用户信息有数据
        if (session.doctor.managerName != null) {
            // 绑定用户昵称
            SessionViewHolder.getNick(holder).setText(session.doctor.managerName);
            // 调整产品名格式
            String company = MessageParser.formatTrademark(session.doctor.nameCn).replaceAll("<sup>", "").replaceAll("</sup>", "");
            SessionViewHolder.getCompany(holder).setText(company);
            // 图像加载
            String avatar = session.doctor.emrAvatar;
            if (!TextUtils.isEmpty(avatar)) {
                imageLoader.displayImage(avatar, SessionViewHolder.getAvatar(holder), imageOptions);
            } else {
                imageLoader.cancelDisplayTask(SessionViewHolder.getAvatar(holder));
                SessionViewHolder.getAvatar(holder).setImageResource(R.drawable.default_user_avatar_middle);
            }
        }
        return convertView;
    }

    /**
     * Caches the views of one session row so recycled rows skip the lookups.
     */
    private static class SessionViewHolder {

        private CircleImageView avatar;

        private FrameLayout newMsgLayout;

        private TextView nick;
        private TextView company;
        private TextView content;
        private TextView date;
        private TextView newMsgCount;

        static CircleImageView getAvatar(SessionViewHolder holder) {
            return holder.avatar;
        }

        static FrameLayout getNewMsgLayout(SessionViewHolder holder) {
            return holder.newMsgLayout;
        }

        static TextView getCompany(SessionViewHolder holder) {
            return holder.company;
        }

        static TextView getContent(SessionViewHolder holder) {
            return holder.content;
        }

        static TextView getDate(SessionViewHolder holder) {
            return holder.date;
        }

        static TextView getNewMsgCount(SessionViewHolder holder) {
            return holder.newMsgCount;
        }

        static TextView getNick(SessionViewHolder holder) {
            return holder.nick;
        }

        static void setAvatar(SessionViewHolder holder, CircleImageView avatar) {
            holder.avatar = avatar;
        }

        static void setNewMsgLayout(SessionViewHolder holder, FrameLayout typeLayout) {
            holder.newMsgLayout = typeLayout;
        }

        static void setCompany(SessionViewHolder holder, TextView company) {
            holder.company = company;
        }

        static void setContent(SessionViewHolder holder, TextView content) {
            holder.content = content;
        }

        static void setDate(SessionViewHolder holder, TextView date) {
            holder.date = date;
        }

        static void setNewMsgCount(SessionViewHolder holder, TextView newMsgCount) {
            holder.newMsgCount = newMsgCount;
        }

        static void setNick(SessionViewHolder holder, TextView nick) {
            holder.nick = nick;
        }
    }
}
