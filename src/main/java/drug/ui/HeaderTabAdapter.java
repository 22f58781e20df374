/*
 * Shows a fixed menu of eight tabs, each a title and an icon paired by list index, and reports the
 * position of a tapped tab to a listener. The constructor fills both lists in matching order, and
 * binding reads both at the same position, so the two lists must keep the same length and order. A
 * small mark image appears only on a tab whose title equals one fixed literal.
 */
package drug.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class HeaderTabAdapter extends RecyclerView.Adapter<HeaderTabAdapter.TabViewHolder> {
    public Context context;
    public LayoutInflater inflater;

    public TabClickListener listener;

    /**
     * Parallel to icons: entry i here is shown together with entry i of icons.
     */
    public List<String> titles = new ArrayList<>();

    public List<Integer> icons = new ArrayList<>();

    public HeaderTabAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        titles.add("\u7528\u836f\u95ee\u7b54");
        titles.add("\u7528\u836f\u987b\u77e5");
        titles.add("\u7279\u6b8a\u4eba\u7fa4");
        titles.add("\u8d85\u8bf4\u660e\u4e66");
        titles.add("\u7528\u836f\u8ba1\u7b97");
        titles.add("\u533b\u5b66\u68c0\u9a8c");
        titles.add("\u667a\u80fd\u95ee\u7b54");
        titles.add("e\u4fe1\u4f7f");

        icons.add(R.mipmap.home_menu_faq);
        icons.add(R.mipmap.home_notice);
        icons.add(R.mipmap.home_special_populations);
        icons.add(R.mipmap.home_off_label_medication);
        icons.add(R.mipmap.home_menu_calc);
        icons.add(R.mipmap.home_menu_check);
        icons.add(R.mipmap.home_menu_ai);
        icons.add(R.mipmap.home_menu_mr);

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull TabViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(titles.get(position));
        // icons must be at least as long as titles, because getItemCount counts titles alone.
        holder.iconImage.setImageResource(icons.get(position));
        // Rows are recycled, so every bind sets the mark either visible or gone instead of leaving
        // its earlier state.
        holder.markImage.setVisibility(titles.get(position).equals("\u7b7e\u5230") ? View.VISIBLE : View.GONE);
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setListener must run before any tab can be
                // tapped; the position passed is the one captured at bind time.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_headar_tab, parent, false);
        TabViewHolder result = new TabViewHolder(view);
        return result;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    public void setListener(TabClickListener listener) {
        this.listener = listener;
    }

    public interface TabClickListener {

        void onItemClick(int position);

    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameText;
        public ImageView iconImage;
        public ImageView markImage;

        public View itemContainer;

        public TabViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.name);
            iconImage = (ImageView) itemView.findViewById(R.id.icon);
            markImage = (ImageView) itemView.findViewById(R.id.img_mark);
            itemContainer = itemView.findViewById(R.id.item);
        }
    }
}
