/*
 * Lists price entries for one drug, filtered by a chosen specification (guige). loadPrices fetches
 * the entries from DrugApi and keeps them all in allPrices, collects the distinct guige values
 * into specs, and selects the first one. selectSpec refills prices, the list the adapter shows,
 * with the matching entries; the spec button opens a dialog over specs to change the choice.
 * stateView is built in onActivityCreated around listView, so it needs onCreateView to have run
 * first.
 */
package com.ky.medical.reference.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.DrugApi;
import com.ky.medical.reference.db.bean.system.DrugPrice;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.DrugPriceAdapter;
import app.common.ResultObserver;
import app.loading.LoadingCallback;
import app.loading.LoadingManager;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class DrugPriceFragment extends BaseFragment {

	public int type = 0;
	public int drugId;
	public List<DrugPrice> prices;
	public DrugPriceAdapter adapter;
	public ListView listView;
	public TextView specText;
	public List<String> specs;
	public List<DrugPrice> allPrices;
	public Button specButton;
	public LoadingManager stateView;

	/**
	 * type selects the query sent by loadPrices: 1 asks for "drugprice" and any other value asks
	 * for "drugstore".
	 */
	public static DrugPriceFragment newInstance(int type, int drugId) {
		DrugPriceFragment fragment = new DrugPriceFragment();
		fragment.type = type;
		fragment.drugId = drugId;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.drug_price_fragment, null);
		listView = (ListView) root
				.findViewById(R.id.drug_price_list_view);
		specText = (TextView) root.findViewById(R.id.guige_text);
		specButton = (Button) root.findViewById(R.id.guige_btn);
		specButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSpecDialog();
			}
		});
		// selectSpec clears and refills this same list and then notifies the adapter.
		prices = new ArrayList<DrugPrice>();
		adapter = new DrugPriceAdapter(getActivity(), prices);
		listView.setAdapter(adapter);
		specs = new ArrayList<String>();
		return root;
	}

	public final void showSpecDialog() {
		// Dialog rows follow the order of specs, so the index that was clicked maps straight back
		// into specs.
		String[] list = new String[specs.size()];
		specs.toArray(list);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
				.setTitle("选择规格").setItems(list, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectSpec(specs.get(which));
					}
				});
		Dialog dialog = builder.create();
		dialog.show();
	}

	public final void selectSpec(String spec) {
		specText.setText(spec);
		prices.clear();
		// The Flowable has no scheduler, so it runs synchronously: prices is filled before the
		// completion callback refreshes the adapter. Errors are ignored, and entries whose guige
		// does not equal spec are dropped.
		Flowable.fromIterable(allPrices)
				.filter(price -> spec.equals(price.guige))
				.subscribe(price -> prices.add(price), (Throwable e) -> {
				}, () -> adapter.notifyDataSetChanged());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		stateView = LoadingManager.create(listView, new LoadingCallback() {
			@Override
			public void onEmptyClick(View view) {
				super.onEmptyClick(view);
				TextView tv = view.findViewById(R.id.text_hint);
				View submit = view.findViewById(R.id.submit);
				// Sets the empty-state hint text and hides the submit button.
				tv.setText("药品价格暂未收录");
				submit.setVisibility(View.GONE);
			}

			@Override
			public void onRetryClick(View view) {
				// Makes a tap on the retry view reload the prices.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadPrices();
					}
				});
			}
		});
		loadPrices();
	}

	public final void loadPrices() {
		stateView.showLoading();
		String query_type = type == 1?"drugprice":"drugstore";
		DrugApi.getDrugPrice(String.valueOf(drugId), query_type, new ResultObserver<List<DrugPrice>>() {
			@Override
			public void onSuccess(List<DrugPrice> list) {

				// A null or empty response shows the empty state and leaves allPrices and specs
				// untouched.
				if (list == null || list.size() == 0) {
					stateView.showEmpty();
					return;
				}

				// distinct keeps the first entry for each guige, so guige values A, B, A give
				// specs [A, B].
				allPrices = list;

				//筛选出所有规格
				Flowable.fromIterable(list)
						.distinct((DrugPrice price) -> price.guige)
						.subscribe(price -> specs.add(price.guige), (Throwable e) -> {
							// An error while collecting specs switches to the retry state.
							stateView.showRetry();
						}, () -> {
							// specs is non-empty here because the list had at least one entry.
							// With guige values A, B, A, spec A is selected and its two entries
							// are shown.
							selectSpec(specs.get(0));
							stateView.showContent();
						});


			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// A failed request switches to the retry state, whose click handler calls
				// loadPrices again.
				stateView.showRetry();


			}

			@Override
			public void onFinish() {

			}
		});
	}
}
