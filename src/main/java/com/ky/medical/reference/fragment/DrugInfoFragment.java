/*
 * Shows the package insert of one drug. onCreateView reads the host activity's intent extras, sets
 * the title and calls load. load queries DrugReferenceDao on the io scheduler and delivers the
 * list to showDetails on the main thread. showDetails inflates one text row per key/value pair
 * into listLayout, then asks a DrugDetailActivity host to set up its favourite button. The
 * subscription is added to the inherited disposables.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailActivity;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.ky.medical.reference.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import cyvovik.DrugReferenceDao;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The package insert of one drug from the local database (the host's extras "drugId" and "name"),
 * one row per field; once it shows, the host offers the favourite button.
 */
public class DrugInfoFragment extends BaseFragment {

    public TextView titleView;
    public LinearLayout listLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.drug_info, container, false);
        titleView = v.findViewById(R.id.drug_info_title);
        listLayout = v.findViewById(R.id.drug_info_list);
        // Without extras nothing loads and the list stays empty; a missing "drugId" reads as 0.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            titleView.setText(extras.getString("name"));
            load(extras.getInt("drugId"));
        }
        return v;
    }

    private void load(int drugId) {
        // A query error shows the same toast as an empty result.
        Disposable d = new DrugReferenceDao(getActivity().getApplicationContext())
                .loadDetails(drugId, new ArrayList<DrugDetailValueHolder>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDetails, e -> showToast(R.string.text_no_drug_info));
        disposables.add(d);
    }

    private void showDetails(List<DrugDetailValueHolder> details) {
        // The favourite button is set up only when at least one field is shown.
        if (details == null || details.isEmpty()) {
            showToast(R.string.text_no_drug_info);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (DrugDetailValueHolder holder : details) {
            TextView row = (TextView) inflater.inflate(R.layout.drug_detail_more_item_content, listLayout, false);
            // The key sits in brackets on the first line and the value below it.
            row.setText("【" + holder.key + "】\n" + holder.value);
            listLayout.addView(row);
        }
        if (getActivity() instanceof DrugDetailActivity) {
            ((DrugDetailActivity) getActivity()).setupFavorite();
        }
    }
}
