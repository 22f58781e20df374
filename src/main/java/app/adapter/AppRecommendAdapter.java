/*
 * Shows a list of recommended apps, one row per bean, with each row's logo, name and summary taken
 * from the bean at its position. Rows are recycled through convertView, and all three views are
 * found again on every bind.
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
import com.ky.medical.reference.bean.AppRecommendBean;

import java.util.List;

public class AppRecommendAdapter extends BaseAdapter {

	private List<AppRecommendBean> recommendations;
	private LayoutInflater inflater;
	private Context context;

	public AppRecommendAdapter(List<AppRecommendBean> recommendations, Context context){
		this.recommendations = recommendations;
		this.context = context;
		// The inflater is made once from the context, so every getView call reuses it.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public AppRecommendBean getItem(int position) {
		return recommendations.get(position);
	}

	@Override
	public int getCount() {
		return recommendations.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the same id points to a different bean once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Only a null convertView costs an inflation. A recycled row needs no reset, because the
		// logo, name and summary are all rewritten below.
		if(convertView == null){
			// With a null parent, the layout parameters on the XML root are not applied to the
			// row.
			view = inflater.inflate(R.layout.more_app_item, null);
		}else{
			view = convertView;
		}
		AppRecommendBean bean = recommendations.get(position);
		((ImageView)view.findViewById(R.id.recommend_lv_item_iv_logo)).setImageResource(bean.appLogoResId);
		TextView appNameTv = (TextView) view.findViewById(R.id.recommend_lv_item_tv_title);
		TextView appOverview = (TextView) view.findViewById(R.id.recommend_lv_item_tv_content);
		appNameTv.setText(bean.appName);
		appOverview.setText(bean.overview);
        return view;
	}

}
