/*
 * Loads and lists the guidelines related to one drug. newInstance stores ingredientData and kosId
 * in the fragment arguments, but initViews reads both keys from the host activity's intent extras.
 * When those extras are absent, initViews returns before setting up any views or starting a load.
 * Otherwise it configures a list without refresh and starts a GuidelineLoadTask. The task calls
 * DorvebexDrugApi.guideline in the background, parses the JSON with Gson on the UI thread, and
 * either fills the list through a GuidelineAdapter or shows the empty text; onDestroy cancels the
 * task.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.GuidelineAdapter;

import java.util.List;

public class DrugGuideRelatedFragment extends BaseFragment {

    public AppRecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyText;
    public GuidelineLoadTask loadTask;

    public String kosId;
    public String ingredientData;

    public static DrugGuideRelatedFragment newInstance(String ingredientData, String kosId) {
        DrugGuideRelatedFragment instance = new DrugGuideRelatedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ingredientData", ingredientData);
        bundle.putString("kosId", kosId);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored for the adapter and layout manager that onPostExecute creates.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_related, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // The values come from the host activity's intent, so that activity's extras must carry
        // the keys "ingredientData" and "kosId".
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        ingredientData = bundle.getString("ingredientData");
        kosId = bundle.getString("kosId");

        recyclerView = view.findViewById(R.id.drug_guide_list);
        // Pull-to-refresh and load-more are both turned off, because the whole result arrives in a
        // single call.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        progressBar = view.findViewById(R.id.drug_guide_progress);
        emptyText = view.findViewById(R.id.no_guide_text);
        emptyText.setText(R.string.no_guide_text);

        // The task is started only after the views it touches have been found.
        loadTask = new GuidelineLoadTask();
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a cancel, onCancelled runs instead of onPostExecute, so a late result is not
        // applied to the views.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public class GuidelineLoadTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set when the API call throws; onPostExecute checks it first, so a failure leaves the
         * screen with neither list nor empty text.
         */
        public Exception error;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                return DorvebexDrugApi.guideline(kosId, ingredientData);
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);

            if (error != null) {
                return;
            }

            // An empty or null response also ends here without showing the empty text.
            if (TextUtils.isEmpty(result)) {
                return;
            }


            Gson gson = new Gson();
            GuidelineBean guidelineBean;
            // Gson's JsonSyntaxException is a JsonParseException, so a malformed body is caught
            // and ends the update here.
            try {
                guidelineBean = gson.fromJson(result, GuidelineBean.class);
            } catch (JsonParseException e) {
                return;
            }

            // The empty text appears only for a response that parsed; a null or empty data_list
            // both count as empty.
            if (guidelineBean != null && guidelineBean.getData_list() != null && guidelineBean.getData_list().size() > 0) {
                List<GuidelineBean.DataListBean> dataList = guidelineBean.getData_list();
                // Gets an empty string where the search fragment passes its keywords.
                RecyclerView.Adapter<GuidelineAdapter.GuidelineViewHolder> adapter = new GuidelineAdapter(context, dataList, "");
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }
    }
}
