/*
 * Shows medical cases linked to a drug substance in a pull-to-refresh recycler list, paged through
 * DrugCasePresenter. initViews reads the substance id from the hosting activity's intent extras,
 * builds the adapter and presenter, and starts the first load. load records the load type and page
 * number and asks the presenter. The presenter answers through onMedCaseSelected, which uses the
 * stored load type to decide whether to clear or append, then updates paging, the end-of-list
 * state and the empty text. Pull-to-refresh and load-more events from the list call load with
 * their own type.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SnackbarUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.MedCase;
import com.ky.medical.reference.bean.MedCaseBean;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.presenter.DrugCasePresenter;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.MedCaseAdapter;

import java.util.ArrayList;

import app.http2.UrlIntents;

import reference.ui.MedCaseListener;

public class DrugCaseFragment extends BaseFragment implements MedCaseListener {
    private long kosId;
    private String ingredientData;
    private DrugCasePresenter presenter;
    /**
     * Kept between a request and its callback, so onMedCaseSelected knows whether the rows replace
     * or extend the list.
     */
    private String loadType;
    /**
     * Page index of the next request. The first load and refresh reset it to 0, and each non-empty
     * response adds one.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Stays false until a full page arrives; it gates onLoadMore.
     */
    private boolean hasMore = false;
    private ArrayList<MedCase> cases;
    private TextView emptyText;
    private AppRecyclerView recyclerView;
    private ProgressBar progressBar;
    private MedCaseAdapter caseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_related, container, false);
        initViews(v);
        initLoadListener();
        return v;
    }

    public static DrugCaseFragment newInstance(long kosId) {

        DrugCaseFragment fragment = new DrugCaseFragment();
        Bundle args = new Bundle();
        // The same key that initViews reads back, though initViews reads it from the activity's
        // intent extras.
        args.putLong("kosIdForDrugSubstance", kosId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void load(String loadType) {
        this.loadType = loadType;
        if ("load_first".equals(loadType)) {
            progressBar.setVisibility(View.VISIBLE);
            // The first load shows the spinner; refresh relies on the list's own pull indicator,
            // so the spinner stays hidden.
            page = 0;
        } else if ("load_pull_refresh".equals(this.loadType)) {
            progressBar.setVisibility(View.GONE);
            page = 0;
        } else if ("load_more".equals(this.loadType)) {
            progressBar.setVisibility(View.GONE);
        }

        // The reply arrives in onMedCaseSelected.
        presenter.getWikiData(kosId, page, pageSize);
    }

    public void initLoadListener() {
        // recyclerView stays null when initViews returned early for missing extras, so no paging
        // listener is attached.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                DrugCaseFragment.this.load("load_pull_refresh");
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored after a short page, so no request is made past the end.
                if (hasMore) {
                    DrugCaseFragment.this.load("load_more");
                }
            }
        });
    }

    private void initViews(View v) {
        Bundle args = getActivity().getIntent().getExtras();
        // Without extras, no views are wired and nothing is loaded.
        if (args == null) {
            return;
        }
        ingredientData = args.getString("ingredientData");
        kosId = args.getLong("kosIdForDrugSubstance");
        recyclerView = v.findViewById(R.id.drug_guide_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setRefreshProgressStyle(0);
        progressBar = v.findViewById(R.id.drug_guide_progress);
        emptyText = v.findViewById(R.id.no_guide_text);
        emptyText.setText(R.string.no_case_text);

        caseAdapter = new MedCaseAdapter(context, cases);
        caseAdapter.setClickListener(mc -> {
            Intent intent = null;
            // case types 3, 5 and 6 open the video page
            if (mc.case_type == 3 || mc.case_type == 5 || mc.case_type == 6) {
                intent = UrlIntents.createOpenUrlIntent(context, "https://cases.example/m/case/video/" + mc.id + "?from=drug_detail");
            } else {
                intent = UrlIntents.createOpenUrlIntent(context, "https://cases.example/m/case/" + mc.id + "?from=drug_detail");
            }
            // The URL helper may return null, and only a real intent is started.
            if (intent != null)
                startActivity(intent);
        });
        recyclerView.setAdapter(caseAdapter);

        // Created before the first load because load calls the presenter.
        presenter = new DrugCasePresenter(this);
        load("load_first");
    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    public void onMedCaseSelected(MedCaseBean medCaseBean) {

        try {
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.GONE);
                // Reset here too, so the increment below makes a successful first load leave page
                // at 1, ready for load_more.
                page = 0;
            } else if ("load_more".equals(loadType)) {
            } else if ("load_pull_refresh".equals(loadType)) {
                // Ends the pull-to-refresh animation; load_more needs no UI change here.
                recyclerView.refreshComplete();
            }
            // First load and refresh replace the rows, creating the list on first use; load_more
            // only appends.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (cases != null) {
                    cases.clear();
                } else {
                    cases = new ArrayList<>();
                }
            }
            MedCaseBean.DataBean dataBean = medCaseBean.getData();
            if (dataBean != null) {
                ArrayList<MedCase> wikiList = dataBean.list;
                if (wikiList != null && wikiList.size() > 0) {
                    // A page shorter than pageSize is the last one: 20 rows sets hasMore true, and
                    // 12 rows sets it false.
                    if (wikiList.size() < pageSize) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    cases.addAll(wikiList);
                    // Only a non-empty reply advances the page, so an empty reply is requested
                    // again at the same index.
                    page = page + 1;
                } else {
                    hasMore = false;
                }
                // Shows or hides the list's end-of-data footer.
                recyclerView.setNoMore(!hasMore);
                if (cases == null || cases.size() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
                // The list is passed again because it may have been created in this call.
                caseAdapter.setCases(cases);
                caseAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Any failure while applying the reply is reported as a snackbar with the exception's
            // message.
            SnackbarUtils.showInfo(getActivity(), ex.getMessage());
        }
    }
}
