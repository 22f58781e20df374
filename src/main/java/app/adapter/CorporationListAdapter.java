/*
 * Shows a list of key/value pairs in a ListView, one row per BaseKeyValueHolder, with the key as
 * the title and the value as the content. getView inflates a row only when no recycled view is
 * offered, and stores a CorporationViewHolder in the row's tag so that later binds skip the
 * findViewById lookups. Both texts come from getItem on the shared items list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.util.BaseKeyValueHolder;

import java.util.List;

public class CorporationListAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<BaseKeyValueHolder> items;
    public Context context;

    public CorporationListAdapter(List<BaseKeyValueHolder> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseKeyValueHolder getItem(int position) {
        // A null list behaves as empty: getItem yields null here and getCount yields 0, so the
        // list never asks for a row.
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CorporationViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.corporation_detail_list_item, null);
            holder = new CorporationViewHolder();
            holder.setTitle((TextView)convertView.findViewById(R.id.corporation_list_title));
            holder.setContent((TextView)convertView.findViewById(R.id.corporation_list_content));
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder stored below, so its views are reused
            // instead of looked up again.
            holder = (CorporationViewHolder)convertView.getTag();
        }
        holder.getTitle().setText(getItem(position).key);
        holder.getContent().setText(getItem(position).value);
        return convertView;
    }

    public class CorporationViewHolder {
        public TextView title;
        public TextView content;
        public TextView getContent() {
            return content;
        }
        public TextView getTitle() {
            return title;
        }
        public void setContent(TextView content) {
            this.content = content;
        }
        public void setTitle(TextView title) {
            this.title = title;
        }
    }
    
}
