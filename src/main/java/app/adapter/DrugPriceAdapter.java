/*
 * Lists drug prices, one row per DrugPrice giving the supplier text and the price. Rows are
 * reused: the first inflation stores a holder in the view's tag, and later calls read it back.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.db.bean.system.DrugPrice;

import java.util.List;

public class DrugPriceAdapter extends BaseAdapter implements Filterable
{
	public List<DrugPrice> prices ;
	public Context context;
	public LayoutInflater inflater;

	public DrugPriceAdapter(Context context, List<DrugPrice> prcies) {
		this.context = context;
		this.prices = prcies;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list is not null-checked here, so the constructor's list must not be null.
		return prices.size();
	}

	@Override
	public DrugPrice getItem(int position) {
		return prices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder myViewHolder;
		if (convertView != null) {
			// A recycled view already carries the holder set below, so only the texts need
			// updating.
			myViewHolder = (ViewHolder) convertView.getTag();
		} else {
			myViewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.drug_price_list_item, null);
			myViewHolder.pharmacyView = (TextView) convertView.findViewById(R.id.price_yaodian);
			myViewHolder.priceView = (TextView) convertView.findViewById(R.id.price_jiage);
			convertView.setTag(myViewHolder);
		}

		DrugPrice price = prices.get(position);
		// The price shows after a "￥ " prefix, e.g. gyjg "12.5" becomes "￥ 12.5".
		myViewHolder.priceView.setText("￥ "+ price.gyjg);
		myViewHolder.pharmacyView.setText(price.ghdw);
		
		return convertView;
	}
	
	public class ViewHolder
	{
		public TextView pharmacyView ;
		public TextView priceView ;
	}

	@Override
	public Filter getFilter() {
		return null;
	}
}
