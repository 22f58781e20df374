/*
 * Lists antibacterial entries, with the type and category fixed at construction deciding which
 * field a row shows. Type 0 rows add an intro line built from the level; other types hide it. A
 * tap reports the name text and the entry's drugParentId, and entries with a usable drugParentId
 * are drawn in a distinct colour.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.AntibacterialEntry;
import app.reference.entry.SymbolMapper;
import com.ky.medical.reference.R;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    /**
     * Held by reference and never replaced; it must not be null, as getItemCount calls size
     * directly.
     */
    public List<AntibacterialEntry> items;
    public ItemClickListener listener;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Row mode: 1 shows name, 0 adds the level intro, and any other value shows bacteriaName or
     * drugName without the intro.
     */
    public int type;
    public String category;
    public SearchResultAdapter(Context context, List<AntibacterialEntry> items, int type, String category) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.category = category;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.antibacterial_item, null);
        return new SearchResultAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchResultAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The click reports the shown name and the drugParentId of whatever entry is at this index when
        // tapped.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.nameText.getText().toString(), items.get(position).drugParentId);
                }
            }
        });
        // Type 1 (category list) shows name; a drug's spectrum (category "药物") lists bacteria, any other
        // lists drugs. category must not be null.
        holder.nameText.setText(type == 1 ? items.get(position).name
                : category.equals("药物") ? items.get(position).bacteriaName : items.get(position).drugName);
        // Only type 0 shows the intro line: the level, a space, then its label from SymbolMapper.
        holder.introText.setText(type == 0 ? items.get(position).level + " " + SymbolMapper.toLabel(items.get(position).level) : "");
        // GONE also removes the intro's space, so rows that are not type 0 collapse to one line.
        holder.introText.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        // An id counts as present only when it is non-empty and not the literal text "null"; e.g.
        // "123" gets color4B7, while "" or "null" gets text_color. Both branches set a colour, so
        // a recycled row never keeps the previous one.
        if (!TextUtils.isEmpty(items.get(position).drugParentId) && !items.get(position).drugParentId.equals("null")) {
            holder.nameText.setTextColor(context.getResources().getColor(R.color.color4B7));
        } else {
            holder.nameText.setTextColor(context .getResources().getColor(R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        /**
         * s is the text shown in the row; uid is the drugParentId, which may be empty or "null".
         */
        public void onItemClick(String s, String uid);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView nameText;
        public TextView introText;
        public ViewHolder(View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.text_name);
            introText = (TextView) v.findViewById(R.id.text_introduction);
        }

    }
}
