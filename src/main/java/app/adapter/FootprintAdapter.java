/*
 * Lists footprint records in a ListView. Each row shows the record's HTML description, an optional
 * time line and an optional company line. Row views are cached in a FootprintViewHolder stored as
 * the view's tag. setFootprints replaces the list and redraws it.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ky.medical.reference.R;

import app.storage.FavoriteRecord;

import java.util.List;

public class FootprintAdapter extends BaseAdapter {

	private Context context;
	private List<FavoriteRecord> footprints;
	private LayoutInflater inflater;

	public FootprintAdapter(Context context, List<FavoriteRecord> footprints) {
		this.context = context;
		this.footprints = footprints;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public FavoriteRecord getItem(int position) {
		return footprints.get(position);
	}

	public void setFootprints(List<FavoriteRecord> footprints) {
		this.footprints = footprints;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return footprints != null ? footprints.size() : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FootprintViewHolder viewHolder;
		// Only new rows look up their views. Recycled rows take them from the tag set just below.
		if (convertView == null) {
			viewHolder = new FootprintViewHolder();
			convertView = inflater.inflate(R.layout.item_foot_print, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.companyView = (TextView) convertView.findViewById(R.id.tv_company);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FootprintViewHolder) convertView.getTag();
		}

		FavoriteRecord footprint = getItem(position);

		// desc is parsed as HTML, so its markup is rendered rather than shown as raw tags.
		viewHolder.titleView.setText(Html.fromHtml(footprint.desc));

		// Both optional lines set their visibility in each branch, so a recycled row never keeps
		// the time or company line of an earlier record.
		if (footprint.status == 1) {
			//状态为1 表示有时间
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(footprint.remark);
		} else {
			//否则，空
			viewHolder.timeView.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(footprint.extra2)) {
			//extra2字段控制，药企名字是否显示
			viewHolder.companyView.setVisibility(View.VISIBLE);
			viewHolder.companyView.setText(footprint.extra2);
		} else {
			//否则空
			viewHolder.companyView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private final class FootprintViewHolder {
		TextView titleView;
		TextView timeView;
		TextView companyView;
	}
}
