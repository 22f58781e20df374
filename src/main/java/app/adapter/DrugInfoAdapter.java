/*
 * Lists company entries in a ListView-style widget, one text row per CompanyInfo showing its name.
 * The list is held by reference and can be swapped with setItems, which does not refresh the
 * widget by itself, so the caller must trigger a redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.user.CompanyInfo;
import com.ky.medical.reference.R;

import java.util.ArrayList;

public class DrugInfoAdapter extends BaseAdapter
{
	public ArrayList<CompanyInfo> items;
	public Context context;
	public LayoutInflater inflater;

	public ArrayList<CompanyInfo> getItems() {
		return items;
	}

	public void setItems(ArrayList<CompanyInfo> items) {
		this.items = items;
	}

	public DrugInfoAdapter(Context context, ArrayList<CompanyInfo> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the widget shows nothing until setItems supplies
		// data.
		return items == null ? 0 : items.size();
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
		// Inflates a fresh row on each call regardless of convertView, then fills it from items at
		// this position.
		convertView = inflater.inflate(R.layout.account_user_info_list_item, parent, false);
		ViewHolder myViewHolder = new ViewHolder();
		myViewHolder.textView = (TextView) convertView.findViewById(R.id.us_list_item);
		convertView.setTag(myViewHolder);
		
		CompanyInfo companyInfo = items.get(position);
		myViewHolder.textView.setText(companyInfo.name);
		
		return convertView;
	}
	
	public static class ViewHolder
	{
		public TextView textView;
	}
}
