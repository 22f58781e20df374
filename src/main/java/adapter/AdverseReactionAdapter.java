/*
 * Feeds a ListView-style list from a list the caller supplies, one row per adverse-reaction item
 * showing its date and title. A row is inflated only when no recycled one is offered; otherwise
 * the recycled row is re-filled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

import app.model.AdverseReactionItem;

/**
 * Rows of the adverse-reaction warning list: date above title.
 */
public class AdverseReactionAdapter extends BaseAdapter {
    public Context context;
    public List<AdverseReactionItem> items;

    public AdverseReactionAdapter(Context context, List<AdverseReactionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView still index the list directly, so
        // they need a non-null list and a position below the count.
        return items == null ? 0 : items.size();
    }

    @Override
    public AdverseReactionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the parent's layout params;
            // the list view attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adverse_reaction_list_item, parent, false);
        }
        AdverseReactionItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.date)).setText(item.date);
        ((TextView) convertView.findViewById(R.id.title)).setText(item.title);
        return convertView;
    }
}
