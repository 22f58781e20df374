/*
 * Renders drug search results in a RecyclerView and keeps one row highlighted. Each ChildBean row
 * shows its HTML name, manufacturer and an optional type tag. Tapping a row passes its bean to the
 * OnDrugClickListener. The list is then rebuilt with isHighlight true only for that position, and
 * the rebuilt list goes through setItems, which rebinds every row in the new colours. items starts
 * as an empty list, so the adapter can be attached before any results arrive.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品搜索列表适配器
 */

public class DrugSearchAdapter3 extends RecyclerView.Adapter<DrugSearchAdapter3.DrugSearchViewHolder> {

    public static class DrugSearchViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView nameView;
        public TextView corporationView;
        public TextView drugTypeView;
        public ImageView lockIcon;

        public DrugSearchViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.name);
            this.corporationView = (TextView) itemView.findViewById(R.id.corporation);
            this.drugTypeView = (TextView) itemView.findViewById(R.id.drugType);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.icLock);
        }
    }

    public Context context;
    public LayoutInflater inflater;
    public OnDrugClickListener listener;
    /**
     * Replaced wholesale by setItems. The beans are the caller's own objects, so highlight flags
     * written here are visible to the caller too.
     */
    public List<DrugSearchBean.ChildBean> items = new ArrayList<>();

    public DrugSearchAdapter3(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<DrugSearchBean.ChildBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnDrugClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DrugSearchViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DrugSearchBean.ChildBean bean = items.get(position);

        // instructionsType must be non-null. The string concatenation turns the Spanned name back
        // into a plain String, so the "(FDA)" variant loses any HTML styling.
        if (bean.instructionsType.equals("fda")) {
            holder.nameView.setText(Html.fromHtml(bean.name) + "(FDA)");
        } else {
            holder.nameView.setText(Html.fromHtml(bean.name));
        }

        holder.corporationView.setText(bean.corporation);

        // Both colours are reset on every bind, so a recycled row never keeps a previous item's
        // highlight.
        holder.nameView.setTextColor(context.getResources().getColor(bean.isHighlight ? R.color.color4B7 : R.color.header_tab_text_color_s));
        holder.corporationView.setTextColor(context.getResources().getColor(bean.isHighlight ? R.color.color4B7 : R.color.feichanghui));
        holder.lockIcon.setVisibility(View.GONE);
        // The type tag shows only when yuanYanTag equals 1.
        holder.drugTypeView.setVisibility(bean.yuanYanTag == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrugSearchBean.ChildBean bean = items.get(position);
                if (listener != null) {
                    listener.onDrugClick(bean);
                    // Highlighting happens only when a listener is set; without one, a tap changes
                    // nothing.
                    highlightPosition(position);
                }
            }
        });
    }

    private void highlightPosition(int position) {
        // Example: with 3 items and position 1, the flags become false, true, false. A fresh list
        // holding the same beans is then passed to setItems, which calls notifyDataSetChanged.
        List<DrugSearchBean.ChildBean> items = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            DrugSearchBean.ChildBean drugItem = this.items.get(i);
            drugItem.isHighlight = i == position;
            items.add(drugItem);
        }
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DrugSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_drug, null);
        return new DrugSearchViewHolder(view);
    }

    public interface OnDrugClickListener {
        void onDrugClick(DrugSearchBean.ChildBean bean);
    }
}
