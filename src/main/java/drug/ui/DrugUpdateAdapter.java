/*
 * Binds a list of DrugDetail records to rows inflated from one item layout, one row per record in
 * list order. A record whose pageNo is 1 also shows a header with its formatted modifyTime and its
 * pageSize, and every other row hides that header. Each row shows a display name, an optional
 * corporation and two labels chosen by isAdd and type. A tap passes detailId, the display name and
 * type to the listener if one is set.
 */
package drug.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import app.http2.DateFormatter;
import app.model.DrugDetail;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DrugUpdateAdapter extends RecyclerView.Adapter<DrugUpdateAdapter.UpdateViewHolder> {

    public Context context;

    public LayoutInflater inflater;

    public List<DrugDetail> items;

    public UpdateClickListener listener;

    public DrugUpdateAdapter(Context context, List<DrugDetail> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull UpdateViewHolder holder, int position) {

        DrugDetail detail = items.get(position);

        // Rows are recycled, so both branches must set the header visibility; without the else
        // branch, a reused header row would keep showing the header.
        if (detail.pageNo == 1) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeText.setText(DateFormatter.formatTime(detail.modifyTime));
            // The pageSize number is placed between two fixed text literals.
            holder.sizeText.setText("\u5171\u66f4\u65b0/\u65b0\u589e" + detail.pageSize + "\uff0c\u4e3b\u8981\u66f4\u65b0\u5982\u4e0b");
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }
        // An empty tradeName or the literal text "null" falls back to genericName alone; otherwise
        // tradeName "A" with genericName "B" shows "A-B".
        holder.genericText.setText(TextUtils.isEmpty(detail.tradeName)
                || detail.tradeName.equals("null") ? detail.genericName
                : detail.tradeName + "-" + detail.genericName);
        holder.corporationText.setVisibility(TextUtils.isEmpty(detail.corporationName) ? View.GONE
                : View.VISIBLE);
        holder.corporationText.setText(detail.corporationName);
        // isAdd 0 picks the update background and label, and any other value, not only 1, picks
        // the other pair.
        holder.typeText.setBackgroundResource(detail.isAdd == 0 ? R.drawable.drug_data_update_bg
                : R.drawable.drug_data_new_bg);
        // type 0 selects one color and one label, and any other value selects the second.
        holder.drugTypeText.setTextColor(detail.type == 0 ? context.getResources().getColor(R.color.color4B7)
                : context.getResources().getColor(R.color.col_faq_success));
        holder.typeText.setText(detail.isAdd == 0 ? "\u66f4\u65b0" : "\u65b0\u589e");
        holder.drugTypeText.setText(detail.type == 0 ? "\u8bf4\u660e\u4e66" : "\u7528\u836f\u987b\u77e5");
        // The divider line shows only on the last row, for example position 4 of a 5-item list.
        holder.lineView.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the field is read at click time, so a
                // listener set after binding still receives taps.
                if (listener != null) {
                    // Rebuilds the same display name as the row text, from the detail captured
                    // when this row was bound.
                    listener.onUpdateClick(detail.detailId,
                            TextUtils.isEmpty(detail.tradeName)
                                    || detail.tradeName.equals("null") ? detail.genericName
                                    : detail.tradeName + "-" + detail.genericName,
                            detail.type);

                }
            }
        });

    }

    @NonNull
    @NotNull
    @Override
    public UpdateViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_drug_data_update, parent, false);
        UpdateViewHolder result = new UpdateViewHolder(view);
        return result;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return items == null ? 0 : items.size();
    }

    public static class UpdateViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView sizeText;
        public TextView genericText;
        public TextView typeText;
        public TextView drugTypeText;
        public TextView corporationText;
        public View timeLayout;
        public View lineView;
        public View itemContainer;
        public View genericLayout;

        public View itemView;

        public UpdateViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            lineView = itemView.findViewById(R.id.line);
            itemContainer = itemView.findViewById(R.id.item);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            sizeText = (TextView) itemView.findViewById(R.id.tv_size);
            timeLayout = itemView.findViewById(R.id.rl_time);
            genericLayout = itemView.findViewById(R.id.rl_generic);
            genericText = (TextView) itemView.findViewById(R.id.tv_generic);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            drugTypeText = (TextView) itemView.findViewById(R.id.tv_drug_type);
            corporationText = (TextView) itemView.findViewById(R.id.tv_corporation);
        }
    }

    public void setListener(UpdateClickListener listener) {
        this.listener = listener;
    }

    public interface UpdateClickListener {

        /**
         * Receives the detail id, the display name shown in the row and the raw type value.
         */
        void onUpdateClick(String instructionId, String generic, int type);

    }


    /**
     * Swaps the list reference only; nothing here notifies the RecyclerView, so rows already shown
     * keep their old data until a notify call is made.
     */
    public void setItems(ArrayList<DrugDetail> items) {
        this.items = items;
    }
}
