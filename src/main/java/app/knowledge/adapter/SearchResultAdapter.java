/*
 * RecyclerView adapter that shows one row per search result category. Each row has a "#"-prefixed
 * type header and a nested vertical list driven by KnowledgeResultAdapter, which receives the
 * category's list, the search keyword and the type. Both of the nested adapter's callbacks are
 * sent to one OnItemClickListener. updateResults sets the results and the keyword together, and
 * every bind passes that keyword down.
 */
package app.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeSearchResultBean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder> {

    public Context context;
    public List<KnowledgeSearchResultBean.DataBeanX> results = new ArrayList<>();
    public String keyword;
    public OnItemClickListener listener;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the row layout's own root layout parameters are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_knowledge,null);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        KnowledgeSearchResultBean.DataBeanX data = results.get(position);
        List<KnowledgeSearchResultBean.DataBeanX.ListBean> list = data.getList();
        final String type = data.getType();
        holder.titleView.setText("#" + data.getType());

        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row is rebuilt from the current category.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.resultList.setLayoutManager(manager);
        KnowledgeResultAdapter resultAdapter = new KnowledgeResultAdapter(context);
        holder.resultList.setAdapter(resultAdapter);
        resultAdapter.setData(list,keyword,type);
        resultAdapter.setListener(new KnowledgeResultAdapter.ResultActionListener() {
            @Override
            public void onWikiClick(int id, String title) {
                // The listener is called without a null check, so it must be set before rows can
                // be tapped.
                listener.onItemClick(id,title);
            }

            @Override
            public void onMoreClick(KnowledgeSearchResultBean.DataBeanX.ListBean item, String type) {
                // A "more" tap passes the item's wiki id with the category type in the title
                // argument.
                listener.onItemClick(item.getWiki_id(),type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Keeps the caller's list itself; the keyword is read at bind time, so both take effect
     * together after the notify.
     */
    public void updateResults(List<KnowledgeSearchResultBean.DataBeanX> data,String keyword){
        this.results = data;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public RecyclerView resultList;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_keshi);
            resultList = itemView.findViewById(R.id.rv_list);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int wikiId,String title);
    }

}
