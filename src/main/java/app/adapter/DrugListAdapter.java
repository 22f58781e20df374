/*
 * Feeds a ListView with DrugNet rows, each showing a name, a marker view, and a corporation line
 * that can each be hidden. getView reuses a row whose tag holds a DrugItemViewHolder and otherwise
 * inflates a new one, so findViewById runs once per inflated row. A null item list counts as
 * empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import drug.model.DrugNet;
import app.http2.StringUtils;

import com.ky.medical.reference.R;

import java.util.List;

public class DrugListAdapter extends BaseAdapter {
    private Context context;
    private List<DrugNet> items;

    private LayoutInflater inflater;

    public DrugListAdapter(Context context, List<DrugNet> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<DrugNet> items) {
        this.items = items;
       notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the adapter can be attached before any data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public DrugNet getItem(int position) {
        // There is no bounds or null check; callers must pass positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrugItemViewHolder holder = null;
        // A recycled row is reused only when its tag holds a holder; otherwise a new row is
        // inflated below.
        if (convertView != null) {
            holder = (DrugItemViewHolder) convertView.getTag();
        }
        if (holder == null) {
            convertView = inflater.inflate(R.layout.item_drug, null);
            holder = new DrugItemViewHolder();
            // Holder slots and layout ids are cross-wired: the corporation slot holds view name,
            // the drug-type slot holds view corporation, and the name slot holds view drugType.
            // The bindings below follow the slots, so the drug name lands in view name and the
            // corporation text lands in view corporation.
            holder.setCorporationView((TextView) convertView.findViewById(R.id.name));
            holder.setDrugTypeView((TextView) convertView.findViewById(R.id.corporation));
            holder.setNameView( (TextView) convertView.findViewById(R.id.drugType));
            convertView.setTag(holder);
        }
        holder.getCorporationView().setText(getItem(position).getName());
        // The view in the name slot shows only when getYuanyanValue() is exactly 1; any other
        // value hides it.
        holder.getNameView().setVisibility(getItem(position).getYuanyanValue() ==1 ? View.VISIBLE : View.GONE);
        // An empty corporation is both cleared and hidden, so a recycled row never shows the
        // previous drug's corporation.
        holder.getDrugTypeView().setText(StringUtils.isNotEmpty(getItem(position).getCorporationValue()) ? getItem(position).getCorporationValue():"");
        holder.getDrugTypeView().setVisibility(StringUtils.isNotEmpty(getItem(position).getCorporationValue()) ? View.VISIBLE:View.GONE);
        return convertView;
    }

    public static class DrugItemViewHolder {

        public TextView getDrugTypeView() {
            return drugTypeView;
        }

        public void setDrugTypeView(TextView drugTypeView) {
            this.drugTypeView = drugTypeView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getCorporationView() {
            return corporationView;
        }

        public void setCorporationView(TextView corporationView) {
            this.corporationView = corporationView;
        }

        private TextView corporationView;
        private TextView nameView;
        private TextView drugTypeView;
    }

 }
