/*
 * Lists the user's saved favourites of one type, opens the matching detail screen on tap, and
 * offers deletion on long press. The type and title come from intent extras, defaulting to drug
 * and a fixed title. favorites is the same list the adapter shows, so each change is followed by
 * notifyDataSetChanged. LoadFavoritesTask refills it from the favourite store on every onResume,
 * so the list matches the store each time the screen returns.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import app.http2.DialogHelper;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.adapter.FavoriteAdapter;
import com.ky.medical.reference.constant.FavoriteType;
import com.ky.medical.reference.data.DataAccess;
import com.ky.medical.reference.data.entity.favorite.FavoriteItem;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表
 */
public class MyFavoriteActivity extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {
	
	private FavoriteType favoriteType;
	/**
	 * Raw List shared with the adapter; it holds FavoriteItem objects, which are cast back on
	 * click.
	 */
	private List favorites;
	private FavoriteAdapter adapter;
	Dialog deleteDialog = null;
	/**
	 * Replaced on every onResume.
	 */
	LoadFavoritesTask loadTask = null;
	private ListView favoriteList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_favorite);
		initHeader();

		String favoriteTitle = "我的参考";
		if (getIntent().hasExtra("type")) {
			// FavoriteType.fromString maps the type extra; with no extra, drug favourites are
			// shown.
			favoriteType = FavoriteType.fromString(getIntent().getStringExtra("type"));
		} else {
			favoriteType = FavoriteType.drug;
		}
		if (getIntent().hasExtra("name")) {
			favoriteTitle = getIntent().getStringExtra("name");
		}
		setTitleText(favoriteTitle);

		favoriteList = (ListView) findViewById(R.id.listView);
		favoriteList.setOnItemClickListener(this);
		favoriteList.setOnItemLongClickListener(this);

		favorites = new ArrayList<FavoriteItem>();
		adapter = new FavoriteAdapter(getBaseContext(), favorites);
		favoriteList.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A still-running load is cancelled before a new one starts; a pending or finished task is
		// simply replaced.
		if (loadTask != null && loadTask.getStatus() == Status.RUNNING) {
			loadTask.cancel(true);
			loadTask = null;
		}
		loadTask = new LoadFavoritesTask();
		loadTask.execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		FavoriteItem item = (FavoriteItem) favorites.get(position);
		FavoriteType itemType = FavoriteType.valueOf(item.type);
		String favoriteId = item.id;
		switch (itemType) {
		case drug:
			// Drug favourites must use the generalId_drugId form; an id without an underscore is
			// removed from the store and the list instead of being opened.
			if (!favoriteId.contains("_")) {// 历史数据
				DataAccess.getFavoriteStore(DrugrefApplication.Instance).removeFavorite(favoriteId, FavoriteType.drug);
				favorites.remove(position);
				adapter.notifyDataSetChanged();
				return;
			}
			Bundle bundle = new Bundle();
			// Example: "12_345" gives generalId 12 and drugId 345; a non-numeric part throws
			// NumberFormatException.
			bundle.putInt("generalId", Integer.parseInt(favoriteId.split("_")[0]));
			bundle.putInt("drugId", Integer.parseInt(favoriteId.split("_")[1]));
			bundle.putString("name", item.name);
			intent = new Intent(MyFavoriteActivity.this, DrugDetailActivity.class);
			intent.putExtras(bundle);
			break;
		case guide:
			bundle = new Bundle();
			// Guide ids are a bare generalId.
			bundle.putInt("generalId", Integer.parseInt(favoriteId));
			bundle.putString("name", item.name);

			intent = new Intent(MyFavoriteActivity.this, DrugGuideActivity.class);
			intent.putExtras(bundle);
			break;
		case news:
			bundle = new Bundle();
			// The id is parsed as an int and then widened to long for the contentid extra, so an
			// id outside the int range throws.
			bundle.putLong("contentid", Integer.parseInt(favoriteId));
			intent = new Intent(this, NewsDetailActivity.class);
			intent.putExtras(bundle);
			break;
		}
		// Types without a case leave intent null, and nothing opens.
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		FavoriteItem item = (FavoriteItem) favorites.get(position);
		FavoriteType itemType = FavoriteType.valueOf(item.type);
		String favoriteId = item.id;
		// The delete listener receives the id and type of the pressed item, not its position.
		deleteDialog = DialogHelper.createConfirmDialog(MyFavoriteActivity.this, "确认删除", "确定要删除收藏记录？", "取消", "删除", new FavoriteDeleteCancelListener(this),
				new FavoriteDeleteConfirmListener(this, favoriteId, itemType));
		deleteDialog.show();
		// Returning true consumes the long press, so the item click does not also fire.
		return true;
	}

	final class LoadFavoritesTask extends AsyncTask<Object, Integer, Object> {

		@Override
		protected final Object doInBackground(Object[] params) {
			// Runs off the UI thread; the store query is filtered by the current favoriteType.
			return DataAccess.getFavoriteStore(DrugrefApplication.Instance).getFavorites(MyFavoriteActivity.this.favoriteType);
		}

		@Override
		protected final void onPostExecute(Object result) {
			List flist = (List) result;
			// Clearing first means a reload never duplicates rows; the empty view is hidden, then
			// shown again only when the result is null or empty.
			MyFavoriteActivity.this.favorites.clear();
			MyFavoriteActivity.this.findViewById(R.id.no).setVisibility(View.GONE);
			if (flist == null || flist.size() == 0) {
				MyFavoriteActivity.this.findViewById(R.id.no).setVisibility(View.VISIBLE);
			} else {
				MyFavoriteActivity.this.favorites.addAll(flist);
			}
			MyFavoriteActivity.this.adapter.notifyDataSetChanged();
		}
	}
}
