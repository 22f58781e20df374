/*
 * Lists antibacterial entries by bacteriaName in a ListView-style widget, reusing rows through a
 * holder stored in each view's tag. Item ids come from the entries themselves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.reference.entry.AntibacterialEntry;
import com.ky.medical.reference.R;

import java.util.List;

public class TextItemAdapter extends BaseAdapter {
    public List<AntibacterialEntry> items;
    public Context context;
    public LayoutInflater inflater;

    @Override
    public AntibacterialEntry getItem(int position) {
        // Not null-guarded, so callers must stay below getCount.
        return items.get(position);
    }

    public TextItemAdapter(Context context, List<AntibacterialEntry> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the entry's id field rather than the position, so an id follows its entry if the
        // list order changes.
        return getItem(position).id;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with the parent for layout params but not attached, because the adapter
            // view adds the row itself.
            convertView = inflater.inflate(R.layout.antibacterial_spectrum_item, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.base_list_item_str);
            convertView.setTag(holder);
        }
        AntibacterialEntry e = getItem(position);
        // Every row shows the bacteria name, not drugName.
        holder.nameText.setText(e.bacteriaName);
        return convertView;
    }

    public class ViewHolder {
        public TextView nameText;
    }
}
