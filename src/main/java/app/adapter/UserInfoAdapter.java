/*
 * Lists CarClass entries in a ListView-style widget, one text row per entry showing its name.
 * setItems replaces the list without refreshing the widget by itself, and a null list counts as
 * empty.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.user.CarClass;
import com.ky.medical.reference.R;

import java.util.ArrayList;

public class UserInfoAdapter extends BaseAdapter
{
	public ArrayList<CarClass> items;
	public Context context;
	public LayoutInflater inflater;

	public ArrayList<CarClass> getItems() {
		return items;
	}

	public void setItems(ArrayList<CarClass> items) {
		this.items = items;
	}

	public UserInfoAdapter(Context context, ArrayList<CarClass> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Gives null for every position; getView reads the row data straight from items.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh row on each call regardless of convertView, then fills it from items at
		// this position.
		convertView = inflater.inflate(R.layout.account_user_info_list_item, parent, false);
		ViewHolder myViewHolder = new ViewHolder();
		myViewHolder.textView = (TextView) convertView.findViewById(R.id.us_list_item);
		convertView.setTag(myViewHolder);
		
		CarClass carClass = items.get(position);
		myViewHolder.textView.setText(carClass.name);
		
		return convertView;
	}
	
	public static class ViewHolder
	{
		public TextView textView;
	}
}
