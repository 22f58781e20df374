/*
 * Shows hot search keywords as tappable text rows. Tapping a row reports the keyword and its id to
 * the registered HotWordClickListener. setData swaps in a new list and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HotListBean;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * 热词列表
 */
public class HotWordAdapter extends RecyclerView.Adapter<HotWordAdapter.HotWordViewHolder> {

    public interface HotWordClickListener {
        void onHotWordClick(String keyword, int id);
    }

    /**
     * Starts empty, so nothing is drawn until setData is called.
     */
    public List<HotListBean.DataListBean.HotBean> hotWords = new ArrayList<>();
    public HotWordClickListener hotWordListener;
    public Context context;

    public HotWordAdapter(Context context) {
        this.context = context;
    }

    public void setListener(HotWordClickListener listener) {
        this.hotWordListener = listener;
    }

    @NonNull
    @Override
    public HotWordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent is null, the layout root's own width and height attributes are
        // dropped and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_list, null);
        return new HotWordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotWordViewHolder holder, int position) {
        final HotListBean.DataListBean.HotBean hotWord = hotWords.get(position);
        holder.keywordView.setText(hotWord.getKeyword());
        // The listener is read at click time, so setListener must be called before the user taps a
        // row.
        holder.keywordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotWordListener.onHotWordClick(hotWord.getKeyword(), hotWord.getId());
            }
        });
    }

    /**
     * The parameter is a raw List, so elements are cast to HotBean only when onBindViewHolder
     * reads them. A list of another type fails at bind time, not here.
     */
    public void setData(List hotWords) {
        this.hotWords = hotWords;
        notifyDataSetChanged();
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {
        public TextView keywordView;

        public HotWordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.keywordView = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return hotWords.size();
    }
}
