/*
 * Lists Knowledge entries by name and colors the first occurrence of a search text in each name.
 * Rows are recycled, with a view holder stored in each row's tag. setData swaps the list and the
 * highlight text together but sends no change notification, so the caller has to refresh the list
 * view afterwards.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.Knowledge;

import java.util.ArrayList;

public class KnowledgeAdapter extends ArrayAdapter<Knowledge> {
    public int layoutResId;
    public Context context;
    /**
     * getCount and getView read this field rather than the list given to the superclass, so
     * setData changes what is shown.
     */
    public ArrayList<Knowledge> items;
    public String highlightText;

    public KnowledgeAdapter(Context context, int layoutResourceId, ArrayList<Knowledge> items) {
        super(context, layoutResourceId, items);
        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    public void setData(ArrayList<Knowledge> items, String highlightText) {
        this.items = items;
        this.highlightText = highlightText;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {

        View row = converView;
        KnowledgeViewHolder holder = null;

        // On first use the row is inflated and its TextView is cached in the tag; recycled rows
        // reuse that TextView without calling findViewById again.
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(layoutResId, parent, false);
            holder = new KnowledgeViewHolder();
            holder.textView = (TextView) row.findViewById(R.id.tv_name);
            row.setTag(holder);

        } else {
            holder = (KnowledgeViewHolder) row.getTag();
        }

        String name = items.get(position).name;
        // Only the first match is colored. For the name "aspirin" and the text "ir", indexOf gives
        // 3, so characters 3 to 5 are colored.
        if (!TextUtils.isEmpty(highlightText) && name.indexOf(highlightText) != -1) {
            SpannableString spannableString = new SpannableString(name);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color4B7));
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color too.
            spannableString.setSpan(span, name.indexOf(highlightText), name.indexOf(highlightText) + highlightText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.textView.setText(spannableString);
        } else {
            holder.textView.setText(items.get(position).name);
        }

        return row;
    }

    public static class KnowledgeViewHolder {
        public TextView textView;
    }
}
