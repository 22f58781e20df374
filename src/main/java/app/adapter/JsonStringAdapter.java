/*
 * Shows each element of a JSONArray as a text row with a visible arrow and hands the clicked
 * element's string to an OnStringClickListener. The array is fixed at construction, and
 * getItemCount follows its current length.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import org.json.JSONArray;

public class JsonStringAdapter extends RecyclerView.Adapter<JsonStringAdapter.JsonStringHolder> {
    private Context context;
    private LayoutInflater inflater;
    private JSONArray items;

    //Click
    private OnStringClickListener clickListener;

    public JsonStringAdapter(Context context, JSONArray items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setClickListener(OnStringClickListener mListener){
        clickListener = mListener;
    }

    @Override
    public JsonStringHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.s_drug_cat_list_item,null);
        return new JsonStringHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(JsonStringHolder jsonStringHolder, final int i) {
        // optString gives the element's string form and an empty string where the index has no
        // value, so this line does not throw on odd entries.
        jsonStringHolder.nameView.setText(items.optString(i));
        jsonStringHolder.getArrowView().setVisibility(View.VISIBLE);
        // The click handler is attached only if a listener exists at bind time; a listener set
        // later reaches only rows bound after it, and a recycled row keeps any handler it got
        // earlier.
        if (clickListener!=null) {
            jsonStringHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The string is read from the array again at click time using the bound index
                    // i.
                    String keyName = items.optString(i);
                    clickListener.onStringClick(keyName);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.length();
    }

    public static class JsonStringHolder extends RecyclerView.ViewHolder {

        View rowView;

        TextView nameView;

        //箭头
        private View arrowView;


        public JsonStringHolder(View itemView) {
            super(itemView);
            rowView = itemView;
            nameView = itemView.findViewById(R.id.s_drug_list_item_name);
            arrowView = itemView.findViewById(R.id.iv_arrow);
        }

        public View getArrowView() {
            return arrowView;
        }
    }

    public interface OnStringClickListener{
        void onStringClick(String val);
    }
}
