/*
 * Shows a list of comments with avatar, nick, time, content and a reply button, plus a delete
 * button on the current user's own comments. Reply and delete are wired per row. A reply either
 * prefills a dialog shared by all rows or, with no login, posts message 0 to the handler. A delete
 * runs a task whose success callback removes the comment and refreshes the list. setImageLoader
 * and setCurrentUserId are called after construction; they decide how avatars load and which rows
 * offer delete.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.Comment;
import com.ky.medical.reference.common.task.CmsCommentDelTask;
import com.ky.medical.reference.common.task.OnTaskSuccessListener;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.CircleBitmapDisplayer;

import java.util.ArrayList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CommentAdapter extends BaseAdapter {

    //current user Id
    public long currentUserId;

    /**
     * The list is read and changed in place: getCount treats null as empty, and a successful
     * delete removes entries from it.
     */
    public ArrayList<Comment> comments;

    /**
     * Stays null until setImageLoader is called, and getView uses it for every comment that has a
     * thumb.
     */
    public ImageLoader imageLoader;

    public DisplayImageOptions displayOptions;

    public Context context;

    public LayoutInflater inflater;

    public OnReplyListener replyListener;


    public InputMethodManager inputMethodManager;

    /**
     * The dialog, edit text and title view are shared by all rows, and each reply click overwrites
     * their content.
     */
    public Dialog replyDialog;

    public EditText replyEditText;

    public TextView replyTitleView;

    /**
     * Receives message 0 when reply is tapped without a login.
     */
    public Handler handler;

    public CommentAdapter(Context context, InputMethodManager inputMethodManager,
                          Dialog replyDialog, EditText replyEditText, TextView replyTitleView, ArrayList<Comment> comments,
                          Handler handler, OnReplyListener replyListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.inputMethodManager = inputMethodManager;
        this.comments = comments;
        this.replyListener = replyListener;
        this.replyDialog = replyDialog;
        this.replyEditText = replyEditText;
        this.replyTitleView = replyTitleView;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads comments from the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommentViewHolder vHolder = null;
        // The row is inflated against the parent with attachToRoot false, so it gets the parent's
        // layout params without being added to it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.horizon_comment_list_item, parent, false);

            vHolder = new CommentViewHolder();
            CommentViewHolder.setAvatarView(vHolder, (ImageView) convertView.findViewById(R.id.iv_user_avatar));
            CommentViewHolder.setContentView(vHolder, (TextView) convertView.findViewById(R.id.tv_content));
            CommentViewHolder.setNickView(vHolder, (TextView) convertView.findViewById(R.id.tv_user_nick));
            CommentViewHolder.setTimeView(vHolder, (TextView) convertView.findViewById(R.id.tv_time));
            CommentViewHolder.setReplyView(vHolder, (TextView) convertView.findViewById(R.id.tv_reply));
            CommentViewHolder.setDeleteView(vHolder, (TextView) convertView.findViewById(R.id.tv_del));

            convertView.setTag(vHolder);
        } else {
            vHolder = (CommentViewHolder) convertView.getTag();
        }

        final Comment comment = comments.get(position);

        View.OnClickListener birthListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        };

        CommentViewHolder.getContentView(vHolder).setText(comment.content);
        String nick = comment.username;
        // An empty username shows a fixed placeholder nick.
        if (TextUtils.isEmpty(nick)) {
            nick = "匿名";
        } else {
            CommentViewHolder.getAvatarView(vHolder).setOnClickListener(birthListener);
            CommentViewHolder.getNickView(vHolder).setOnClickListener(birthListener);
        }
        CommentViewHolder.getNickView(vHolder).setText(nick);
        CommentViewHolder.getTimeView(vHolder).setText(comment.date_create);
        String thumbPath = comment.thumb;
        // The avatar URL cuts the thumb path after its last underscore and appends "small", so
        // "u/12_big" becomes "u/12_small". With no underscore, lastIndexOf gives -1, the cut is at
        // 0, and the whole path becomes "small".
        if (!TextUtils.isEmpty(thumbPath)) {
            thumbPath = thumbPath.substring(0, thumbPath.lastIndexOf("_") + 1) + "small";
            imageLoader.displayImage(thumbPath, CommentViewHolder.getAvatarView(vHolder), displayOptions);
        } else {
            // The default is set explicitly because a recycled row may still show another
            // comment's avatar.
            CommentViewHolder.getAvatarView(vHolder).setImageResource(R.drawable.default_user_avatar_small);
        }

        CommentViewHolder.getReplyView(vHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the title and text are prefilled with the reply prefix and the
                // comment's username, and the cursor is placed after that text so typing continues
                // it.
                if (UserUtils.hasLogin()) {
                    replyTitleView.setText("回复");
                    String content = "回复" + comment.username + ":";
                    replyEditText.setText(content);
                    replyEditText.requestFocus();
                    replyEditText.setSelection(content.length());
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    replyDialog.show();
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        });

        final TextView deleteView = CommentViewHolder.getDeleteView(vHolder);
        // A new listener is built on each bind and captures this row's comment, so the remove
        // targets that object even if the row is recycled before the task finishes.
        OnTaskSuccessListener onDeleted = new OnTaskSuccessListener() {

            @Override
            public void onTaskSuccessListener() {
                // Removes this row's comment from the list, then redraws the list.
                comments.remove(comment);
                notifyDataSetChanged();
            }
        };


        // Ownership is decided by comparing user ids; currentUserId is 0 until setCurrentUserId is
        // called.
        if (comment.userid == currentUserId) {

            CommentViewHolder.getDeleteView(vHolder).setVisibility(View.VISIBLE);
            // The content listener is cleared because a recycled row may still carry the reply
            // listener set for someone else's comment.
            CommentViewHolder.getContentView(vHolder).setOnClickListener(null);
            CommentViewHolder.getDeleteView(vHolder).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap starts a new task, passing it the delete view, the comment id and
                    // the success callback.
                    CmsCommentDelTask cmsCommentDelTask = new CmsCommentDelTask(context, deleteView, comment.commentid, onDeleted);
                    cmsCommentDelTask.execute();
                }
            });
        } else {

            CommentViewHolder.getDeleteView(vHolder).setVisibility(View.GONE);
            // On other users' comments, tapping the content hands the comment to the reply
            // listener given at construction.
            CommentViewHolder.getContentView(vHolder).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    replyListener.onReply(comment);
                }
            });
        }

        return convertView;
    }

    /**
     * Static accessors wrap the public fields, and getView uses them to fill and read the cached
     * child views.
     */
    public static class CommentViewHolder {
        public ImageView avatarView;

        public TextView contentView;

        public TextView nickView;

        public TextView timeView;

        public TextView replyView;

        public TextView deleteView;

        public static ImageView getAvatarView(CommentViewHolder holder) {
            return holder.avatarView;
        }

        public static TextView getContentView(CommentViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getDeleteView(CommentViewHolder holder) {
            return holder.deleteView;
        }

        public static TextView getReplyView(CommentViewHolder holder) {
            return holder.replyView;
        }

        public static TextView getTimeView(CommentViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getNickView(CommentViewHolder holder) {
            return holder.nickView;
        }

        public static void setAvatarView(CommentViewHolder holder, ImageView avatarView) {
            holder.avatarView = avatarView;
        }

        public static void setContentView(CommentViewHolder holder, TextView contentView) {
            holder.contentView = contentView;
        }

        public static void setDeleteView(CommentViewHolder holder, TextView deleteView) {
            holder.deleteView = deleteView;
        }

        public static void setReplyView(CommentViewHolder holder, TextView replyView) {
            holder.replyView = replyView;
        }

        public static void setTimeView(CommentViewHolder holder, TextView timeView) {
            holder.timeView = timeView;
        }

        public static void setNickView(CommentViewHolder holder, TextView nickView) {
            holder.nickView = nickView;
        }
    }

    /**
     * Receives the comment whose content was tapped on a row the current user does not own.
     */
    public interface OnReplyListener {
        public void onReply(Comment comment);
    }


    /**
     * Swaps only the list reference and does not call notifyDataSetChanged.
     */
    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    /**
     * Also builds the display options: the default small avatar for an empty URI, memory and disk
     * caching, and a circular displayer.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_user_avatar_small)
                .showImageForEmptyUri(R.drawable.default_user_avatar_small).cacheInMemory(true).cacheOnDisc(true)
                .displayer(new CircleBitmapDisplayer()).build();
    }


    /**
     * Compared against each comment's userid during binding, so rows already drawn change only on
     * their next bind.
     */
    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }
}
