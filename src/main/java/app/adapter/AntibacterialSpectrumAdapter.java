/*
 * Shows a list of category groups, each as a title row that expands into an embedded ListView of
 * child entries when the group is checked. Taps leave through SpectrumClickListener: a title tap
 * reports the adapter position, and a child tap reports that child's name. Whether a group is
 * expanded lives only in each CategoryNode's checked flag. The adapter reads that flag but never
 * changes it, so the caller must update it and then call setGroups or a notify method before the
 * row redraws.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceUtils;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.CategoryNode;

import com.ky.medical.reference.R;

import java.util.List;

public class AntibacterialSpectrumAdapter extends RecyclerView.Adapter<AntibacterialSpectrumAdapter.SpectrumTitleViewHolder> {

    private Context context;
    private List<CategoryNode> groups;
    private SpectrumClickListener listener;
    private LayoutInflater inflater;
    private String categoryName;

    public AntibacterialSpectrumAdapter(Context context, List<CategoryNode> groups, String categoryName, SpectrumClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.categoryName = categoryName;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull SpectrumTitleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final CategoryNode group = groups.get(position);

        // The divider is first hidden and then shown again for every row except the first, so a
        // recycled holder that last sat at position 0 never keeps the wrong state.
        holder.lineView.setVisibility(View.GONE);
        if (position != 0) {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        holder.classNameView.setText(group.getName());
        // The click captures the position at bind time and calls listener with no null check, so a
        // listener must be set before any title is tapped.
        holder.classNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupClick(position);
            }
        });
        if (group.isChecked()) {
            holder.listView.setVisibility(View.VISIBLE);
            // A new TextItemAdapter is built on every bind of an expanded group. The height is
            // then set from the children through DeviceUtils, after setAdapter, so the helper
            // measures the new children.
            TextItemAdapter adapter = new TextItemAdapter(context, group.getChildren());
            holder.listView.setAdapter(adapter);
            DeviceUtils.setListViewHeightBasedOnChildren(holder.listView);
            holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Every child must be an AntibacterialEntry; its shown name is the title. The category passed is the one
                    // given to the constructor, not the group's own name.
                    listener.onChildClick(group.getChildren().get(i).bacteriaName, categoryName);
                }
            });
        } else {
            // A collapsed group only hides the ListView; any adapter set on a recycled holder
            // earlier stays attached.
            holder.listView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SpectrumTitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it, so RecyclerView adds the
        // row itself and layout params come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.antibacterial_spectrum_title, viewGroup, false);
        return new SpectrumTitleViewHolder(view);
    }

    public class SpectrumTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameView;
        public View lineView;
        public ListView listView;

        public SpectrumTitleViewHolder(View itemView) {
            super(itemView);
            classNameView = (TextView) itemView.findViewById(R.id.tv_class_name);
            lineView = itemView.findViewById(R.id.line);
            listView = (ListView) itemView.findViewById(R.id.list_view);
        }
    }

    public void setListener(SpectrumClickListener listener) {
        this.listener = listener;
    }

    public void setGroups(List<CategoryNode> groups) {
        // Keeps the given list reference and redraws every row. This is also how a changed checked
        // flag becomes visible.
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * onGroupClick receives the adapter position of the tapped title row.
     */
    public interface SpectrumClickListener {
        void onGroupClick(int position);

        void onChildClick(String title, String category);
    }

    @Override
    public int getItemCount() {
        // groups must be non-null; a null list throws here.
        return groups.size();
    }
}
