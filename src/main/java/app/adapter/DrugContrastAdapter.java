/*
 * Lists drug search results on a drug-comparison screen, one row per DrugSearchBean. Each row
 * shows the drug name, an optional company line and a single action button. addMode, fixed in the
 * constructor, decides whether that button is add or delete. When loadMoreEnabled is set, a "load
 * next" footer is added after the items. getCount, getItemId and getView all treat the last
 * position as that footer, which has id -2. Action taps log an analytics event for the current
 * mode and pass the row's item to the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.http2.StringUtils;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.List;

import analytics.AnalyticsTracker;

public class DrugContrastAdapter extends BaseAdapter {
    private static class ContrastViewHolder {
        private RelativeLayout rootLayout;

        private TextView nameView;
        private ImageView actionView;
        private TextView corporationView;
    }

    private Context context;
    private List<DrugSearchBean> items;
    private LayoutInflater inflater;
    private OnContrastActionListener listener;
    /**
     * Set once in the constructor. It decides which of the two buttons each row shows and whether
     * tapping the whole row also triggers the action.
     */
    private boolean addMode = true;

    /**
     * When true, getCount reports one extra row at the end, and that row is rendered as the
     * load-more footer.
     */
    private boolean loadMoreEnabled;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * Only swaps the list reference; the caller must call notifyDataSetChanged for the ListView to
     * show the new items.
     */
    public void setItems(List<DrugSearchBean> items) {
        this.items = items;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public interface OnContrastActionListener {
        public void onActionClick(DrugSearchBean item);
    }

    public DrugContrastAdapter(Context context, List<DrugSearchBean> items,
                               boolean addMode, OnContrastActionListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.addMode = addMode;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows and no footer. An empty list with load-more on gives exactly
        // one row, the footer.
        int ret = 0;
        if (items != null) {
            ret = items.size();
            if (loadMoreEnabled) {
                ret += 1;
            }
        }
        return ret;
    }

    @Override
    public Object getItem(int position) {
        // Goes through getItemId so the footer's id of -2 fails the range check and returns null;
        // with 3 items and load-more on, position 3 yields null.
        int pos = (int) getItemId(position);
        if (pos >= 0 && pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (loadMoreEnabled) {
            // The footer is always at the last position, count minus one; with 3 items that is
            // position 3.
            int count = getCount() - 1;
            if (position == count) {
                return -2;
            }
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (loadMoreEnabled) {
            int count = getCount() - 1;
            if (position == count) {
                // The footer is inflated anew on each call and gets no holder tag.
                convertView = inflater.inflate(R.layout.list_footer, null);
                TextView loadView = convertView.findViewById(R.id.tv_load_more);
                loadView.setText(R.string.load_next);
                return convertView;
            }
        }

        // A passed-in row is reused only if it carries a ContrastViewHolder tag; otherwise a fresh
        // item row is inflated and its views are cached in a new holder.
        ContrastViewHolder holder = convertView != null ? (ContrastViewHolder) convertView.getTag() : null;

        if (holder == null) {
            convertView = inflater.inflate(R.layout.drug_contrast_list_item, null);

            holder = new ContrastViewHolder();
            holder.nameView = convertView.findViewById(R.id.name);
            holder.rootLayout = convertView.findViewById(R.id.rl_layout);
            holder.corporationView = convertView.findViewById(R.id.corporation);

            convertView.setTag(holder);

            // In add mode the add button becomes the action and the delete button is hidden;
            // otherwise it is the reverse. Because addMode never changes after construction, a
            // cached row's choice stays valid whenever that row is reused.
            if (addMode) {
                holder.actionView = convertView.findViewById(R.id.add);
                convertView.findViewById(R.id.del).setVisibility(View.GONE);
            } else {
                holder.actionView = convertView.findViewById(R.id.del);
                convertView.findViewById(R.id.add).setVisibility(View.GONE);
            }
            holder.actionView.setVisibility(View.VISIBLE);
        }


        final DrugSearchBean item = (DrugSearchBean) getItem(position);
        holder.nameView.setText(item.getName());

        // In add mode both the whole row and the button trigger the action; in delete mode only
        // the button does. Handlers are set on every bind so they capture the item now shown in
        // the row.
        if (addMode) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the tap does nothing, not even the analytics event.
                    if (listener != null) {
                        if (addMode) {
                            AnalyticsTracker.onEvent(context, "interact_add_click", "药-药物对比-增加点击");
                        } else {
                            AnalyticsTracker.onEvent(context, "interact_reduce_click", "药-药物对比-减少点击");
                        }
                        listener.onActionClick(item);
                    }
                }
            });
            holder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (addMode) {
                            AnalyticsTracker.onEvent(context, "interact_add_click", "药-药物对比-增加点击");
                        } else {
                            AnalyticsTracker.onEvent(context, "interact_reduce_click", "药-药物对比-减少点击");
                        }
                        listener.onActionClick(item);
                    }
                }
            });
        } else {
            holder.actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (addMode) {
                            AnalyticsTracker.onEvent(context, "interact_add_click", "药-药物对比-增加点击");
                        } else {
                            AnalyticsTracker.onEvent(context, "interact_reduce_click", "药-药物对比-减少点击");
                        }
                        listener.onActionClick(item);
                    }
                }
            });
        }


        // The company line is hidden when empty, and its text is also cleared so a reused row
        // cannot keep an earlier company name.
        holder.corporationView.setText(StringUtils.isNotEmpty(item.corporation) ? item.corporation : "");
        holder.corporationView.setVisibility(StringUtils.isNotEmpty(item.corporation) ?
                View.VISIBLE : View.GONE);

        return convertView;
    }


}
