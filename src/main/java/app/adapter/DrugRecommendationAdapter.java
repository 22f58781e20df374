/*
 * Shows a list of IngredientItem entries as single-line text rows in a RecyclerView. setDrugs
 * replaces the whole list and triggers a full rebind. Each row shows the item's category, or falls
 * back to its mechanism text with line-break tags turned into newlines.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.IngredientItem;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;
import androidx.annotation.NonNull;

/**
 * 推荐药物列表
 */
public class DrugRecommendationAdapter extends RecyclerView.Adapter<DrugRecommendationAdapter.DrugViewHolder> {

    /**
     * Callback that receives a drug's id and title; it is registered through setListener.
     */
    public interface DrugClickListener {
        void onDrugClick(String drugId, String title);
    }

    /**
     * Starts empty, so getItemCount returns 0 until setDrugs is called.
     */
    public List<IngredientItem> drugs = new ArrayList<>();
    public DrugClickListener listener;
    public Context context;

    public DrugRecommendationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the RecyclerView's layout params, while
        // attachToRoot false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.antibacterial_recommendation_drug_item, parent, false);
        return new DrugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DrugViewHolder holder, int position) {
        IngredientItem ingredientItem = drugs.get(position);
        // Category wins over mechanism. With an empty category and a mechanism of "A<br/>B", the
        // row shows "A" and "B" on two lines.
        if (!TextUtils.isEmpty(ingredientItem.category)) {
            holder.nameView.setText(ingredientItem.category);
        } else if (!TextUtils.isEmpty(ingredientItem.mechanism)) {
            holder.nameView.setText(ingredientItem.mechanism.replace("<br/>", "\n"));
        } else {
            // Setting empty text clears whatever a recycled holder showed for an earlier item.
            holder.nameView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    public void setListener(DrugClickListener listener) {
        this.listener = listener;
    }

    public void setDrugs(List<IngredientItem> drugs) {
        // The caller's list is kept by reference, so later changes the caller makes to it are only
        // drawn after another notify call.
        this.drugs = drugs;
        notifyDataSetChanged();
    }

    public static class DrugViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public DrugViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
