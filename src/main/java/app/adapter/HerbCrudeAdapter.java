/*
 * Lists crude herb drugs in a RecyclerView, showing the generic name and, when present, a pinyin
 * line. Each row's click calls openDetail, which builds the intent extras from the bean at that
 * position and opens the herb detail screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;

import java.util.List;

public class HerbCrudeAdapter extends RecyclerView.Adapter<HerbCrudeAdapter.HerbViewHolder> {

    public LayoutInflater inflater;
    public List<HerbCurdeDrugBean> items;

    public HerbCrudeAdapter(Context context,List<HerbCurdeDrugBean> locations) {
        this.inflater = LayoutInflater.from(context);
        this.items = locations;
    }

    /**
     * The detail screen reads name, detealId and treeCode. The row view's context starts the activity.
     */
    public final void openDetail( int position,View v){
        // position must still be valid in items when the tap happens.
        HerbCurdeDrugBean bean = items.get(position);
        Intent intent = new Intent(v.getContext(), HerbCrudeDrugDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", bean.genericName);
        // The id is passed as a String, not as a number.
        bundle.putString("detealId", String.valueOf(bean.herbCrudeId));
        // The tree code is the same constant for every herb.
        bundle.putString("treeCode", "Z01");
        intent.putExtras(bundle);
        v.getContext().startActivity(intent);
    }

    public static class HerbViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView pinyinView;
        public View itemView;

        public HerbViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameView = (TextView) itemView.findViewById(R.id.s_drug_list_item_name);
            this.pinyinView = (TextView) itemView.findViewById(R.id.text_pinyin);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HerbViewHolder holder, final int position) {
        HerbCurdeDrugBean bean = items.get(position);
        holder.nameView.setText(bean.genericName);
        // Visibility is set in both branches, so a recycled row drops pinyin left over from an
        // earlier bean. A null or empty pinyin hides the line.
        if (!TextUtils.isEmpty(bean.chinesePhoneticAlph)) {
            holder.pinyinView.setVisibility(View.VISIBLE);
            holder.pinyinView.setText(bean.chinesePhoneticAlph);
        } else {
            holder.pinyinView.setVisibility(View.GONE);
        }
        // The lambda captures the bind-time position.
        holder.itemView.setOnClickListener( v -> HerbCrudeAdapter.this.openDetail(position,v));
    }

    @NonNull
    @Override
    public HerbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflated against parent without attaching, so the row root takes its layout params from
       // the RecyclerView.
       View view = this.inflater.inflate(R.layout.item_herb_crude,parent,false);
       return new HerbViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items must be non-null.
        return items.size();
    }
}
