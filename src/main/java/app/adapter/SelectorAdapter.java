/*
 * Lists string choices in a RecyclerView, colors each occurrence of a search keyword blue, and
 * reports the tapped string to an OnItemClickListener. setData installs the list and the keyword
 * together and redraws. It must run before the adapter is asked for its count, since items starts
 * null.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectorAdapter extends RecyclerView.Adapter<SelectorAdapter.SelectorViewHolder> {

    public Context context;
    public List<String> items;
    public String keyword;

    public SelectorAdapter(Context context) {
        this.context = context;
    }

    public class SelectorViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout itemLayout;

        public SelectorViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.title_tv);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    @Override
    @NonNull
    public SelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selecter_data_pop, parent, false);
        return new SelectorAdapter.SelectorViewHolder(view);//定义并实例化ViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull SelectorViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String title = items.get(position);
        // Offsets of 0 make each colored span cover exactly the matched text.
        holder.titleText.setText(highlightKeyword(title, keyword, "#2D6FEE", 0, 0));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() { // ---> 监听事件
            @Override
            public void onClick(View v) {
                // Looks the string up by the bound position in the list current at click time;
                // setListener must have been called, as the listener is not null-checked.
                getListener(SelectorAdapter.this).onItemClick((String) getItems(SelectorAdapter.this).get(position));
            }
        });
    }

    private SpannableString highlightKeyword(String text, String keyword, String color, int offsetLeft, int offsetRight) {
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes the keyword match literally, so characters such as "." or "(" are
        // not regex syntax; the empty-string concatenation turns a null keyword into the text
        // "null".
        Pattern pattern = Pattern.compile(Pattern.quote("" + keyword));
        Matcher matcher = pattern.matcher(text);
        // Each non-overlapping match gets its own span, widened by offsetLeft to the left and
        // offsetRight to the right. Example: "aspirin" with keyword "pirin" colors indices 2 to 7.
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), matcher.start() - offsetLeft, matcher.end() + offsetRight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<String> data, String keyword) {
        this.items = data;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static List getItems(SelectorAdapter adapter) {
        return adapter.items;
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    public OnItemClickListener listener;
    public static OnItemClickListener getListener(SelectorAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
