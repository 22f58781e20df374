/*
 * Backs a ListView of plain title strings and reuses row views through a TextView stored as each
 * row's tag. getItem returns the string itself, and the item id is its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.List;

public class SideTitleAdapter extends BaseAdapter {
    public Context context;
    public List<String> items;
    public LayoutInflater inflater;

    public SideTitleAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        TextView headlineView;

        if (view != null) {
            // The tag holds the TextView itself rather than a holder object; it is set when the
            // row is first inflated below.
            headlineView = (TextView) view.getTag();
        } else {
            // With a null parent the layout root's own layout params are dropped, and the ListView
            // applies default ones.
            view = inflater.inflate(R.layout.side_title_list_item, null);
            headlineView = (TextView) view.findViewById(R.id.side_title_list_title);
            view.setTag(headlineView);
        }
        headlineView.setText(items.get(position));

        return view;
    }
}
