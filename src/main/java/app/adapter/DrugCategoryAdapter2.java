/*
 * Shows category nodes in a RecyclerView, rendering each name as HTML and colouring it by the
 * node's own selected flag. When a listener is set, tapping a row does two things in order: it
 * reports that node to the listener, then it marks only that node as selected and rebinds the
 * whole list through setItems. The selected flag is stored on the node objects themselves, so
 * anyone holding the same nodes sees the change.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reference.entry.CategoryNode2;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

public class DrugCategoryAdapter2 extends RecyclerView.Adapter<DrugCategoryAdapter2.CategoryViewHolder> {

    private Context context;

    /**
     * Starts as an empty list, so getItemCount returns zero until setItems is first called.
     */
    private List<CategoryNode2> items = new ArrayList<>();
    private LayoutInflater inflater;
    private OnCategorySelectListener listener;

    public DrugCategoryAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root element's XML layout params are
        // dropped and RecyclerView supplies its own.
        View v = inflater.inflate(R.layout.s_drug_cat_list_item, null);
        CategoryViewHolder holer = new CategoryViewHolder(v);
        return holer;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CategoryNode2 item = items.get(position);
        holder.nameText.setText(Html.fromHtml(item.name));
        // A selected node is drawn in color4B7 and every other node in header_tab_text_color_s;
        // the full rebind done by selectItem is what repaints these colours after a tap.
        holder.nameText.setTextColor(context.getResources().getColor(item.selected ? R.color.color4B7 : R.color.header_tab_text_color_s));

        // With no listener set, rows get no click handler, so tapping can neither report a node
        // nor move the selection.
        if (listener != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoryNode2 category = items.get(position);
                    listener.onCategorySelected(category);
                    // The listener runs before the flags change, so during the callback the nodes
                    // still carry the previous selection.
                    selectItem(position);
                }
            });
        }
    }

    /**
     * 被选中
     */
    private void selectItem(int position) {
        // Copies the same node objects into a new list in the same order, setting selected to true
        // only at the given position; tapping row 2 of four leaves the flags false, false, true,
        // false.
        List<CategoryNode2> list = new ArrayList<>();
        CategoryNode2 item = null;
        for (int i = 0; i < items.size(); i++) {
            item = items.get(i);
            if (i == position) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            list.add(item);
        }
        setItems(list);
    }

    public void setItems(List<CategoryNode2> items) {
        // Keeps the given list object itself and refreshes every row. Later changes made to that
        // list appear on the next bind.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's root, name text and arrow view, looked up by id once when the holder is
     * created.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView nameText;
        public View arrowView;

        public CategoryViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.nameText = this.rootView.findViewById(R.id.s_drug_list_item_name);
            this.arrowView = this.rootView.findViewById(R.id.iv_arrow);
        }

    }

    /**
     * Receives the node of the tapped row just before the adapter moves the selection onto it.
     */
    public interface OnCategorySelectListener {
        /**
         * 类别被选中
         */
        void onCategorySelected(CategoryNode2 item);
    }
}
