/*
 * Binds catalogue entries into list rows that are grouped into sections. An entry whose new-tag
 * flag is 1 opens a section: its row shows the type name as a header, and the row just before it
 * shows a divider line. Rows are recycled through a holder stored as the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.CatalogueBean;

import java.util.List;

public class CatalogueAdapter extends BaseAdapter {

    public List<CatalogueBean> catalogues;

    public Context context;

    public LayoutInflater inflater;

    public CatalogueAdapter(Context context, List<CatalogueBean> catalogues) {
        this.context = context;
        this.catalogues = catalogues;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches the three child views, so findViewById runs only when a row is first
        // inflated.
        CatalogueViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (CatalogueViewHolder) convertView.getTag();
        } else {
            viewHolder = new CatalogueViewHolder();
            convertView = inflater.inflate(R.layout.catalogue_list_item, null);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder);
        }

        CatalogueBean catalogueBean = this.catalogues.get(position);
        // Both branches set visibility because a recycled row may still show the header of the
        // entry it last held.
        if (catalogueBean.getIsNewTag() == 1) {
            viewHolder.typeView.setVisibility(View.VISIBLE);
            viewHolder.typeView.setText(catalogueBean.getTypeName());
        } else {
            viewHolder.typeView.setVisibility(View.GONE);
        }
        // The divider shows on the last row of a section. With entries A(1), B(0), C(1), row B
        // gets the line because C opens a section. Row C is last, fails position + 1 < size, and
        // gets none.
        if (position + 1 < this.catalogues.size() && this.catalogues.get(position + 1).getIsNewTag() == 1) {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }
        viewHolder.titleView.setText(catalogueBean.getTitle());
        return convertView;
    }

    @Override
    public CatalogueBean getItem(int position) {
        return catalogues.get(position);
    }

    @Override
    public int getCount() {
        return catalogues.size();
    }

    public final class CatalogueViewHolder {
        public TextView typeView;
        public TextView titleView;
        public View lineView;
    }
}
