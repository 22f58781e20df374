/*
 * Shows search results in a RecyclerView. Each row binds one result's name, with the current
 * keyword highlighted through StringUtils.highlightKeyword, plus its department label, and a tap
 * hands that result to the registered listener. Results and keyword arrive together through
 * setItemsWithKeyword, which redraws every row, so the highlight always matches the list it was
 * given with.
 */
package app.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import app.http2.StringUtils;

/**
 * 搜索页面
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first search; setItemsWithKeyword then
     * stores the caller's list itself rather than a copy.
     */
    private List<SearchRecommendBean.DataBean> items = new ArrayList<>();
    private OnSearchClickListener listener;
    private Context context;
    /**
     * Read at bind time by every row, so it must change together with items, which
     * setItemsWithKeyword does in one call before redrawing.
     */
    private String keyword;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int i) {
        SearchRecommendBean.DataBean bean = items.get(i);
        holder.titleView.setText(StringUtils.highlightKeyword(bean.getWiki_name(), keyword, context));
        // Adds the department suffix only when it appears nowhere in the name: "心内" becomes "心内科",
        // while "儿科" is shown as is.
        if (bean.getDept_name().contains("科"))
            holder.deptView.setText(bean.getDept_name());
        else holder.deptView.setText(bean.getDept_name() + "科");
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so setOnItemClickListener must have been
                // called before any row is tapped.
                listener.onItemClick(bean);
            }
        });
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
        return new SearchHolder(itemView);
    }

    public void setItemsWithKeyword(List<SearchRecommendBean.DataBean> items, String keyword) {
        this.items = items;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SearchHolder extends RecyclerView.ViewHolder {

        public TextView titleView, deptView;
        public LinearLayout container;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            deptView = itemView.findViewById(R.id.tv_dept);
            container = itemView.findViewById(R.id.layout);
        }
    }

    public interface OnSearchClickListener {
        void onItemClick(SearchRecommendBean.DataBean bean);
    }
}
