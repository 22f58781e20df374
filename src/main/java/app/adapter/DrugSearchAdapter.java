/*
 * Shows drug search results in a RecyclerView, with the search keyword coloured inside each name.
 * setData replaces the list and keyword together and refreshes the rows. Binding picks the row
 * style from the item's type: four section types get a bold name and an arrow, drugDetail and
 * indicationEntry get a tag label, and anything else is plain text. Taps hand the name, type, drug
 * id and entry id to the listener set with setListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrugSearchAdapter extends RecyclerView.Adapter<DrugSearchAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setData copies the entries in, so later changes to the caller's list
     * do not show up here.
     */
    public List<DrugSearchBean> items =new ArrayList<>();
    public Context context;
    public OnSearchItemClickListener listener;
    public String keyword;

    public DrugSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the text upper-cased, with each literal match of target coloured by s; start widens
     * each span leftward and end widens it rightward by that many characters. E.g. text "Aspirin"
     * and target "pir" give "ASPIRIN", matched at 2 to 5, so those three letters are coloured.
     * Matching ignores case because both sides are upper-cased, and Pattern.quote keeps characters
     * like "+" literal. target must not be null.
     */
    private SpannableString highlight(String text, String target, String s, int start, int end) {
        SpannableString spannableString = new SpannableString(text.toUpperCase());
        Pattern p = Pattern.compile(Pattern.quote("" + target.toUpperCase()));
        Matcher m = p.matcher(text.toUpperCase());
        while (m.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(s)), m.start() - start, m.end() + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_recommend_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DrugSearchBean item = items.get(position);
        // These four types mark a section heading: bold name, arrow shown, no tag.
        if (item.type.equals("medicationMonitoring")
        ||item.type.equals("dosageAndAdministration")
        ||item.type.equals("patientEducation") || item.type.equals("indications")) {
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.tagText.setVisibility(View.GONE);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.nameText.setText(highlight(item.generic_name, keyword, "#4275ff", 0, 0));
        } else if (item.type.equals("drugDetail")) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText("说明书");
            holder.arrowView.setVisibility(View.GONE);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            String name = item.generic_name;
            // "说明书" is stripped from the name because the tag beside it already shows the same
            // text.
            if (item.generic_name.contains("说明书")) {
                name = item.generic_name.replace("说明书", "");
            }
            holder.nameText.setText(highlight(name, keyword, "#4275ff", 0, 0));
        } else if (item.type.equals("indicationEntry")) {
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText("词条");
            holder.arrowView.setVisibility(View.GONE);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            String name = item.generic_name;
            holder.nameText.setText(highlight(name, keyword, "#4275ff", 0, 0));
        } else {
            // Every branch sets the arrow, tag and typeface, because holders are recycled across
            // types.
            holder.arrowView.setVisibility(View.GONE);
            holder.tagText.setVisibility(View.GONE);
            holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.nameText.setText(highlight(item.generic_name, keyword, "#4275ff", 0, 0));
        }

        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the unstripped generic_name, not the displayed upper-cased text.
                listener.onItemClick(item.generic_name, item.type, item.dsDrugId, item.entryId);
            }
        });
    }

    /**
     * The keyword is stored before the refresh because each rebind highlights with it; the list is
     * cleared and refilled, not replaced.
     */
    public void setData(List<DrugSearchBean> list, String keyword) {
        this.keyword = keyword;
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View clickView;
        public View arrowView;
        public TextView tagText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.search_item_name);
            clickView = itemView.findViewById(R.id.view);
            arrowView = itemView.findViewById(R.id.iv_arrow);
            tagText = itemView.findViewById(R.id.tv_drug);
        }
    }

    public interface OnSearchItemClickListener {
        void onItemClick(String str, String type, String id, int entryId);
    }
}
