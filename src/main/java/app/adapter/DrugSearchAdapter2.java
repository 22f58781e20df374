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

/**
 * List adapter for drug search results. Rows show either an add or a remove action, chosen by
 * addMode, and an optional "load next" footer can follow the last drug.
 */
public class DrugSearchAdapter2 extends BaseAdapter {
    public List<DrugSearchBean> drugs;
    public LayoutInflater inflater;

    public boolean hasFooter;
    public Context context;
    public boolean addMode = true;
    public OnDrugClickListener listener;
    public String interactionType;

    public interface OnDrugClickListener {
        void onSelect(DrugSearchBean drugSearchBean);
    }

    /**
     * paramBoolean becomes addMode. interactionType is compared with equals on every click, so it
     * must be non-null whenever a listener is given.
     */
    public DrugSearchAdapter2(Context paramContext, List<DrugSearchBean> paramList,
                              boolean paramBoolean, OnDrugClickListener paramOnDrugClickListener,
                              String interactionType) {
        this.context = paramContext;
        this.drugs = paramList;
        this.inflater = LayoutInflater.from(paramContext);
        this.addMode = paramBoolean;
        this.listener = paramOnDrugClickListener;
        this.interactionType = interactionType;
    }

    /**
     * Does nothing without a listener. Otherwise it logs an add or reduce event for the two known
     * interaction types and then forwards the drug. Any other type logs nothing but still
     * forwards.
     */
    public final void onDrugClick(DrugSearchBean paramDrugSearchBean) {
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
            this.listener.onSelect(paramDrugSearchBean);
        }
    }

    public boolean isHasFooter() {
        return this.hasFooter;
    }

    public void setHasFooter(boolean paramBoolean) {
        this.hasFooter = paramBoolean;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows even when hasFooter is set. With a footer the count is one past
        // the list, e.g. 3 drugs give 4 rows.
        if (this.drugs != null) {
            int i = this.drugs.size();
            if (this.hasFooter)
                i++;
            return i;
        }
        return 0;
    }

    @Override
    public Object getItem(int paramInt) {
        // The position goes through getItemId, so the footer's -2 falls outside the list range and
        // returns null instead of throwing.
        paramInt = (int) getItemId(paramInt);
        if ((paramInt >= 0) && (paramInt < this.drugs.size()))
            return this.drugs.get(paramInt);
        return null;
    }

    @Override
    public long getItemId(int paramInt) {
        // With 3 drugs and a footer, position 3 is the footer and reports -2. Every other position
        // is its own id.
        if (this.hasFooter && paramInt == getCount() - 1)
            return -2;
        return paramInt;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        DrugSearchViewHolder localViewHolder;

        // The footer is inflated fresh and gets no holder tag. If it is later recycled as
        // paramView, getTag returns null and a new drug row is inflated below.
        if (this.hasFooter && paramInt == getCount() - 1) {
            paramView = (LinearLayout) this.inflater.inflate(R.layout.list_footer, null);
            ((TextView) paramView.findViewById(R.id.tv_load_more)).setText(R.string.load_next);
            return paramView;
        }

        if (paramView != null)
            localViewHolder = (DrugSearchViewHolder) paramView.getTag();
        else
            localViewHolder = null;
        if (localViewHolder == null) {
            paramView = this.inflater.inflate(R.layout.zuoyong_drug_list_item, null);
            localViewHolder = new DrugSearchViewHolder();
            DrugSearchViewHolder.setNameView(localViewHolder, (TextView) paramView.findViewById(R.id.name));
            DrugSearchViewHolder.setItemLayout(localViewHolder, paramView.findViewById(R.id.item));
            DrugSearchViewHolder.setIngredientsView(localViewHolder, (TextView) paramView.findViewById(R.id.ingredients));
            paramView.setTag(localViewHolder);
            // The action view is picked only when a row is inflated. Changing addMode later does
            // not affect rows that are already recycled.
            if (this.addMode) {
                DrugSearchViewHolder.setActionView(localViewHolder, (ImageView) paramView.findViewById(R.id.add));
                paramView.findViewById(R.id.del).setVisibility(View.GONE);
            } else {
                DrugSearchViewHolder.setActionView(localViewHolder, (ImageView) paramView.findViewById(R.id.del));
                paramView.findViewById(R.id.add).setVisibility(View.GONE);
            }
            DrugSearchViewHolder.getActionView(localViewHolder).setVisibility(View.VISIBLE);
        }

        final DrugSearchBean drug = (DrugSearchBean) getItem(paramInt);
        DrugSearchViewHolder.getNameView(localViewHolder).setText(drug.generic_name);
        // Both click listeners are replaced on every bind, so a recycled row always acts on the
        // drug now shown.
        DrugSearchViewHolder.getItemLayout(localViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                DrugSearchAdapter2.this.onDrugClick(drug);
            }
        });
        DrugSearchViewHolder.getActionView(localViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                DrugSearchAdapter2.this.onDrugClick(drug);
            }
        });
        // This resets visibility, because a recycled row may have been hidden for a drug with no
        // ingredients.
        DrugSearchViewHolder.getIngredientsView(localViewHolder).setVisibility(View.VISIBLE);
        DrugSearchViewHolder.getIngredientsView(localViewHolder).setText("成分: ");
        // Each ingredient is appended after the label with a trailing space, e.g. [A, B] gives
        // "label A B ". ingredients must be non-null.
        for (int i = 0; (drug.ingredients.size() > 0) && (i < drug.ingredients.size()); i++) {
            DrugSearchViewHolder.getIngredientsView(localViewHolder).append((String) drug.ingredients.get(i) + " ");
        }
        if (drug.ingredients.size() == 0) {
            DrugSearchViewHolder.getIngredientsView(localViewHolder).setVisibility(View.GONE);
        }
        return paramView;
    }

    /**
     * Plain holder for one drug row. Views are filled once at inflation and reused through the
     * row's tag.
     */
    public static class DrugSearchViewHolder {
        public TextView nameView;
        public TextView ingredientsView;
        public ImageView actionView;
        public View itemLayout;

        public static ImageView getActionView(DrugSearchViewHolder paramViewHolder) {
            return paramViewHolder.actionView;
        }

        public static TextView getIngredientsView(DrugSearchViewHolder paramViewHolder) {
            return paramViewHolder.ingredientsView;
        }

        public static View getItemLayout(DrugSearchViewHolder paramViewHolder) {
            return paramViewHolder.itemLayout;
        }

        public static TextView getNameView(DrugSearchViewHolder paramViewHolder) {
            return paramViewHolder.nameView;
        }

        public static void setActionView(DrugSearchViewHolder paramViewHolder, ImageView paramImageView) {
            paramViewHolder.actionView = paramImageView;
        }

        public static void setIngredientsView(DrugSearchViewHolder paramViewHolder, TextView paramTextView) {
            paramViewHolder.ingredientsView = paramTextView;
        }

        public static void setItemLayout(DrugSearchViewHolder paramViewHolder, View paramView) {
            paramViewHolder.itemLayout = paramView;
        }

        public static void setNameView(DrugSearchViewHolder paramViewHolder, TextView paramTextView) {
            paramViewHolder.nameView = paramTextView;
        }
    }
}
