/*
 * Shows herbal formula names in a RecyclerView. A tap passes the tapped bean, together with the
 * formulaKey fixed at construction, to a single listener. The list starts empty and is replaced
 * wholesale by setItems, which also refreshes the view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HerbFormulaeBean;

import java.util.ArrayList;
import java.util.List;

public class HerbFormulaeAdapter extends RecyclerView.Adapter<HerbFormulaeAdapter.FormulaViewHolder> {
    private OnFormulaClickListener listener;
    private List<HerbFormulaeBean> items = new ArrayList<HerbFormulaeBean>();
    private LayoutInflater inflater;
    private String formulaKey;

    public interface OnFormulaClickListener {
        void onFormulaClick(HerbFormulaeBean bean, String formulaKey);
    }

    static class FormulaViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView nameText;
        View newBadge;

        public FormulaViewHolder(View view) {
            super(view);
            this.itemView = view;
            nameText = view.findViewById(R.id.s_drug_list_item_name);
            // The "new" badge is hidden once when the holder is created, and this adapter never
            // shows it again.
            newBadge = this.itemView.findViewById(R.id.image_new);
            newBadge.setVisibility(View.GONE);
        }
    }

    public HerbFormulaeAdapter(Context context, String formulaKey) {
        this.inflater = LayoutInflater.from(context);
        this.formulaKey = formulaKey;
    }

    /**
     * No null check here, so setListener must be called before any row can be tapped.
     */
    private void onItemClick(HerbFormulaeBean bean, View view) {
        listener.onFormulaClick(bean, formulaKey);
    }

    @Override
    public void onBindViewHolder(FormulaViewHolder holder, int position) {
        HerbFormulaeBean bean = items.get(position);
        holder.nameText.setText(bean.getFormuleaName());

        // The handler is replaced on every bind so it refers to the bean now shown at this
        // position.
        holder.itemView.setOnClickListener(view -> onItemClick(bean, view));
    }

    @NonNull
    @Override
    public FormulaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps its XML layout params
        // while RecyclerView adds it itself.
        View v = inflater.inflate(R.layout.s_drug_cat_group_item, parent, false);
        return new FormulaViewHolder(v);
    }

    public void setItems(List<HerbFormulaeBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnFormulaClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
