/*
 * Shows search results grouped by type. Each outer row prints the group's type with a leading '#'
 * and hosts a vertical nested list run by a KnowledgeSearchResultItemAdapter. setData replaces the
 * whole list and keyword and redraws every row. Title or content clicks in a nested list are
 * passed on as a (wiki id, name) pair to the one OnItemClickListener given to setListener.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSearchResultAdapter extends RecyclerView.Adapter<KnowledgeSearchResultAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData. setData stores the caller's list itself,
     * not a copy.
     */
    public List<KnowledgeSearchResultBean.DataBeanX> dataList = new ArrayList<>();
    public Context context;
    public OnItemClickListener listener;
    public String keyword;

    public KnowledgeSearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<KnowledgeSearchResultBean.DataBeanX> dataList, String keyword) {
        this.dataList = dataList;
        this.keyword = keyword;
        // The keyword reaches the nested adapters only when a row is bound, so every row is
        // redrawn here.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KnowledgeSearchResultBean.DataBeanX dataBean = dataList.get(position);
        List<KnowledgeSearchResultBean.DataBeanX.ListBean> list = dataBean.getList();
        String type = dataBean.getType();
        holder.tvKeshi.setText("#"+dataBean.getType());
        // Each bind builds a new layout manager and child adapter, so a recycled row never keeps
        // the previous group's items or listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rvList.setLayoutManager(layoutManager);
        KnowledgeSearchResultItemAdapter adapter = new KnowledgeSearchResultItemAdapter(context);
        holder.rvList.setAdapter(adapter);
        adapter.setData(list, keyword ,type);
        adapter.setListener(new KnowledgeSearchResultItemAdapter.OnItemActionListener() {
            @Override
            public void onTitleClick(KnowledgeSearchResultBean.DataBeanX.ListBean s, String clickName) {
                // Title clicks take the id from the clicked ListBean, while content clicks pass on
                // an id that the item adapter has already picked.
                listener.onItemClick(s.getWiki_id(),clickName);
            }

            @Override
            public void onContentClick(int wikiId, String clickName) {
                listener.onItemClick(wikiId,clickName);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge, null);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int id,String name);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_keshi)
        public TextView tvKeshi;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.layout)
        public RelativeLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
