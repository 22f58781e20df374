/*
 * Supplies Notice items to a header-and-footer recycler adapter with one view type, creating a
 * QaViewHolder for each row; the holder reads its Notice back through getItems, so the list held
 * here is the one the rows render.
 */
package app.mr.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.model2.Notice;
import binder.HolderBinder;
import recycler.HeaderFooterAdapter;
import recycler.RecyclerHolder;

/**
 * 问答列表
 */
public class QaListAdapter extends HeaderFooterAdapter {

    public Context context;
    public ArrayList<Notice> items;

    public QaListAdapter(Context context, ArrayList<Notice> items, View headerView, View footerView) {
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
        return new QaViewHolder(context, this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public ArrayList<Notice> getItems() {
        return items;
    }

    /**
     * Replaces the list by reference; holders made earlier read the new list through getItems on
     * their next bind.
     */
    public void setItems(ArrayList<Notice> items) {
        this.items = items;
    }
}
