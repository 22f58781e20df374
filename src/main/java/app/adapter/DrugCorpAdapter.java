/*
 * Shows a list of drug entries, each with a name line and a company line, and lets the user pick
 * one. A click passes the entry and a numeric label string to the registered listener. It then
 * marks that entry as highlighted and clears the flag on every other entry, so the highlight
 * colours follow the last clicked row once the list is rebound. Rows bind from the current items
 * list, so setItems must be called with data before any rows appear.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugSearchBean;

import java.util.ArrayList;
import java.util.List;

public class DrugCorpAdapter extends RecyclerView.Adapter<DrugCorpAdapter.ViewHolder>  {

    public Context context;
    public LayoutInflater inflater;

    /**
     * Starts empty, so getItemCount returns 0 before setItems is called; setItems replaces this
     * reference rather than copying the list.
     */
    public List<DrugSearchBean.ChildBean> items = new ArrayList<>();

    public OnCorpClickListener listener;

    public DrugCorpAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public void setItems(List<DrugSearchBean.ChildBean> items){
        this.items = items;
        // Triggers a full rebind, which is how the highlight changes made in highlightItem reach
        // the screen.
        notifyDataSetChanged();
    }

    public void setListener(OnCorpClickListener listener){
        this.listener = listener;
    }

    @Override
    public DrugCorpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters on the root of the item layout are
        // not applied from a container.
        View view = inflater.inflate(R.layout.s_drug_cat_corps_item, null);
        DrugCorpAdapter.ViewHolder holder = new DrugCorpAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DrugCorpAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        DrugSearchBean.ChildBean item = items.get(position);

        if(item.instructionsType.equals("fda")){
            // Concatenating with a String turns the parsed HTML into its plain text, so any markup
            // in the name is dropped rather than rendered as styling; fda entries get the suffix
            // (FDA) and others their short specification.
            holder.nameView.setText(Html.fromHtml(item.name) + "(FDA)");
        }
        else{
            holder.nameView.setText(Html.fromHtml(item.name) + "(" + item.specificationSimple + ")");
        }

        holder.corpView.setText(item.corporation);

        if(item.isHighlight){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color4B7));
            holder.corpView.setTextColor(context.getResources().getColor(R.color.color4B7));
        }
        else{
            holder.nameView.setTextColor(context.getResources().getColor(R.color.header_tab_text_color_s));
            holder.corpView.setTextColor(context.getResources().getColor(R.color.feichanghui));
        }
        holder.lockIcon.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; the full rebind after
                // every highlight keeps it current for this click path.
                DrugSearchBean.ChildBean item = items.get(position);
                // With no listener set, a click neither reports the item nor changes the
                // highlight.
                if (null != listener) {
                    String ornament;
                    // The label is the one-based position up to position 20, then wraps modulo 20:
                    // position 20 gives 21, position 21 gives 22 % 20 = 2, and position 39 gives
                    // 40 % 20 = 0.
                    if(position < 21){
                        ornament = "" + (position + 1);
                    }
                    else ornament = "" + ((position + 1) % 20);
                    listener.onItemClick(item, ornament);
                    highlightItem(position);
                }
            }
        });
    }

    private void highlightItem(int pos){

        // The same item objects are reused with their flags rewritten, so exactly one item, the
        // one at pos, ends up highlighted when pos is in range, and none otherwise.
        List<DrugSearchBean.ChildBean> tmpItems = new ArrayList<>();
        int curPos = 0;
        while(curPos < items.size()){
            DrugSearchBean.ChildBean item = items.get(curPos);
            if(pos == curPos){
                item.isHighlight = true;
            }
            else{
                item.isHighlight = false;
            }
            tmpItems.add(item);
            curPos++;
        }
        setItems(tmpItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;// 名字
        public TextView corpView;
        public ImageView lockIcon;// LockIcon

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = view.findViewById(R.id.s_drug_corp_item_name);
            corpView = view.findViewById(R.id.s_drug_corp_item_corp);
            lockIcon = view.findViewById(R.id.lock);
        }
    }

    public interface OnCorpClickListener {
        void onItemClick(DrugSearchBean.ChildBean drug, String ornament);
    }
}
