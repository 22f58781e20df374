/*
 * Shows antibacterial drugs as a pinyin-sorted list with letter group headers and a side letter
 * index. onCreateView sets up the views, binds the index listener, then starts DrugLoadTask. The
 * task parses the server JSON into drugList and passes it to sortAndIndex. That method recomputes
 * each entry's pinyin key, sorts the list in place and extends indexLetters, which then feeds the
 * index bar. Two things stay in sync through drugList order and indexLetters: tapping a letter
 * scrolls the list, and scrolling moves the selected letter. An item tap is tracked and opens the
 * detail activity only when subscribeWithLifecycle reports true.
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

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.AntibacterialSpectrumItemActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.PinyinUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.FastIndexView;

import androidx.annotation.NonNull;

import app.adapter.StrListAdapter;
import app.http2.StringUtils;
import app.reference.entry.AntibacterialEntry;
import reference.ui.GroupHeaderDecoration;

import analytics.AnalyticsTracker;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntibacterialSpectrumDrugFragment extends BaseFragment {

    public RecyclerView recyclerView;

    public FastIndexView indexView;

    public List<AntibacterialEntry> drugList = new ArrayList<>();
    public StrListAdapter adapter;
    public ProgressBar progressBar;
    /**
     * Holds each distinct uppercased first pinyin letter once, in the order it first appears in
     * the sorted list. FastIndexView positions are indexes into this string.
     */
    public String indexLetters = "";  // 右侧 索引栏 内容
    public LinearLayoutManager layoutManager;
    /**
     * Used only as an extra on the detail Intent.
     */
    public String type;


    public static AntibacterialSpectrumDrugFragment newInstance(String type) {

        AntibacterialSpectrumDrugFragment fragment = new AntibacterialSpectrumDrugFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.food_taboo_drug_fragment, null);
        initViews(rootView);

        bindIndexListener();

        // Loading starts last, so the adapter, decoration and listeners already exist when results
        // arrive.
        loadDrugs();
        return rootView;
    }

    private void loadDrugs() {
        new DrugLoadTask().execute();
    }

    private void bindIndexListener() {
        indexView.setListener(new FastIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String indexName) {
                scrollToLetter(indexName);
            }
        });
    }

    private void initViews(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.food_taboo_recycler_view);
        indexView = (FastIndexView) rootView.findViewById(R.id.fastIndexView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.food_taboo_progress);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Entries with equal indexKey form one header group; the header shows the key in upper
        // case.
        final GroupHeaderDecoration decoration = new GroupHeaderDecoration(getActivity(), new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return drugList.get(position).indexKey.toUpperCase();
            }

            @Override
            public String getGroupId(int position) {
                return drugList.get(position).indexKey;
            }
        });
        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips the sync on an empty list, where get() would throw.
                if (drugList.size() == 0)
                    return;

                // If the first fully visible entry's key differs from the letter at the bar's
                // selectedPosition, the bar selects that key's position in indexLetters. For
                // example, with indexLetters "ABC", "A" selected and a first entry keyed "C", it
                // selects position 2. The comparison is case-sensitive.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                AntibacterialEntry entry = drugList.get(position);

                String key = indexLetters.substring(indexView.selectedPosition, indexView.selectedPosition + 1);

                if (!entry.indexKey.equals(key)) {
                    indexView.setSelectedName(indexLetters.lastIndexOf(entry.indexKey));
                }
            }
        });

        adapter = new StrListAdapter(getActivity(), this.drugList);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new StrListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(final String name, final String parentId) {
                subscribeWithLifecycle(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            // Analytics is recorded only on the success path, with the drug name
                            // as the detail property.
                            HashMap<String, String> properties = new HashMap<String, String>();
                            properties.put("detail", name);
                            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_examination_antibiogram_detail_click",

                                    "审查-抗菌谱详情点击", properties);
                            Intent intent = new Intent(getActivity(), AntibacterialSpectrumItemActivity.class);
                            intent.putExtra("drug_name", name);
                            intent.putExtra("type", type);
                            // parentId is an empty string when the server omitted drugParentId.
                            intent.putExtra("drugParentId", parentId);
                            startActivity(intent);
                        } else {
                            showNotice();
                        }
                    }
                });

            }
        });
    }

    /**
     * 滚动到相应的字母
     *
     * @param alphabet 滚动到大写的哪个字母
     */
    private void scrollToLetter(String alphabet) {
        // The bar's "#" entry matches items whose key is "*".
        if ("#".equals(alphabet)) {
            alphabet = "*";
        }
        // Since the list is sorted, the first match is the top of that letter's group. Offset 0
        // puts that group at the top of the view.
        for (int i = 0; i < drugList.size(); i++) {
            if (drugList.get(i).indexKey.toUpperCase().equals(alphabet)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }


    /**
     * 排序并且设置索引
     */
    public List<AntibacterialEntry> sortAndIndex(List<AntibacterialEntry> list) {


        // Uses the drug name to overwrite the server-supplied pinyin and indexKey, sorts, then
        // copies the result back into the given list. A null list is returned as null and leaves
        // indexLetters unchanged.
        List<AntibacterialEntry> sortedList = new ArrayList<>();

        // 1. 把entry都进行汉字转拼音
        if (list != null) {
            for (AntibacterialEntry e : list) {
                String pinyin = PinyinUtils.getPingYin(e.drugName);
                // Takes the first character, so PinyinUtils must return a non-empty string for
                // every name.
                e.indexKey = pinyin.substring(0, 1);
                e.pinyin = pinyin;
                sortedList.add(e);
            }
            // 2. 排序
            Collections.sort(sortedList, new Comparator<AntibacterialEntry>() {
                @Override
                public int compare(AntibacterialEntry lhs, AntibacterialEntry rhs) {
                    // Plain String.compareTo, so the order is by UTF-16 code unit and is
                    // case-sensitive.
                    return lhs.pinyin.compareTo(rhs.pinyin);
                }
            });
            // 3. 处理索引
            for (AntibacterialEntry entry : sortedList) {
                // New letters are appended only if not already present. Sorted keys a, a, b, d
                // give "ABD". indexLetters is not reset here, so letters from earlier calls are
                // kept.
                indexLetters = indexLetters.contains(entry.indexKey.toUpperCase()) ? indexLetters : indexLetters + entry.indexKey.toUpperCase();
            }
            // Replacing the contents in place keeps the list shared with the adapter and the
            // header provider in the same sorted order.
            list.clear();
            list.addAll(sortedList);
        }
        return list;
    }


    public class DrugLoadTask extends AsyncTask<Object, Integer, String> {
        @Override
        public String doInBackground(Object... params) {
            try {
                // Any exception becomes null, which onPostExecute treats like an empty response.
                return AppCommonApi.getAntibacterialSpectrum();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // An empty response only hides the spinner; the list and index bar stay as they were.
            if (!StringUtils.isNotEmpty(result)) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);

                JSONArray drugArray = jsonObject.optJSONArray("data");

                // Cleared before refilling so a repeated load does not duplicate entries.
                drugList.clear();
                for (int i = 0; drugArray != null && i < drugArray.length(); i++) {
                    JSONObject drugJsonObj = drugArray.optJSONObject(i);
                    AntibacterialEntry drug = new AntibacterialEntry();
                    drug.drugName = drugJsonObj.optString("masDrugName");
                    // These server values are replaced in sortAndIndex by keys computed from
                    // drugName.
                    drug.indexKey = drugJsonObj.optString("masDrugPinyinAb");
                    drug.pinyin = drugJsonObj.optString("masDrugPinyin");
                    drug.parentId = drugJsonObj.optString("drugParentId", "");
                    drugList.add(drug);
                }
                adapter.setItems(sortAndIndex(drugList));
                // The index bar is updated only when at least one letter was collected.
                if (StringUtils.isNotEmpty(indexLetters)) {
                    indexView.setIndexName(indexLetters);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after both a successful parse and a JSONException, so the spinner always ends
            // hidden.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
