/*
 * Holds a list of Message2 items for a header-and-footer recycler adapter with one view type,
 * together with an ItemSelectionListener that callers set and read through the accessors.
 */
package app.mr.adapter;

import android.content.Context;
import android.view.View;

import app.model2.Message2;
import binder.HolderBinder;
import recycler.HeaderFooterAdapter;
import recycler.RecyclerHolder;

import java.util.ArrayList;

/**
 * 可设置条目选择监听的列表
 */
public class SelectableListAdapter extends HeaderFooterAdapter {

    public ItemSelectionListener listener;
    public Context context;
    public ArrayList<Message2> items;

    public SelectableListAdapter(Context context, ArrayList<Message2> items, View headerView, View footerView) {
        super(headerView, footerView);
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public HolderBinder<RecyclerHolder> createViewHolder(int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public ArrayList<Message2> getItems() {
        return items;
    }

    public ItemSelectionListener getListener() {
        return listener;
    }

    /**
     * Replaces the list by reference without any change notification.
     */
    public void setItems(ArrayList<Message2> items) {
        this.items = items;
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the owner decide for each position whether an item can be selected, and receive the
     * position of an item that is clicked.
     */
    public interface ItemSelectionListener {

        boolean isSelectable(int position);

        void onItemClick(int position);

    }


}
