/*
 * Lists DrugWarnBean entries, each row showing an optional type icon before the title and a
 * formatted date. setWarnings swaps the list and redraws all rows. A click on a row's layout hands
 * that row's bean to the OnWarningClickListener. The list starts empty, so nothing shows until
 * setWarnings is called.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http2.DateUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugWarnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品警示说明
 */

public class DrugWarningAdapter extends RecyclerView.Adapter<DrugWarningAdapter.DrugWarningHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount works before setWarnings is first called.
     */
    private List<DrugWarnBean> warnings = new ArrayList<>();
    private OnWarningClickListener clickListener;

    public DrugWarningAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setWarnings(List<DrugWarnBean> warnings) {
        this.warnings = warnings;
        notifyDataSetChanged();
    }

    public void setClickListener(OnWarningClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public DrugWarningHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_drug_warning_indication, null);
        return new DrugWarningHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(DrugWarningHolder drugWarningHolder, int i) {
        // type must be non-null, since equals is called on it. The three values checked below each
        // pick an icon; any other value leaves d null and the title appears with no icon.
        DrugWarnBean warning = warnings.get(i);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Drawable d = null;
        if (warning.type.equals("blfy")) {
            d = context.getResources().getDrawable(R.drawable.ic_jingjie);
        } else if (warning.type.equals("xynew")) {
            d = context.getResources().getDrawable(R.drawable.ic_shiyingzheng);
        } else if (warning.type.equals("revision")) {
            d = context.getResources().getDrawable(R.drawable.ic_gonggao);
        }
        if (d != null) {
            // Bounds must be set before the drawable goes into an ImageSpan, or it is drawn with
            // zero size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(d, ImageSpan.ALIGN_CENTER);
            // The span covers a single placeholder space at the start, and the second space
            // separates the icon from the title text.
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(imgSpan, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
        }
        spannableStringBuilder.append(warning.title);
        drugWarningHolder.titleView.setText(spannableStringBuilder);

        // inputtime holds seconds as digit text; it is multiplied by 1000 to get milliseconds
        // before formatting as year-month-day, so "1600000000" becomes 1600000000000. Non-digit
        // text would make parseLong throw. An empty value clears the field so a recycled row shows
        // no earlier date.
        if (!TextUtils.isEmpty(warning.inputtime)) {
            String time = DateUtils.formatTime(Long.parseLong(warning.inputtime) * 1000, "yyyy-MM-dd");
            drugWarningHolder.timeView.setText(time);
        } else {
            drugWarningHolder.timeView.setText("");
        }

        // warning is the local from this bind, so each row reports its own bean; clickListener is
        // read when the click happens, not when the row is bound.
        drugWarningHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onWarningClick(warning);
            }
        });
    }

    @Override
    public int getItemCount() {
        return warnings.size();
    }

    public static class DrugWarningHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView timeView;
        private LinearLayout itemLayout;

        public DrugWarningHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * 临床警示分类事件
     */
    public interface OnWarningClickListener {
        void onWarningClick(DrugWarnBean warning);
    }
}
