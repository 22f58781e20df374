/*
 * Shows a paged list of drug warnings and greys out the titles the user has already opened.
 * Pull-to-refresh and load-more both start a LoadDrugWarnTask. The task captures the fragment's
 * pageIndex as an offset and fetches PAGE_SIZE items off the main thread. On the main thread it
 * then replaces or extends warnList and switches between the list and the empty view. The adapter
 * binds rows from warnList and checks each row against readList. A tap stores a read record, adds
 * it to readList and opens the detail screen, and onResume rebinds the rows so that title turns
 * grey.
 */
package com.ky.medical.reference.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import app.http2.SystemUtil;
import app.storage.OrderedEntry;
import cyvovik.UserDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 药品警告列表
 *
 */

public class DrugWarningFragment extends BaseFragment {

	/**
	 * Sent as the count with every request; pageIndex travels beside it as an offset, not a page
	 * number.
	 */
	public final static int PAGE_SIZE = 20;

	public LayoutInflater layoutInflater;
	public XRecyclerView recyclerView;
	public ArrayList<DrugWarnBean> warnList = new ArrayList<DrugWarnBean>();

	public View emptyView;
	public Context context;
	public UserDao dataManager;
	/**
	 * Taken from the host activity's intent extra "ids" and passed unchanged to every list
	 * request; stays null when the extra is absent.
	 */
	public String ids;
	/**
	 * Each entry's timestamp field holds a contentid (the click handler stores it there), and
	 * highlightRead compares against that.
	 */
	public List<OrderedEntry> readList;

	/**
	 * Offset of the first item to fetch: 0 on refresh, the current list size on load-more, e.g. 40
	 * after two full pages.
	 */
	public int pageIndex = 0;

