/*
 * Builds and fills one message row with a date, an HTML-rendered title, an optional thumbnail and
 * a support counter. The constructor inflates the row layout and prepares the shared ImageLoader
 * with memory and disk caching. bind(position) reads the message from the adapter's section list,
 * and bindToggle routes row clicks and long presses to the adapter's ItemClickListener. Tapping
 * the counter runs a FetchTask for the message id. Its ResultCallback then updates the Message2
 * object and the counter view in place.
 */
package app.mr.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.messages.MessageParser;
import app.model2.Message2;
import app.task.FetchTask;

import binder.ItemBinder;

import callback.ResultCallback;

import cn.dorvebex.emrandroid.R;

import org.json.JSONObject;

import recycler.RecyclerHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 信息Item，包含标题、点赞数、发布时间、配图
 */
public class MessageItemHolder implements ItemBinder<RecyclerHolder> {

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private MessageListAdapter adapter;
    private RecyclerHolder holder;
    private Context context;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param adapter 适配器
     */
    public MessageItemHolder(Context context, MessageListAdapter adapter) {
        /* 保存上下文 */
        this.context = context;
        this.adapter = adapter;

        // 初始化图像加载对象
        imageLoader = ImageLoader.getInstance();
        // Empty URIs fall back to the default thumbnail. Loaded images are cached in memory and on
        // disk, so a row scrolled back into view can reload from cache.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.app_default_thumb)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // 绑定布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.mr_message_list_item, null);
        // The view is inflated without a parent, so the layout params are set here: full width and
        // wrapped height.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder = new RecyclerHolder(view);
    }

    /**
     * These static accessors let the anonymous listeners below read this holder's fields.
     */
    private static RecyclerHolder getViewHolder(MessageItemHolder itemHolder) {
        return itemHolder.holder;
    }

    private static MessageListAdapter getAdapter(MessageItemHolder itemHolder) {
        return itemHolder.adapter;
    }

    private static Context getContext(MessageItemHolder itemHolder) {
        return itemHolder.context;
    }

    @Override
    public void bindToggle() {
        // The adapter's listener is looked up when the click happens, so a listener set after
        // binding is still used.
        View layout = holder.findView(R.id.layout_item);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageListAdapter.ItemClickListener listener = getAdapter(MessageItemHolder.this).getListener();
                if (listener != null) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it follows the row's current place in the list.
                    listener.onItemClick(getViewHolder(MessageItemHolder.this).getItemPosition());
                }
            }
        });
        // long click event
        layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MessageListAdapter.ItemClickListener listener = getAdapter(MessageItemHolder.this).getListener();
                if (listener != null) {
                    return listener.onItemLongClick(getViewHolder(MessageItemHolder.this).getItemPosition());
                }
                // Without a listener the long press is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    public void bind(int position) {
        // find views
        final MessageListAdapter.MessageSection section = adapter.getSections().get(position);
        final Message2 message = section.message;
        final TextView tvSupport = holder.findTypedView(R.id.tv_support, TextView.class);
        TextView tvTime = holder.findTypedView(R.id.tv_time, TextView.class);
        // The title is later passed through MessageParser.formatTrademark and parsed with
        // Html.fromHtml, so any markup in it renders as styling rather than as literal tags.
        TextView title = holder.findTypedView(R.id.tv_title, TextView.class);
        ImageView ivThumb = holder.findTypedView(R.id.iv_thumb, ImageView.class);

        // only show the time when it is a 10-character date
        if (message.createdAt.length() == 10) {
            tvTime.setText(message.createdAt);
        } else {
            // The text is cleared so no earlier message's date stays visible if this holder is
            // bound again.
            tvTime.setText("");
        }

        // set title text
        title.setText(Html.fromHtml(MessageParser.formatTrademark(message.title)));

        // set thumb
        if (!TextUtils.isEmpty(message.mobileThumbDynamic)) {
            // A thumbnail appears only for a non-empty URL. Otherwise the image view is set to
            // GONE and takes no space in the row.
            imageLoader.displayImage(message.mobileThumbDynamic, ivThumb, imageOptions);
            ivThumb.setVisibility(View.VISIBLE);
        } else {
            ivThumb.setVisibility(View.GONE);
        }

        /* callback */
        final ResultCallback callback = new ResultCallback() {
            // Runs when FetchTask reports a result. It marks the message as supported and raises
            // its count on the shared Message2 object, so a later bind of the same message shows
            // the supported state.
            @Override
            public void onResult(JSONObject object) {
                // set message support data
                message.isSupport = 1;
                // For example, a count of 12 becomes 13, and the counter then shows 13 with the
                // highlighted icon and primary color.
                message.supportCount++;
                Toast.makeText(getContext(MessageItemHolder.this), R.string.mr_tip_support_success, Toast.LENGTH_SHORT).show();
                tvSupport.setText("" + message.supportCount);
                tvSupport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_s, 0, 0, 0);
                tvSupport.setTextColor(getContext(MessageItemHolder.this).getResources().getColor(R.color.colorPrimary));
            }
        };

        // 点赞按钮状态
        tvSupport.setText(String.valueOf(message.supportCount));
        // An isSupport value of 1 means the message is already supported: the icon is highlighted
        // and the counter is disabled so it can't be tapped again. Any other value restores the
        // plain look and re-enables the counter, which a reused row needs.
        if (message.isSupport == 1) {
            tvSupport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_s, 0, 0, 0);
            tvSupport.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            tvSupport.setEnabled(false);
        } else {
            tvSupport.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mr_ic_support_n, 0, 0, 0);
            tvSupport.setTextColor(this.context.getResources().getColor(R.color.text_hint_color));
            tvSupport.setEnabled(true);
        }
        //点赞
        tvSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* fetch task */
                FetchTask task = new FetchTask(getContext(MessageItemHolder.this), message.id, tvSupport, callback);
                // Each tap starts a new FetchTask with the message id, the counter view and the
                // callback above.
                task.execute();
            }
        });
    }

    @Override
    public RecyclerHolder getHolder() {
        return holder;
    }
}
