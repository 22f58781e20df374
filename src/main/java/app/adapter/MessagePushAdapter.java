/*
 * Shows push notification switches, grouped under type headers, with a checkbox for each switch's
 * on/off state. A type header shows only where a row's type differs from the row before it. Edit
 * mode, set through setEditable, decides whether the checkboxes can be tapped. Taps report the
 * position and the new state to an OnSwitchChangedListener. The items themselves are not changed
 * here, and the owner updates its data and calls setItems.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.MessagePush;

import java.util.ArrayList;

public class MessagePushAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<MessagePush> items;
    private Context context;
    /**
     * False until setEditable(true), so rows start greyed out and their checkboxes cannot be
     * tapped.
     */
    private boolean editable;
    private OnSwitchChangedListener listener;

    public MessagePushAdapter(Context context, ArrayList<MessagePush> items) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void setItems(ArrayList<MessagePush> items) {
        // Replaces the list without notifying. The rows change only on the next
        // notifyDataSetChanged, such as the one setEditable makes.
        this.items = items;
    }

    public void setListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Edit mode only enables the switches; each item keeps its own switchFlg.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows straight from items, so no item or id is exposed through these two
        // methods.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessagePush item = items.get(position);

        // convertView is never reused. A fresh row is inflated on every call, so no checkbox
        // listener or state carries over from another row. Passing parent with attach false keeps
        // the XML layout parameters.
        convertView = inflater.inflate(R.layout.message_push_list_item, parent, false);

        MessagePushViewHolder holder = new MessagePushViewHolder();
        holder.setTypeView((TextView) convertView.findViewById(R.id.tv_push_type));
        holder.setNameView((TextView) convertView.findViewById(R.id.tv_push_name));
        holder.setSwitchBox((CheckBox) convertView.findViewById(R.id.cb_push_switch));
        holder.setDetailsView((TextView) convertView.findViewById(R.id.tv_push_details));

        String switchType = item.switchType;
        holder.getTypeView().setText(switchType);

        // The header depends on the previous row's type. For types "A", "A", "B", the header is
        // shown, hidden, then shown.
        String switchTypePre = "";
        if (position >= 1) {
            switchTypePre = items.get(position - 1).switchType;
        }
        // An empty previous type, from the first row or from a row with an empty type, always
        // shows the header.
        if (!TextUtils.isEmpty(switchTypePre)) {
            if (!TextUtils.equals(switchType, switchTypePre)) {
                holder.getTypeView().setVisibility(View.VISIBLE);
            } else {
                holder.getTypeView().setVisibility(View.GONE);
            }
        } else {
            //第一个item
            holder.getTypeView().setVisibility(View.VISIBLE);
        }

        holder.getNameView().setText(item.switchName);
        // Only switchFlg 1 counts as on, and any other value shows the box unchecked.
        if (item.switchFlg == 1) {
            holder.getSwitchBox().setChecked(true);
        } else {
            holder.getSwitchBox().setChecked(false);
        }

        if (!TextUtils.isEmpty(item.details)) {
            holder.getDetailsView().setVisibility(View.VISIBLE);
            holder.getDetailsView().setText(item.details);
        } else {
            holder.getDetailsView().setVisibility(View.GONE);
        }

        //如果不是编辑模式则灰掉item
        if (editable) {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.text_color));
            // When the adapter is not editable, the box is made unclickable and dimmed to half
            // alpha, but its checked state still shows the saved flag.
            holder.getSwitchBox().setClickable(true);
            holder.getSwitchBox().setAlpha(1.0f);
        } else {
            holder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.text_hint_color));
            holder.getSwitchBox().setClickable(false);
            holder.getSwitchBox().setAlpha(0.5f);
        }

        //开关点击监听，设置push开关
        holder.getSwitchBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener is attached only after setChecked, so showing the saved state does
                // not report a change. Without a listener, taps are not reported.
                if (listener != null) {
                    listener.onSwitchChanged(position, b);
                }
            }
        });

        return convertView;
    }

    /**
     * Holds the four views of one row. It is rebuilt on every getView call and is not stored as a
     * tag.
     */
    public static class MessagePushViewHolder {
        private TextView typeView;
        private TextView nameView;
        private CheckBox switchBox;
        private TextView detailsView;

        TextView getTypeView() {
            return typeView;
        }

        TextView getNameView() {
            return nameView;
        }

        CheckBox getSwitchBox() {
            return switchBox;
        }

        private void setTypeView(TextView typeView) {
            this.typeView = typeView;
        }

        private void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        private void setSwitchBox(CheckBox switchBox) {
            this.switchBox = switchBox;
        }

        public TextView getDetailsView() {
            return detailsView;
        }

        public void setDetailsView(TextView detailsView) {
            this.detailsView = detailsView;
        }
    }

    /**
     * Receives the row position and the box's new checked state.
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isOpen);
    }
}
