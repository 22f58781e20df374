/*
 * Shows bacteria grouped by type, loaded from a server JSON list. onCreateView starts a
 * BacteriaLoadTask and builds an adapter over the shared bacteriaList. The task fetches the list
 * off the main thread, rebuilds bacteriaList in place as CategoryNode groups holding
 * AntibacterialEntry children, and hands the list to the adapter. Tapping a group toggles its
 * checked flag and clears every other group's flag. Tapping a child opens
 * AntibacterialSpectrumItemActivity only when subscribeWithLifecycle reports true.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.AntibacterialSpectrumItemActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.AntibacterialSpectrumAdapter;
import app.http2.StringUtils;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.CategoryNode;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntibacterialSpectrumBacteriaFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    /**
     * Set only through newInstance and passed to the adapter; it is not kept in the arguments
     * Bundle.
     */
    public String type;
    /**
     * The same list instance is shared by the load task, the adapter and the click listener, so it
     * is modified in place and never replaced.
     */
    public List<CategoryNode> bacteriaList = new ArrayList<>();

    public static AntibacterialSpectrumBacteriaFragment newInstance(String type) {
        AntibacterialSpectrumBacteriaFragment fragment = new AntibacterialSpectrumBacteriaFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.food_taboo_fragment, null);
        recyclerView = rootView.findViewById(R.id.recycler);

        progressBar = rootView.findViewById(R.id.food_taboo_progress);

        // Starting the task before the adapter is assigned still works, because onPostExecute runs
        // on the main thread and cannot start until this method has returned.
        new BacteriaLoadTask().execute();

        adapter = new AntibacterialSpectrumAdapter(getActivity(), bacteriaList, type, new AntibacterialSpectrumAdapter.SpectrumClickListener() {
            @Override
            public void onGroupClick(int groupIndex) {
                // Only one group stays checked at a time. With group 1 checked, tapping it again
                // unchecks all groups; tapping group 2 instead leaves only group 2 checked.
                for (int i = 0; i < bacteriaList.size(); i++) {
                    if (i == groupIndex) {
                        bacteriaList.get(i).setChecked(!bacteriaList.get(i).isChecked());
                    } else {
                        bacteriaList.get(i).setChecked(false);
                    }
                }
                adapter.setGroups(bacteriaList);
                // Keeps the tapped group on screen after the list is refreshed.
                recyclerView.scrollToPosition(groupIndex);
            }

            @Override
            public void onChildClick(final String name, final String type) {
                // The Boolean passed in decides the outcome: true opens the detail screen, false
                // calls showNotice.
                subscribeWithLifecycle(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            Intent intent = new Intent(context, AntibacterialSpectrumItemActivity.class);
                            intent.putExtra("drug_name", name);
                            intent.putExtra("type", type);
                            context.startActivity(intent);
                        } else {
                            showNotice();
                        }
                    }
                });

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    public class BacteriaLoadTask extends AsyncTask<Object, Integer, String> {
        @Override
        public String doInBackground(Object... params) {
            try {
                return AppCommonApi.getBacteriaList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // A null or empty response hides the spinner and leaves the current groups unchanged.
            if (!StringUtils.isNotEmpty(result)) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                // Only this constructor throws JSONException, so a malformed body skips the clear
                // and the rebuild and keeps the old groups; the opt calls below return null or
                // empty values instead of throwing.
                JSONObject jsonObject = new JSONObject(result);

                JSONArray bacteriaTypeList = jsonObject.optJSONArray("data");
                // The list is cleared before refilling so a repeated load does not duplicate
                // groups; a missing data array leaves it empty.
                bacteriaList.clear();
                for (int i = 0; bacteriaTypeList != null && i < bacteriaTypeList.length(); i++) {

                    JSONObject type = bacteriaTypeList.optJSONObject(i);
                    CategoryNode node = new CategoryNode();
                    node.setName(type.optString("bacteriaType"));
                    // Each name string in bacteriaNameList becomes a child entry with only
                    // bacteriaName set.
                    JSONArray bacteriaNamelist = type.optJSONArray("bacteriaNameList");
                    List<AntibacterialEntry> list = new ArrayList<>();
                    for (int j = 0; j < bacteriaNamelist.length(); j++) {
                        AntibacterialEntry entry = new AntibacterialEntry();
                        String name = bacteriaNamelist.optString(j);
                        entry.bacteriaName = name;

                        list.add(entry);
                    }

                    node.setChildren(list);

                    bacteriaList.add(node);
                }

                adapter.setGroups(bacteriaList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after both a successful parse and a JSONException, so the spinner is hidden
            // in either case.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Assigned in onCreateView and read later by both the load task and the group click handler.
     */
    public AntibacterialSpectrumAdapter adapter;
}
