/*
 * Shows department entries as selectable chips: each row's name is drawn white on one background
 * when the entry's isSelect is true, and dark on another otherwise. A tap on the row hands the
 * entry to OnWikiItemClickListener. The adapter only draws the selection and never changes it, so
 * the listener's owner must update the flags and trigger a redraw, for example through setItems.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeDesignatedDepartmentBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchWikiAdapter extends RecyclerView.Adapter<KnowledgeSearchWikiAdapter.ViewHolder> {
    public List<KnowledgeDesignatedDepartmentBean> items = new ArrayList<>();
    public Context context;
    public OnWikiItemClickListener listener;

    public KnowledgeSearchWikiAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<KnowledgeDesignatedDepartmentBean> items) {
        // Replaces the list by reference and redraws every row, which is how a changed selection
        // becomes visible.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    public void setListener(OnWikiItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final KnowledgeDesignatedDepartmentBean item = items.get(position);
        holder.tvTitle.setText(item.getName());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous row's selected look.
        if (item.isSelect()) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_4b7_4dp));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color222));
            holder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_f6f6_4dp));
        }
        // The whole row layout takes the click, not just the title text.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero entries gives an empty list; the list must not be null.
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription_more, null);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_item)
        public LinearLayout layoutItem;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnWikiItemClickListener {
        void onItemClick(KnowledgeDesignatedDepartmentBean item);
    }
}
