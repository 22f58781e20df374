/*
 * Shows a list of wiki categories as rows, each with a name and an icon, and highlights the row
 * whose id equals selectedId. Callers pass in the list and selected id through setData, or change
 * only the selection through setSelectedId. Either call redraws every row. A tap on a row goes to
 * the WikiItemClickListener given to setClickListener, along with the row's position and item.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeWikiAdapter extends RecyclerView.Adapter<KnowledgeWikiAdapter.ViewHolder> {

    public Context context;
    public List<KnowledgeWikeBean.DataBean> dataList = new ArrayList<>();
    /**
     * Compared with each item's getId() while binding. A value that matches no item leaves every
     * row in the unselected style.
     */
    public int selectedId;

    public KnowledgeWikiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws all rows, because both the old and the new selected row must change style.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy. It must not be null, since getItemCount
     * calls size() on it.
     */
    public void setData(List<KnowledgeWikeBean.DataBean> dataList, int selectedId) {
        this.dataList = dataList;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.layout)
        public LinearLayout layout;
        @BindView(R.id.layout_bg)
        public LinearLayout layoutBg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KnowledgeWikeBean.DataBean item = dataList.get(position);
        holder.tvName.setText(item.getName());

        // Row 0 always takes its icons from bundled resources. Every other row loads its icon from
        // a fixed base URL followed by the item's icon path.
        if (position == 0) {
            Glide.with(context).load(R.mipmap.ic_knowledge_all_unsel).into(holder.image);
        } else {
            Glide.with(context).load("https://knowledge.example" + item.getIcon()).into(holder.image);
        }
        // Names longer than four characters drop to 10sp so they fit. A five-character name gets
        // 10 and a four-character one gets 12. setTextSize with one argument is in scaled pixels.
        if (item.getName().length() > 4) {
            holder.tvName.setTextSize(10);
        } else {
            holder.tvName.setTextSize(12);
        }

        // Selected rows get the filled background, white text and the selected icon. Other rows
        // get the light background, the color222 text and the plain icon. Both branches set every
        // property because a recycled holder keeps whatever the previous row left on it.
        if (selectedId == item.getId()) {
            holder.layoutBg.setBackground(context.getResources().getDrawable(R.drawable.bg_fill_4b7_8dp));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.white));
            if (position == 0) {
                Glide.with(context).load(R.mipmap.ic_knowledge_all_sel).into(holder.image);
            } else {
                Glide.with(context).load("https://knowledge.example" + item.getIcon_selected()).into(holder.image);
            }
        } else {
            holder.layoutBg.setBackground(context.getResources().getDrawable(R.drawable.bg_f8f8_8dp));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color222));
            if (position == 0) {
                Glide.with(context).load(R.mipmap.ic_knowledge_all_unsel).into(holder.image);
            } else {
                Glide.with(context).load("https://knowledge.example" + item.getIcon()).into(holder.image);
            }
        }

        // The listener captures position and item as they were at bind time, which the
        // SuppressLint above permits. clickListener is read only when a tap happens, so it must be
        // set before the first tap.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same item_knowledge_wiki layout.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_wiki, null);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setClickListener(WikiItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Null until setClickListener is called.
     */
    public WikiItemClickListener clickListener;

    public interface WikiItemClickListener {
        public void onItemClick(int position, KnowledgeWikeBean.DataBean dataBean);
    }

}
