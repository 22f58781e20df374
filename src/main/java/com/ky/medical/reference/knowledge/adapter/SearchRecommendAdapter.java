/*
 * Lists recommended wiki entries for a search. Each row shows the entry name, passed with the
 * current keyword through StringUtils.highlightKeyword, and its department name. setData replaces
 * the list and keyword together and redraws all rows. A tap on a row passes that row's bean to the
 * RecommendItemClickListener set through setClickListener.
 */
package com.ky.medical.reference.knowledge.adapter;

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
import com.ky.medical.reference.knowledge.bean.SearchRecommendBean;

import app.http2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchRecommendAdapter extends RecyclerView.Adapter<SearchRecommendAdapter.ViewHolder> {

    public Context context;
    public List<SearchRecommendBean.DataBean> dataList = new ArrayList<>();
    /**
     * Kept beside dataList so every row's title is built from the same keyword the list was
     * fetched for.
     */
    public String keyword;

    public SearchRecommendAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list without copying it. It must not be null, because getItemCount calls
     * size() on it.
     */
    public void setData(List<SearchRecommendBean.DataBean> dataList, String keyword) {
        this.dataList = dataList;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_dept)
        public TextView tvDept;
        @BindView(R.id.layout)
        public LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchRecommendBean.DataBean bean = dataList.get(position);
        // The helper's result is set directly as the title text, so whatever spans it returns are
        // kept.
        holder.tvTitle.setText(StringUtils.highlightKeyword(bean.getWiki_name(), keyword, context));
        // Appends 科 only when the name lacks it: 外 becomes 外科, while 外科 stays as it is.
        // getDept_name must not return null here.
        if (bean.getDept_name().contains("科")) {
            holder.tvDept.setText(bean.getDept_name());
        } else {
            holder.tvDept.setText(bean.getDept_name() + "科");
        }

        // The bean is captured at bind time. clickListener is read only on a tap and must be set
        // by then.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout, item_search, serves every row whatever the viewType.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setClickListener(RecommendItemClickListener listener) {
        this.clickListener = listener;
    }

    public RecommendItemClickListener clickListener;

    public interface RecommendItemClickListener {
        public void onItemClick(SearchRecommendBean.DataBean dataBean);
    }

}