	public DrugWarnAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_drug_warnning, null);

		context = getActivity();

		initView(view);
		return view;

	}

	private void initView(View view) {

		if (getActivity().getIntent() != null) {
			ids = getActivity().getIntent().getStringExtra("ids");
		}
		dataManager = new UserDao(context);           // 阅读记录
		layoutInflater = getLayoutInflater();
		emptyView = view.findViewById(R.id.layout_no_data);
		recyclerView = view.findViewById(R.id.drug_warning_list_view);

		recyclerView.setRefreshProgressStyle(22);  // 刷新进度样式
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setLoadingMoreEnabled(true);
		adapter = new DrugWarnAdapter();
		recyclerView.setAdapter(adapter);

		// Load-more uses warnList.size() rather than a page counter, so the next offset stays
		// correct even when a page returned fewer than PAGE_SIZE items.
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				DrugWarningFragment.this.pageIndex = 0;
				new LoadDrugWarnTask("load_first").execute();
			}

			@Override
			public void onLoadMore() {
				DrugWarningFragment.this.pageIndex = warnList.size();
				new LoadDrugWarnTask("load_first").execute();
			}

		});

		// Rows are bound only after a task's onPostExecute fills warnList, and that runs on the
		// main thread after initView returns, so readList below is set before any row needs it.
		recyclerView.refresh();

		readList = dataManager.getReconDrugs();

	}

	// 已读药品警告，改变已读标题字体颜色
	public void highlightRead(List<OrderedEntry> readList, DrugWarnAdapter.DrugWarnViewHolder drugWarnViewHolder,
							   DrugWarnBean drugWarnBean) {
		// Only turns a title grey, never back to black, so callers must reset the colour first; a
		// match is any read entry whose timestamp equals the bean's contentid.
		if (!readList.isEmpty() && readList.size() != 0) {
			for (int i = 0; i < readList.size(); i++) {
				OrderedEntry entry = readList.get(i);
				long id = entry.getTimestamp();
				if (drugWarnBean.contentid == id) {
					int color = ContextCompat.getColor(context, R.color.col_text_aux);
					drugWarnViewHolder.titleView.setTextColor(color);
				}
			}
		}

	}


	public class DrugWarnAdapter extends RecyclerView.Adapter<DrugWarnAdapter.DrugWarnViewHolder> {

		@Override
		public void onBindViewHolder(@NonNull DrugWarnViewHolder drugWarnViewHolder, int i) {

			final DrugWarnBean drugWarnBean = warnList.get(i);

			if (null != drugWarnBean) {

				drugWarnViewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));  // 重新加载数据默认为黑色字体

				highlightRead(readList, drugWarnViewHolder, drugWarnBean);  // 已读改变颜色

				// Title and date are cleared first because holders are recycled; otherwise an
				// empty field would leave the previous row's text showing.
				drugWarnViewHolder.titleView.setText("");
				if (!TextUtils.isEmpty(drugWarnBean.title)) {
					drugWarnViewHolder.titleView.setText(drugWarnBean.title);
				}
				drugWarnViewHolder.dateView.setText("");
				if (!TextUtils.isEmpty(drugWarnBean.inputtime)) {

					// inputtime holds seconds since the epoch; times 1000 gives the milliseconds
					// Date expects, formatted in the device's default time zone.
					long date = Long.parseLong(drugWarnBean.inputtime);
					Date time = new Date(date * 1000);
					String postTime = new SimpleDateFormat("yyyy-MM-dd").format(time);
					drugWarnViewHolder.dateView.setText(postTime);

				}

				drugWarnViewHolder.rootView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String resource = "";
						// Only drug_resource 1 maps to "CFDA"; every other value stores an empty
						// resource string.
						if (drugWarnBean.drug_resource == 1) {
							resource = "CFDA";
						}else {
							resource = "";
						}
						dataManager.addReconDrug(drugWarnBean.contentid, resource);  // 保存阅读记录
						// Appending to the in-memory readList lets onResume's rebind grey this
						// title on return without reading storage again.
						OrderedEntry entry = new OrderedEntry();
						entry.setTimestamp(drugWarnBean.contentid);
						readList.add(entry);
						startActivity(NewsDetailActivity.newIntent(getContext(), drugWarnBean.contentid + "", ""));

					}
				});

			}

		}

		@Override
		@NonNull
		public DrugWarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
			return new DrugWarnViewHolder(layoutInflater.inflate(R.layout.activity_drug_warnning_item_new, parent, false));
		}

		@Override
		public int getItemCount() {
			return warnList.size();
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public class DrugWarnViewHolder extends RecyclerView.ViewHolder {

			public TextView dateView;
			public TextView titleView;
			public View rootView;

			public DrugWarnViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.title_tv);
				rootView = itemView;
				dateView = itemView.findViewById(R.id.drug_warning_publishdate_tv);
			}
		}


	}

	public class LoadDrugWarnTask extends AsyncTask<Void, Void, JSONObject> {

		public Exception exception;
		public String loadType;
		public boolean hasNetwork = false;
		/**
		 * Copied when the task is constructed, so this task's request offset and completion
		 * callback stay fixed even if a later refresh or load-more changes the fragment's
		 * pageIndex.
		 */
		public int pageIndex = DrugWarningFragment.this.pageIndex;

		public LoadDrugWarnTask(String loadType) {
			this.loadType = loadType;
		}

		@Override
		public void onPreExecute() {
			// Checked on the main thread before the request; a network type of 0 counts as no
			// connection.
			hasNetwork = SystemUtil.getNetworkType(context) != 0;
		}

		@Override
		public JSONObject doInBackground(Void... params) {
			JSONObject result = null;
			try {
				result = DrugrefImagesApi.getDrugWarnList(ids, pageIndex,
						PAGE_SIZE, 0, null);
			} catch (Exception e) {
				exception = e;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		public void onPostExecute(JSONObject result) {
			// An offset of 0 means a pull-to-refresh started this task, so that spinner is
			// stopped; any other offset ends a load-more.
			if (pageIndex == 0) {
				recyclerView.refreshComplete();
			} else {
				recyclerView.loadMoreComplete();
			}
			// With no network, or after a request exception, warnList is left as it was; clearing
			// happens only past these checks.
			if (!hasNetwork) {
				showToast("请检查您的网络");
				return;
			}
			if (exception != null) {
				emptyView.setVisibility(View.VISIBLE);
				return;
			}

			// Only a first-page load replaces the list; later pages append to it.
			if (pageIndex == 0) {
				warnList.clear();
			}

			try {
				if (result != null) {
					String msg = (String) result.opt("err_msg");
					// An empty err_msg means success; a non-empty message hides the list and shows
					// the empty view.
					if (TextUtils.isEmpty(msg)) {
						JSONArray array = result.optJSONArray("data_list");
						// The empty view appears only when nothing is loaded at all; an empty
						// later page keeps the existing rows visible.
						if ((null == array || array.length() == 0) && warnList.size() == 0) {
							recyclerView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
							return;
						}
						for (int i = 0; i < array.length(); i++) {
							JSONObject itemObj = array.getJSONObject(i);
							DrugWarnBean bean = new DrugWarnBean(itemObj);
							warnList.add(bean);
						}
						recyclerView.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
					} else {
						recyclerView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				} else {
					recyclerView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinds all rows so titles opened from this screen show as read once the user comes
		// back.
		adapter.notifyDataSetChanged();

	}

}
