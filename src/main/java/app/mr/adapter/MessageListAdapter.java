/*
 * Recycler adapter for the message list, built over one flat list of MessageSection entries that
 * mixes group headers and messages. Each entry's viewType picks either a MessageGroupHeaderHolder
 * or a MessageItemHolder. Both holders read their data back through getSections() by position, so
 * the list held here is the one source they share. Clicks reach outside code through the
 * ItemClickListener set with setListener.
 */
package app.mr.adapter;

import android.content.Context;
import android.view.View;

import app.model2.Message2;

import binder.ItemBinder;

import java.io.Serializable;
import java.util.ArrayList;

import recycler.HeaderFooterAdapter;
import recycler.RecyclerHolder;

/**
 * 消息列表
 */
public class MessageListAdapter extends HeaderFooterAdapter {

    /**
     * These values have to match each MessageSection.viewType, because createViewHolder returns
     * null for any other value.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    private Context context;
    private ArrayList<MessageSection> sections;

    // click listener
    private ItemClickListener listener;

    /**
     * The boolean returned by onItemLongClick becomes the consumed result of the long press.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
        boolean onItemLongClick(int position);
    }

    /**
     * 列表项：分组头或消息
     */
    public static class MessageSection implements Serializable {
        /**
         * Header entries use title and count, while item entries use message.
         */
        public String title;
        public int count;
        public int viewType;
        public Message2 message;
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param header  分组头
     * @param footer  分组尾部
     */
    public MessageListAdapter(Context context, ArrayList<MessageSection> sections, View header, View footer) {
        super(header, footer);
        this.context = context;
        this.sections = sections;
    }

    @Override
    public ItemBinder<RecyclerHolder> createViewHolder(int viewType) {
        switch (viewType) {
            case MessageListAdapter.TYPE_HEADER:
                // 分组分隔条
                return new MessageGroupHeaderHolder(this.context, this);
            case MessageListAdapter.TYPE_ITEM:
                // 信息
                return new MessageItemHolder(this.context, this);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.sections == null ? 0 : this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this indexes the list directly, so the list must be non-null
        // whenever rows are requested.
        return this.sections.get(position).viewType;
    }

    public ArrayList<MessageSection> getSections() {
        return sections;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * This only swaps the list reference; the holders read the new list on their next bind.
     */
    public void setSections(ArrayList<MessageSection> sections) {
        this.sections = sections;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
