/*
 * Feeds a RecyclerView with IngredientItem rows, each shown as a single title text. A row with a
 * category shows the category, plus a sub-category in parentheses, and when it has an
 * ingredientName it becomes a link that opens RelatedManualsActivity and closes the host dialog.
 * Rows without a category fall back to the mechanism text, or to empty text. The list starts empty
 * and is replaced wholesale by setItems, which also redraws the rows.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.IngredientItem;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.RelatedManualsActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RelatedManualsAdapter extends RecyclerView.Adapter<RelatedManualsAdapter.DrugViewHolder> {

    public Context context;
    /**
     * Optional; when set, a link click dismisses it after starting the activity.
     */
    public Dialog dialog;
    /**
     * Starts as an empty list so getItemCount works before setItems is called.
     */
    public List<IngredientItem> items = new ArrayList<>();

    public RelatedManualsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every row via notifyDataSetChanged.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    public static class DrugViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public DrugViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    @NonNull
    public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.antibacterial_recommendation_drug_item, parent, false);
        return new DrugViewHolder(view);//定义并实例化ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull DrugViewHolder holder, int position) {
        final IngredientItem item = items.get(position);
        // Holders are recycled, so color and click listener are reset to the plain state first;
        // without this a non-link row could keep a previous row's link.
        holder.titleText.setTextColor(context.getResources().getColor(R.color.black));
        holder.titleText.setOnClickListener(null);
        if (!TextUtils.isEmpty(item.category)) {
            // The literal string "null" is rejected along with empty text, so such rows stay plain
            // black text with no click.
            if (!TextUtils.isEmpty(item.ingredientName) && !"null".equals(item.ingredientName)) {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.color4B7));
                holder.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Context and dialog are read through the static accessors when the click
                        // happens, so a dialog set after binding is the one dismissed.
                        Intent intent = new Intent(getContext(RelatedManualsAdapter.this), RelatedManualsActivity.class);
                        Bundle bundle = new Bundle();
                        // Scheme rows keep the drug's parent (generic) id in ingredientName.
                        bundle.putString("masDrugParentId", item.ingredientName);
                        intent.putExtras(bundle);
                        getContext(RelatedManualsAdapter.this).startActivity(intent);
                        // The dialog is closed only if one was set; the activity starts either
                        // way.
                        if (getDialog(RelatedManualsAdapter.this) != null) {
                            getDialog(RelatedManualsAdapter.this).dismiss();
                        }
                    }
                });
            }

            // Example: category "A" with subCategory "B" shows "A(B)"; an empty subCategory or the
            // text "null" shows just "A".
            if (!TextUtils.isEmpty(item.subCategory) && !"null".equals(item.subCategory)) {
                holder.titleText.setText(item.category +"("+ item.subCategory+")");
            } else {
                holder.titleText.setText(item.category);
            }
        } else if (!TextUtils.isEmpty(item.mechanism)) {
            // Each "<br/>" in the mechanism text becomes a newline so the TextView breaks the
            // lines itself.
            holder.titleText.setText(item.mechanism.replace("<br/>", "\n"));
        } else {
            // Clears text a recycled holder may still show.
            holder.titleText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setItems(List<IngredientItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static Dialog getDialog(RelatedManualsAdapter adapter) {
        return adapter.dialog;
    }

    public static Context getContext(RelatedManualsAdapter adapter) {
        return adapter.context;
    }

    public interface OnDrugClickListener {
        void onClick(String content, String columnName);
    }

    public OnDrugClickListener listener;

    public void setListener(OnDrugClickListener listener) {
        this.listener = listener;
    }
}
