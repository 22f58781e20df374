/*
 * Binds a list of Survey tasks into rows showing a title and a read-state label, reusing inflated
 * rows through the GoldTaskViewHolder kept in each row's tag; setTasks swaps the list without
 * notifying the list view.
 */
package app.mr.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.model2.Survey;
import cn.dorvebex.emrandroid.R;

import java.util.ArrayList;
import androidx.core.content.res.ResourcesCompat;

public class GoldTaskAdapter extends BaseAdapter {

    public ArrayList<Survey> tasks;
    public Context context;
    public LayoutInflater inflater;

    public GoldTaskAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setTasks(ArrayList<Survey> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int getCount() {
        // A null list, as before setTasks is first called, counts as empty.
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoldTaskViewHolder goldTaskViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.mr_gold_task_list_item, parent, false);
            goldTaskViewHolder = new GoldTaskViewHolder();
            goldTaskViewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            goldTaskViewHolder.readView = (TextView) convertView.findViewById(R.id.tv_read);
            goldTaskViewHolder.divider = convertView.findViewById(R.id.divider);
            //将ViewHolder放入tag中
            convertView.setTag(goldTaskViewHolder);
        } else {
            goldTaskViewHolder = (GoldTaskViewHolder) convertView.getTag();
        }
        //获取当前项的数据
        Survey survey = tasks.get(position);
        goldTaskViewHolder.titleView.setText(survey.title);
        // A finished task (isFinish 1) selects the label and greys the title with the hint color;
        // any other value shows the unselected label in the normal text color. Both branches set
        // every property, so a recycled row never keeps the previous item's state.
        if(survey.isFinish == 1) {
            goldTaskViewHolder.readView.setText("已阅读");
            goldTaskViewHolder.readView.setSelected(true);
            goldTaskViewHolder.titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_hint_color, null));
        } else {
            goldTaskViewHolder.readView.setText("去阅读");
            goldTaskViewHolder.readView.setSelected(false);
            goldTaskViewHolder.titleView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_color, null));
        }
        // The divider shows under every row but the last; with three tasks, positions 0 and 1 show
        // it and position 2 hides it.
        if(position < tasks.size()-1) {
            goldTaskViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            goldTaskViewHolder.divider.setVisibility(View.GONE);
        }
        return convertView;

    }

    public static class GoldTaskViewHolder {
        public TextView titleView;
        public TextView readView;
        public View divider;
    }

}
