/*
 * Lists the content text of diagnosis or treatment items as tappable titles, at most three rows,
 * and reports a tap to OnSonItemClickListener with the tapped item. setItems swaps in the list and
 * redraws it. setListener must come before any tap, since the click handler calls the listener
 * directly.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultSonAdapter extends RecyclerView.Adapter<KnowledgeSearchResultSonAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setItems is called.
     */
    public List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> items = new ArrayList<>();
    public Context context;
    public OnSonItemClickListener listener;


    public KnowledgeSearchResultSonAdapter(Context context) {

        this.context = context;
    }

    public void setItems(List<KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean> items) {
        // Stored by reference; it must not be null, as getItemCount calls size on it.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnSonItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Caps rows at three: five items show the first three, two items show both.
        return items.size() > 3 ? 3 : items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position stays below the capped count, so only the first three items are ever read.
        final KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean item = items.get(position);
        holder.tvTitle.setText(item.getContent());
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured at bind time, so the tap reports the item the row showed.
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_entry, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSonItemClickListener {
        void onItemClick(KnowledgeSearchResultBean.DataBeanX.ListBean.DataBean.IntroBean item);
    }
}
