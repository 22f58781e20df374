/*
 * Shows drug-name suggestions for a typed keyword and reports the one the user picks. search
 * starts a background task that fetches suggestion data for the keyword and shows the progress bar
 * while it runs. When the data arrives, the task parses its "items" array into DrugSearchBean rows
 * and hands them, with the keyword, to the adapter. Taps on adapter rows go through notifySelected
 * to whichever KeywordSelectListener the host has set. The binding is created in onCreateView and
 * the adapter in initViews, which runs from onActivityCreated. A non-null result that arrives
 * before then would find the adapter still null.
 */
package com.ky.medical.reference.search;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.DrugSearchAdapter;

import app.http2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding3.SearchRecommendBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DrugRecommendKeyWordFragment extends BaseFragment {
    public KeywordSelectListener listener;
    public SearchRecommendBinding binding;
    public DrugSearchAdapter adapter;

    /**
     * Creates the adapter and attaches it with a vertical LinearLayoutManager. A null binding or
     * recyclerView skips only the view steps; the adapter and its row listener are set either way.
     */
    private final void initViews() {
        this.adapter = new DrugSearchAdapter(this.getContext());
        SearchRecommendBinding binding = this.binding;
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        }

        binding = this.binding;
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(this.adapter);
        }

        // Row taps are routed through notifySelected, so nothing is reported while no listener is
        // set.
        this.adapter.setListener((name, type, id, entryId) -> notifySelected(DrugRecommendKeyWordFragment.this, name, type, id, entryId));
    }

    /**
     * Throws NullPointerException if name, type or id is null, but only when a listener is set.
     * Without a listener the call does nothing. entryId is passed on unchanged.
     */
    public static final void notifySelected(DrugRecommendKeyWordFragment fragment, String name, String type, String id, int entryId) {
        KeywordSelectListener listener = fragment.listener;
        if (listener != null) {
            Objects.requireNonNull(name);
            Objects.requireNonNull(type);
            Objects.requireNonNull(id);
            listener.onKeywordSelected(name, type, id, entryId);
        }

    }

    public final SearchRecommendBinding getBinding() {
        return this.binding;
    }

    /**
     * Unlike getBinding, this fails at once with NullPointerException when called before
     * onCreateView has stored a binding.
     */
    public final SearchRecommendBinding requireBinding() {
        SearchRecommendBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    public final void setBinding(SearchRecommendBinding binding) {
        this.binding = binding;
    }

    public final void setListener(KeywordSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only a keyword that StringUtils.isNotEmpty accepts starts a lookup; otherwise the current
     * list stays as it is. Each call starts its own task without cancelling earlier ones, and
     * every non-null result replaces the adapter data.
     */
    public final void search(String keyword) {
        if (StringUtils.isNotEmpty(keyword)) {
            (new DrugRecommendKeyWordFragment.DrugNameSearchTask(keyword)).execute(new Object[0]);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // attaches the returned root itself.
        this.binding = SearchRecommendBinding.inflate(inflater, container, false);
        LinearLayout root = requireBinding().getRoot();
        return root;
    }

    public final class DrugNameSearchTask extends AsyncTask<Object, Integer, JSONObject> {
        public final String keyword;

        public DrugNameSearchTask(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            try {
                // Any exception from the lookup becomes a null result. onPostExecute then only
                // hides the progress bar and leaves the old list in place.
                return AppCommonApi.getDrugNameSearchData(this.keyword);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            SearchRecommendBinding binding = DrugRecommendKeyWordFragment.this.getBinding();
            if (binding != null) {
                View progressView = binding.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            }

            if (result != null) {
                List<DrugSearchBean> beans = new ArrayList();

                try {
                    JSONArray jarray = result.getJSONArray("items");
                    int i = 0;

                    for(int len = jarray.length(); i < len; ++i) {
                        JSONObject jobject = jarray.getJSONObject(i);
                        String name = jobject.optString("name");
                        String type = jobject.optString("type");
                        CharSequence generalId = jobject.optString("generalId");
                        // fall back to the detail id when no general id is given
                        String id;
                        if (generalId.length() == 0) {
                            id = jobject.optString("detailId");
                        } else {
                            id = jobject.optString("generalId");
                        }

                        int entryId = jobject.optInt("entryId");
                        // The first constructor argument is always null here; type, name and the
                        // chosen id follow.
                        beans.add(new DrugSearchBean((String)null, type, name, id, entryId));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Replaces the adapter data with this task's rows and keyword, even when the list
                // is empty.
                DrugRecommendKeyWordFragment.this.adapter.setData(beans, this.keyword);
            }

        }

        @Override
        public void onPreExecute() {
            SearchRecommendBinding binding = DrugRecommendKeyWordFragment.this.getBinding();
            if (binding != null) {
                View progressView = binding.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Receives the name, type, id and entryId of the tapped suggestion row.
     */
    public interface KeywordSelectListener {
        void onKeywordSelected(String name, String type, String id, int entryId);
    }
}
