/*
 * Shows grouped instruction lists, one card per InstructionGroups, with its category name as the
 * title and a nested RecyclerView of entries. Each bind builds a new RelatedManualsAdapter for the
 * nested list. Setting a dialog switches every card to a gray rounded background and passes the
 * dialog to the nested adapters; without one the cards are white. Both setters refresh all rows.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.InstructionGroups;
import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.ViewHolder> {
    public List<InstructionGroups> schemes=new ArrayList<InstructionGroups>();
    public Context context;
    public Dialog dialog;

    public SchemeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.kjp_bottom_scheme_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InstructionGroups scheme = schemes.get(position);
        holder.titleText.setText(scheme.categoryName);
        // A new layout manager and adapter are attached on every bind, so a recycled card drops
        // its old nested list state.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RelatedManualsAdapter adapter = new RelatedManualsAdapter(context);
        holder.recyclerView.setAdapter(adapter);
        if (dialog != null) {
            adapter.setDialog(dialog);
            holder.backgroundLayout.setBackground(context.getDrawable(R.drawable.bg_gray_f9f_8dp));
        } else {
            holder.backgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The checks run in this order, and each non-empty list overwrites the previous one, so
        // only the last non-empty of mechanisms, ingredients, usages, dosages, warnings and
        // interactions is shown. E.g. a group with both usages and warnings shows warnings. When
        // all are null or empty, the nested adapter gets no items.
        if (scheme.mechanisms != null && scheme.mechanisms.size() > 0) {
            adapter.setItems(scheme.mechanisms);
        }
        if (scheme.ingredients != null && scheme.ingredients.size() > 0) {
            adapter.setItems(scheme.ingredients);
        }
        if (scheme.usages != null && scheme.usages.size() > 0) {
            adapter.setItems(scheme.usages);
        }
        if (scheme.dosages != null && scheme.dosages.size() > 0) {
            adapter.setItems(scheme.dosages);
        }
        if (scheme.warnings != null && scheme.warnings.size() > 0) {
            adapter.setItems(scheme.warnings);
        }
        if (scheme.interactions != null && scheme.interactions.size() > 0) {
            adapter.setItems(scheme.interactions);
        }
    }

    @Override
    public int getItemCount() {
        return schemes.size();
    }

    /**
     * The given list is held by reference and must not be null, since getItemCount calls size on
     * it.
     */
    public void setSchemes(List<InstructionGroups> schemes) {
        this.schemes = schemes;
        notifyDataSetChanged();
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView titleText;
        public LinearLayout backgroundLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_list);
            titleText = itemView.findViewById(R.id.title);
            backgroundLayout = itemView.findViewById(R.id.layout_bg);
        }
    }
}
