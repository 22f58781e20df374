/*
 * Renders SubCategory sections, each with a title, a nested vertical RecyclerView of its
 * AntibacterialEntry items shown by SearchResultAdapter, and a divider. The displayMode and query
 * given at construction are passed to every inner adapter. A tap inside any inner list is
 * forwarded to a single OnSubItemClickListener. A section whose first item carries the fixed
 * category string hides its title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.AntibacterialEntry;
import app.reference.entry.SubCategory;
import app.http2.StringUtils;

import com.ky.medical.reference.R;

import java.util.List;

public class AntibacterialTitleAdapter extends RecyclerView.Adapter<AntibacterialTitleAdapter.AntibacterialTitleViewHolder> {

    private Context context;
    private List<SubCategory> groups;
    private int displayMode;
    private String query;
    private LayoutInflater inflater;
    private OnSubItemClickListener listener;

    public AntibacterialTitleAdapter(Context context, List<SubCategory> groups, int displayMode, String query) {
        this.context = context;
        this.groups = groups;
        this.displayMode = displayMode;
        this.query = query;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(AntibacterialTitleViewHolder holder, final int position) {
        final SubCategory group = groups.get(position);
        List<AntibacterialEntry> innerItems = group.items;
        // Only the first item's category decides whether the title shows, so each section needs at
        // least one item; an empty items list throws on get(0).
        if (StringUtils.isNotEmpty(innerItems.get(0).category) && groups.get(position).items.get(0).category.equals("病毒")) {
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // Ampersands are shown as the Chinese word for "and", so a name "A&B" is displayed as
        // "A和B".
        holder.titleView.setText(group.name.replace("&", "和"));
        // A fresh layout manager and inner adapter are created on every bind, so a recycled holder
        // never shows the previous section's items.
        holder.innerList.setLayoutManager(new LinearLayoutManager(context));
        SearchResultAdapter adapter = new SearchResultAdapter(context, group.items, displayMode, query);
        adapter.setListener(new SearchResultAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String title, String id) {
                // The outer listener is read at tap time, so setListener may be called after
                // binding. With no listener, the tap is dropped.
                if (listener != null) {
                    // Values pass straight through in the order (title, id), while the interface
                    // names its parameters (id, category).
                    listener.onSubItemClick(title, id);
                }
            }
        });
        holder.innerList.setAdapter(adapter);

        // The divider is hidden only under the last section. With 3 sections, rows 0 and 1 show it
        // and row 2 does not.
        holder.divider.setVisibility(position == groups.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public AntibacterialTitleViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // The row is inflated with no parent, so the XML layout attributes on the root are not
        // turned into layout params; RecyclerView supplies default ones.
        View view = inflater.inflate(R.layout.antibacterial_title_item, null);
        return new AntibacterialTitleViewHolder(view);
    }

    public void setGroups(List<SubCategory> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public static class AntibacterialTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView innerList;
        public View divider;

        public AntibacterialTitleViewHolder(View itemView) {
            super(itemView);
            innerList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            titleView = (TextView) itemView.findViewById(R.id.text_name);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public void setListener(OnSubItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubItemClickListener {
        void onSubItemClick(String id, String category);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
