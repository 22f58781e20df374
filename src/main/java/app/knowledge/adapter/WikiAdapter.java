/*
 * Shows a row of wiki categories, each with a name and an icon, and highlights the one whose id
 * equals the stored selectedId with a filled background, white text and a selected icon. Position
 * 0 always uses bundled "all" icons. Other positions load the bean's icon path, appended to a
 * fixed base URL, through Glide. setItems and setSelectedId both redraw every row, and a tap
 * reports the row's position and bean to the listener.
 */
package app.knowledge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.bean.KnowledgeWikeBean;

import java.util.ArrayList;
import java.util.List;

public class WikiAdapter extends RecyclerView.Adapter<WikiAdapter.WikiHolder> {

    private List<KnowledgeWikeBean.DataBean> items = new ArrayList<>();
    private OnWikiClickListener listener;
    private Context context;
    /**
     * Compared with each bean's id, not its position, so every row whose id matches is
     * highlighted; it stays 0 until setItems or setSelectedId sets it.
     */
    private int selectedId;

    public WikiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull WikiHolder holder, @SuppressLint("RecyclerView") int position) {
        KnowledgeWikeBean.DataBean bean = items.get(position);
        holder.name.setText(bean.getName());
        if (position == 0)
            Glide.with(context).load(R.mipmap.ic_knowledge_all_unsel).into(holder.icon);
        else
            Glide.with(context).load("https://icons.example" + bean.getIcon()).into(holder.icon);
        // Longer names get a smaller text size: a five-character name is drawn at 10, and a
        // four-character one at 12.
        if (bean.getName().length() > 4) holder.name.setTextSize(10);
        else holder.name.setTextSize(12);
        if (selectedId == bean.getId()) {
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_fill_4b7_8dp));
            holder.name.setTextColor(context.getResources().getColor(R.color.white));
            // Position 0 takes the bundled selected icon and never the bean's icon_selected path.
            if (position == 0)
                Glide.with(context).load(R.mipmap.ic_knowledge_all_sel).into(holder.icon);
            else
                Glide.with(context).load("https://icons.example" + bean.getIcon_selected()).into(holder.icon);
        } else {
            holder.background.setBackground(context.getResources().getDrawable(R.drawable.bg_f8f8_8dp));
            holder.name.setTextColor(context.getResources().getColor(R.color.color222));
            if (position == 0)
                Glide.with(context).load(R.mipmap.ic_knowledge_all_unsel).into(holder.icon);
            else
                Glide.with(context).load("https://icons.example" + bean.getIcon()).into(holder.icon);
        }
        // Captures the position given at bind time. Each setter here calls notifyDataSetChanged,
        // so rows are rebound and recapture their current position after every update.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so setOnItemClickListener must have been
                // called before any item is tapped.
                listener.onItemClick(position, bean);
            }
        });
    }

    @NonNull
    @Override
    public WikiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_knowledge_wiki, null);
        return new WikiHolder(itemView);
    }

    /**
     * Changes only the highlight, yet still redraws every row so the old and new selected rows
     * both update.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the selection before one notifyDataSetChanged, so the first drawing
     * already shows the right highlight.
     */
    public void setItems(List<KnowledgeWikeBean.DataBean> items, int selectedId) {
        this.items = items;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnWikiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class WikiHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public LinearLayout container;
        public LinearLayout background;

        public WikiHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            icon = itemView.findViewById(R.id.image);
            container = itemView.findViewById(R.id.layout);
            // container takes the taps, while background carries the selected or unselected
            // drawable.
            background = itemView.findViewById(R.id.layout_bg);
        }
    }

    public interface OnWikiClickListener {
        void onItemClick(int position, KnowledgeWikeBean.DataBean bean);
    }
}
