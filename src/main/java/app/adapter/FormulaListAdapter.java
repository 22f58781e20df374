/*
 * Lists formula items in a ListView. Each row shows HTML content and, when the item's view flag is
 * set, a state image whose drawable reflects whether the item is selected. The owner can read and
 * replace both the item list and a selectedId. getView only reads the beans, so any change needs a
 * list refresh before it appears.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.FormulaLvItemBean;

import app.http2.HtmlSpanUtils;

import java.util.List;

public class FormulaListAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public List<FormulaLvItemBean> items;
	public long selectedId = 0L;
	
	public FormulaListAdapter(Context context, List<FormulaLvItemBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	public long getSelectedId() {
		return selectedId;
	}
	
	public List<FormulaLvItemBean> getItems() {
		return items;
	}
	
	@Override
	public FormulaLvItemBean getItem(int position) {
		return items.get(position);
	}
	
	public void setSelectedId(long selectedId) {
		this.selectedId = selectedId;
	}
	
	public void setItems(List<FormulaLvItemBean> items) {
		// Only swaps the reference; nothing is redrawn until notifyDataSetChanged is called.
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// items must be non-null; there is no null check here or in getItem.
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FormulaViewHolder holder;
		if(convertView == null){
			holder = new FormulaViewHolder();
			convertView = inflater.inflate(R.layout.calcu_lv_item, null);
			holder.setContentView((TextView) convertView.findViewById(R.id.calcu_lv_item_tv_content));
			holder.setStateView((ImageView) convertView.findViewById(R.id.calcu_lv_item_iv_state));
			convertView.setTag(holder);
		}else{
			holder = (FormulaViewHolder) convertView.getTag();
		}
		FormulaLvItemBean bean = getItem(position);
		// A null bean skips binding, so a recycled row keeps whatever content it last showed.
		if(bean != null){
			holder.getContentView().setText(HtmlSpanUtils.fromHtml(bean.getContent()));
			// Visibility and drawable are set in every branch, so a recycled row never keeps a
			// stale state image. When shown, the on or off drawable follows isSelectFlag.
			if(bean.isViewFlag()){
				holder.getStateView().setVisibility(View.VISIBLE);
				if(bean.isSelectFlag()){
					holder.getStateView().setBackgroundResource(R.drawable.calcu_lv_item_iv_state_on);
				}else{
					holder.getStateView().setBackgroundResource(R.drawable.calcu_lv_item_iv_state_off);
				}
			}else{
				holder.getStateView().setVisibility(View.GONE);
			}
			convertView.setTag(holder);
		}
		return convertView;
	}
	
	public class FormulaViewHolder{
		
		public TextView contentView;
		public ImageView stateView;
		
		public ImageView getStateView() {
			return stateView;
		}
		public TextView getContentView() {
			return contentView;
		}
		
		public void setStateView(ImageView stateView) {
			this.stateView = stateView;
		}
		public void setContentView(TextView contentView) {
			this.contentView = contentView;
		}
	}

}
