/*
 * Lists the user's saved favorites of one type, read from CacheDatabase. The type comes from the
 * arguments written by newInstance. Each onResume cancels any running LoadFavTask and starts a new
 * one, which queries the database in the background and refills the list shared with the adapter.
 * A tap opens the screen matching the record's type. A long press asks for confirmation, deletes
 * the record and reloads the list the same way.
 */
package com.ky.medical.reference.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.DrugGuideActivity;
import com.ky.medical.reference.activity.DrugNoticeDetailActivity;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import analytics.AnalyticsTracker;
import app.adapter.FootprintAdapter;
import app.http2.AppUtils;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.storage.FavoriteRecord;
import database.CacheDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏列表
 */

public class FavFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


	public View emptyView;
	public ListView listView;
	public FootprintAdapter favAdapter;
	public List<FavoriteRecord> favList;
	public Dialog confirmDialog = null;
	/**
	 * Holds the latest load so a running one can be cancelled before another starts.
	 */
	public LoadFavTask loadTask = null;
	/**
	 * Set once by initType and used by every LoadFavTask query.
	 */
	public UserFavoriteTypeEnum favType;

	/**
	 * Expects the arguments written by newInstance; the "type" string is mapped by getInstance,
	 * and an empty enum name falls back to drug.
	 */
	private void initType() {
		Bundle bundle = getArguments();
		favType = UserFavoriteTypeEnum.getInstance(bundle.getString("type"));
		if (TextUtils.isEmpty((favType.name()))) {
			favType = UserFavoriteTypeEnum.drug;
		}
	}

	/**
	 * Stores the type in the arguments so it survives fragment recreation and is read back by
	 * initType.
	 */
	public static FavFragment newInstance(String favoriteType) {

		FavFragment fragment = new FavFragment();
		Bundle args = new Bundle();
		args.putString("type", favoriteType);
		fragment.setArguments(args);
		return fragment;
	}

	private void initViews(View view) {

		listView = view.findViewById(R.id.listView);
		emptyView = view.findViewById(R.id.no);

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_favorite, container, false);
		initViews(view);

		// Must run in onCreateView, which the lifecycle calls before onResume starts the first
		// load that reads favType.
		initType();


		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// The adapter is built over favList; LoadFavTask refills this same list and then notifies
		// the adapter.
		favList = new ArrayList<>();
		favAdapter = new FootprintAdapter(getContext(), favList);
		listView.setAdapter(favAdapter);

		return view;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteRecord footprint = favList.get(position);
		UserFavoriteTypeEnum type = footprint.getType();
		String fid = footprint.fid;
		// Each favorite type opens its own screen; unlisted types do nothing.
		switch (type) {
			case news:

				startActivity(NewsDetailActivity.newIntent(getContext(), fid, ""));
				break;
			case guide:
				Bundle bundle = new Bundle();
				bundle.putString("ingredientData", footprint.fid);
				bundle.putString("name", footprint.desc);
				Intent intent = new Intent(getContext(), DrugGuideActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case drug:
				// A fid without "_" is removed from favorites and the list reloads instead of
				// opening a screen.
				if (!fid.contains("_")) {
					CacheDatabase.getInstance(DrugrefApplication.Instance).removeFavorite(fid, UserFavoriteTypeEnum.drug);
					loadTask = new LoadFavTask();
					loadTask.execute();
				} else {
					// The fid is "_"-joined and the second part is the drug id, e.g. "7_305" gives
					// 305.
					String[] parts = fid.split("_");
					int drugId = Integer.parseInt(parts[1]);

					HashMap<String, String> map = new HashMap<>();
					map.put("detail", "account_home_Collection_drugs");
					AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_details",
							"药物详情", map);
					startActivity(DrugDetailMoreNetActivity.newIntent(context, String.valueOf(drugId), false, ""));
				}
				break;

			case notice:

				if (!fid.contains("_")) {
					CacheDatabase.getInstance(DrugrefApplication.Instance).removeFavorite(fid, UserFavoriteTypeEnum.notice);
					loadTask = new LoadFavTask();
					loadTask.execute();
				} else {
					String[] parts = fid.split("_");
					// For example, "12_345" gives notice 12 and drug 345.
					int noticeId = Integer.parseInt(parts[0]);
					int drugId = Integer.parseInt(parts[1]);

					// When not logged in, a quick-login check runs with the device id and app
					// version instead of opening the notice detail.
					if (!UserUtils.hasLogin()) {
						deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
						new QuickLoginUnionCheckTask(loginHandler, "", 12)
								.execute(new String[]{deviceId, AppUtils.getVersionName(context)});
					} else {
						Intent noticeIntent = new Intent(getContext(), DrugNoticeDetailActivity.class);
						noticeIntent.putExtra("id", noticeId);
						noticeIntent.putExtra("drugId", drugId);
						noticeIntent.putExtra("cpGenericName", footprint.desc);
						startActivity(noticeIntent);
					}

					// This analytics event is sent in both login branches.
					HashMap<String, String> map = new HashMap<>();
					map.put("detail", "account_home_Collection_Medication");   // 添加事件统计
					AnalyticsTracker.onEvent(DrugrefApplication.getInstance(), "drug_notice",
							"用药须知", map);
				}
				break;

			default:
				break;
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteRecord footprint = favList.get(position);
		final UserFavoriteTypeEnum type = footprint.getType();
		final String fid = footprint.fid;
		// The first button only closes the dialog; the second deletes the record and reloads.
		this.confirmDialog = DialogHelper.createConfirmDialog(getContext(),
				"确认删除", "确定要删除收藏记录？", "取消", "删除", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						confirmDialog.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CacheDatabase.getInstance(DrugrefApplication.Instance).removeFavorite(fid, type);
						confirmDialog.dismiss();
						showToast("删除收藏数据成功");

						// A cancelled AsyncTask calls onCancelled instead of onPostExecute, so
						// only the new load rewrites favList.
						if (null != loadTask && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
							loadTask.cancel(true);
							loadTask = null;
						}
						loadTask = new LoadFavTask();
						loadTask.execute();
					}
				}
		);
		confirmDialog.show();

		// Returning true consumes the long press, so onItemClick does not also fire for the same
		// touch.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so favorites added or removed elsewhere appear; it uses the same
		// cancel-then-start order as delete.
		if (null != loadTask && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
			loadTask.cancel(true);
			loadTask = null;
		}
		loadTask = new LoadFavTask();
		loadTask.execute();
	}

	public class LoadFavTask extends AsyncTask<String, Integer, List<FavoriteRecord>> {
		@Override
		public List<FavoriteRecord> doInBackground(String... params) {
			// Runs on the background thread, keeping the database read off the main thread.
			CacheDatabase database = CacheDatabase.getInstance(DrugrefApplication.Instance);
			List<FavoriteRecord> favorites = database.getFavorites(favType);
			return favorites;
		}

		@Override
		public void onPostExecute(List<FavoriteRecord> favorites) {
			// The list is cleared before the empty check, so a null or empty result shows the
			// empty view with no stale rows.
			favList.clear();
			emptyView.setVisibility(View.GONE);
			if (favorites == null || favorites.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				favAdapter.notifyDataSetChanged();
				return;
			}
			favList.addAll(favorites);
			favAdapter.notifyDataSetChanged();
		}
	}
}
