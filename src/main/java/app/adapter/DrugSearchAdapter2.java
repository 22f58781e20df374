/*
 * Lists drug search results, each row showing a generic name, its ingredients and an add or remove
 * action icon, with an optional load-more footer as the last row. addMode picks which icon rows
 * show and, together with interactionType, which analytics event a click sends. A tap on the row
 * or its icon goes through onDrugClick, which logs the event and then passes the drug to the
 * listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.List;

import analytics.AnalyticsTracker;

public class DrugSearchAdapter2 extends BaseAdapter {
    public List<DrugSearchBean> drugs;
    public LayoutInflater inflater;

    /**
     * When true, getCount adds one row and the last position renders the footer instead of a drug.
     */
    public boolean hasFooter;
    public Context context;
    /**
     * Read only when a row is first inflated, so each row keeps the icon it was built with.
     */
    public boolean addMode = true;
    public OnDrugClickListener listener;
    public String interactionType;

    public interface OnDrugClickListener {
        void onSelect(DrugSearchBean drugSearchBean);
    }

    /**
     * interactionType is compared with equals on every click, so it must be non-null whenever a
     * listener is given.
     */
    public DrugSearchAdapter2(Context context, List<DrugSearchBean> drugs,
                              boolean addMode, OnDrugClickListener listener,
                              String interactionType) {
        this.context = context;
        this.drugs = drugs;
        this.inflater = LayoutInflater.from(context);
        this.addMode = addMode;
        this.listener = listener;
        this.interactionType = interactionType;
    }

    /**
     * Does nothing when there is no listener. An event is sent only for the two known interaction
     * types; any other type skips tracking but still calls onSelect.
     */
    public final void onDrugClick(DrugSearchBean drug) {
        if (this.listener != null) {
            if (addMode) {
                if (interactionType.equals("相互作用")) {
                    AnalyticsTracker.trackEvent(context, "interact_add_click", "药-互相作用-增加点击");

                } else if (interactionType.equals("配伍禁忌")) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "compatibility_add_click", "药-配伍-增加点击");
                }
            } else {
                if (interactionType.equals("相互作用")) {
                    AnalyticsTracker.trackEvent(context, "interact_reduce_click", "药-互相作用-减少点击");

                } else if (interactionType.equals("配伍禁忌")) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "compatibility_reduce_click", "药-配伍-减少点击");
                }
            }
            this.listener.onSelect(drug);
        }
    }

    public boolean isHasFooter() {
        return this.hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    @Override
    public int getCount() {
        if (this.drugs != null) {
            int i = this.drugs.size();
            if (this.hasFooter)
                i++;
            return i;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // The footer position maps to id -2, which fails the range check, so null is returned.
        // With 10 drugs and a footer, position 10 gives null and positions 0 to 9 give drugs.
        position = (int) getItemId(position);
        if ((position >= 0) && (position < this.drugs.size()))
            return this.drugs.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // -2 marks the footer; every other position is its own id.
        if (this.hasFooter && position == getCount() - 1)
            return -2;
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrugSearchViewHolder holder;

        // The footer is inflated fresh and gets no holder tag. If it is later recycled as
        // convertView, getTag returns null and a new drug row is inflated below.
        if (this.hasFooter && position == getCount() - 1) {
            convertView = (LinearLayout) this.inflater.inflate(R.layout.list_footer, null);
            ((TextView) convertView.findViewById(R.id.tv_load_more)).setText(R.string.load_next);
            return convertView;
        }

        if (convertView != null)
            holder = (DrugSearchViewHolder) convertView.getTag();
        else
            holder = null;
        if (holder == null) {
            convertView = this.inflater.inflate(R.layout.zuoyong_drug_list_item, null);
            holder = new DrugSearchViewHolder();
            DrugSearchViewHolder.setNameView(holder, (TextView) convertView.findViewById(R.id.name));
            DrugSearchViewHolder.setItemLayout(holder, convertView.findViewById(R.id.item));
            DrugSearchViewHolder.setIngredientsView(holder, (TextView) convertView.findViewById(R.id.ingredients));
            convertView.setTag(holder);
            // Only the icon for the current mode is stored in the holder, and the other icon is
            // hidden.
            if (this.addMode) {
                DrugSearchViewHolder.setActionView(holder, (ImageView) convertView.findViewById(R.id.add));
                convertView.findViewById(R.id.del).setVisibility(View.GONE);
            } else {
                DrugSearchViewHolder.setActionView(holder, (ImageView) convertView.findViewById(R.id.del));
                convertView.findViewById(R.id.add).setVisibility(View.GONE);
            }
            DrugSearchViewHolder.getActionView(holder).setVisibility(View.VISIBLE);
        }

        // The footer position has already returned, so position is below the drug count here and
        // getItem yields a drug.
        final DrugSearchBean drug = (DrugSearchBean) getItem(position);
        DrugSearchViewHolder.getNameView(holder).setText(drug.generic_name);
        // The row and the action icon both call onDrugClick. Both listeners are replaced on every
        // bind, so they point at this row's drug.
        DrugSearchViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrugSearchAdapter2.this.onDrugClick(drug);
            }
        });
        DrugSearchViewHolder.getActionView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrugSearchAdapter2.this.onDrugClick(drug);
            }
        });
        // Visibility is reset before the text is rebuilt because a recycled row may have hidden it
        // for a drug with no ingredients. Each ingredient is appended after the fixed prefix with
        // a trailing space, so ["a","b"] gives the prefix followed by "a b ".
        DrugSearchViewHolder.getIngredientsView(holder).setVisibility(View.VISIBLE);
        DrugSearchViewHolder.getIngredientsView(holder).setText("成分: ");
        for (int i = 0; (drug.ingredients.size() > 0) && (i < drug.ingredients.size()); i++) {
            DrugSearchViewHolder.getIngredientsView(holder).append(drug.ingredients.get(i) + " ");
        }
        if (drug.ingredients.size() == 0) {
            DrugSearchViewHolder.getIngredientsView(holder).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the cached child views of a drug row, which static accessors read and write.
     */
    public static class DrugSearchViewHolder {
        public TextView nameView;
        public TextView ingredientsView;
        public ImageView actionView;
        public View itemLayout;

        public static ImageView getActionView(DrugSearchViewHolder holder) {
            return holder.actionView;
        }

        public static TextView getIngredientsView(DrugSearchViewHolder holder) {
            return holder.ingredientsView;
        }

        public static View getItemLayout(DrugSearchViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getNameView(DrugSearchViewHolder holder) {
            return holder.nameView;
        }

        public static void setActionView(DrugSearchViewHolder holder, ImageView view) {
            holder.actionView = view;
        }

        public static void setIngredientsView(DrugSearchViewHolder holder, TextView view) {
            holder.ingredientsView = view;
        }

        public static void setItemLayout(DrugSearchViewHolder holder, View view) {
            holder.itemLayout = view;
        }

        public static void setNameView(DrugSearchViewHolder holder, TextView view) {
            holder.nameView = view;
        }
    }
}
