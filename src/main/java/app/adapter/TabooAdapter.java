/*
 * Lists drug-food taboo entries as one text row each, showing the value from
 * getChemParentDrugName.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugFoodDao;

import java.util.List;

/**
 * 父药物禁忌列表
 */

public class TabooAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<DrugFoodDao.DataBean.DrugFoodTabooListBean> taboos;

    public TabooAdapter(Context context, List<DrugFoodDao.DataBean.DrugFoodTabooListBean> taboos) {
        this.context = context;
        this.taboos = taboos;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public DrugFoodDao.DataBean.DrugFoodTabooListBean getItem(int i) {
        // Reads the list directly, so it must only be called for positions below getCount.
        return taboos.get(i);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not reached before a list
        // exists.
        return taboos == null ? 0 : taboos.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView nameView;
        // A reused row carries its TextView as the tag, set when it was first inflated below, so
        // findViewById runs once per row view; this requires every view passed back to have been
        // made here.
        if (view != null) {
            nameView = (TextView) view.getTag();
        } else {
            view = inflater.inflate(R.layout.base_str_list_item, null);
            nameView = view.findViewById(R.id.base_list_item_str);
            view.setTag(nameView);
        }
        DrugFoodDao.DataBean.DrugFoodTabooListBean taboo = getItem(i);
        nameView.setText(taboo.getChemParentDrugName());
        return view;
    }
}
