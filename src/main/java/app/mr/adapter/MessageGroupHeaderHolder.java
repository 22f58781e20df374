/*
 * Builds and fills the row for a group header in the message list. The constructor inflates the
 * header layout once and wraps it in a RecyclerHolder. bind(position) then reads the
 * MessageSection at that position from the adapter's shared list and writes its title and count
 * into the row.
 */
package app.mr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import binder.ItemBinder;

import cn.dorvebex.emrandroid.R;

import recycler.RecyclerHolder;
import androidx.core.content.res.ResourcesCompat;

/**
 * 信息分组头
 */
public class MessageGroupHeaderHolder implements ItemBinder<RecyclerHolder> {

    private RecyclerHolder holder;
    private Context context;
    private MessageListAdapter adapter;

    public MessageGroupHeaderHolder(Context context, MessageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        View view = LayoutInflater.from(context).inflate(R.layout.mr_message_list_group_header, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.holder = new RecyclerHolder(view);
    }

    /**
     * Header rows take no clicks, so no listeners are attached here.
     */
    @Override
    public void bindToggle() {
    }

    @Override
    public void bind(int position) {
        MessageListAdapter.MessageSection section = adapter.getSections().get(position);
        TextView title = holder.findTypedView(R.id.tv_group_name, TextView.class);
        TextView count = holder.findTypedView(R.id.tv_group_item_count, TextView.class);
        title.setText(section.title);
        // A count of 5 is shown as （5条）, with full-width brackets around it.
        count.setText("（" + section.count + "条）");
        // Any title containing 未读 gets a red count, and every other title gets a blue one. Both
        // branches set a color, so a header bound again never keeps the color from its earlier
        // position.
        if (section.title.contains("未读")) {
            count.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.text_red_color, null));
        } else {
            count.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.text_blue_color, null));

        }
    }

    @Override
    public RecyclerHolder getHolder() {
        return this.holder;
    }
}
