/*
 * Binds DataBean drug entries to a RecyclerView, one row each, with the drug name rendered from
 * HTML. setItems replaces the list and triggers a full rebind. A tap on a row hands its bound
 * position to an optional OnItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DeptDiseaseDrugBean;

import java.util.List;

public class DrugCategoryAdapter extends RecyclerView.Adapter<DrugCategoryAdapter.DrugViewHolder> {

    public List<DeptDiseaseDrugBean.DataBean> items;
    public Context context;
    public OnItemClickListener listener;

    public DrugCategoryAdapter(Context context, List<DeptDiseaseDrugBean.DataBean> locations) {
        this.items = locations;
        this.context = context;
    }
    
    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound;
     * no diffing is done.
     */
    public void setItems(List<DeptDiseaseDrugBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DrugViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DeptDiseaseDrugBean.DataBean bean = items.get(position);
        holder.nameView.setText(Html.fromHtml(bean.getDrugName()));
        // The handler captures the bind-time position, hence the @SuppressLint on the parameter.
        // It stays accurate as long as list changes go through setItems, which rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrugViewHolder(LayoutInflater.from(context).inflate(R.layout.s_drug_cat_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached while items is null.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class DrugViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;

        public DrugViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.s_drug_list_item_name);
        }
    }

    /**
     * Receives only the adapter position of the tapped row, not the bean itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
