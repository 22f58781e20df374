/*
 * Lists drug manufacturers by display name in a ListView. When showFooter is set, one extra row
 * inflated from a footer layout follows the last manufacturer. getItemId and getView recognise the
 * footer by its being the last position. getItemId returns -2 for it, so getItem maps the footer
 * to null instead of indexing past the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.db.bean.expand.DrugCorporation;

import java.util.List;

/**
 * 药品厂家列表适配器，可在末尾显示页脚
 */
public class DrugCorporationAdapter extends BaseAdapter {

    /**
     * Toggling this changes both getCount and what the last row is, so the owning list has to be
     * refreshed before the change shows.
     */
    public boolean showFooter;
    public Context context;
    public List<DrugCorporation> corporations;
    public LayoutInflater inflater;

    public DrugCorporationAdapter(Context context, List<DrugCorporation> corporations) {
        this.context = context;
        this.corporations = corporations;
        this.inflater = LayoutInflater.from(context);
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getCount() {
        // With a null list the count stays 0 even when showFooter is true, so no footer appears.
        int count = 0;
        if (corporations != null) {
            count = corporations.size();
            if (showFooter) count++;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Example: 3 corporations with the footer shown give a count of 4; position 3 maps to id
        // -2 and yields null, while positions 0 to 2 return corporations.
        int realPosition = (int) getItemId(position);
        return realPosition < 0 || realPosition >= corporations.size() ? null : corporations.get(realPosition);
    }

    @Override
    public long getItemId(int position) {
        // 页脚项的 id 为 -2
        return (showFooter && position == getCount() - 1) ? -2 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView;
        if (showFooter && position == getCount() - 1) {
            contentView = (LinearLayout) inflater.inflate(R.layout.list_footer, null);
        } else {
            TextView nameView = null;
            if (convertView != null) {
                nameView = (TextView) convertView.getTag();
            }
            // A missing tag forces a fresh name row to be inflated. This happens when the offered
            // convertView is a footer view, which never gets a tag.
            if (nameView == null) {
                convertView = inflater.inflate(R.layout.corporation_list_item, null);
                nameView = (TextView) convertView
                        .findViewById(R.id.s_corporation_list_item_name);
                convertView.setTag(nameView);
            }
            contentView = convertView;
            DrugCorporation corporation = (DrugCorporation) getItem(position);
            nameView.setText(corporation.getShowName());
        }
        return contentView;
    }
}
