/*
 * Lists clinical pathway entries for one branch id in a BaseListFragment and opens
 * ClinicalDetailActivity for a tapped entry. The branch id arrives in the "branchId" argument set
 * by Factory.newInstance. It is read in onCreateView before the base view is created. onLoadData
 * requests a page of 20 from GuideRemoteSource, transformed by RxHelper.ioToMainObservable and
 * bound to this fragment's lifecycle, and passes a successful list to setData through applyItems.
 * createViewHolder and bindItem supply each row's view and text.
 */
package com.ky.medical.reference.clinical;

import kotlin.NotImplementedError;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.ClinicalPathway;
import com.ky.medical.reference.common.api.guide.GuideRemoteSource;
import com.ky.medical.reference.fragment.BaseListFragment;

import app.common.Result;
import app.common.RxHelper;
import app.network.ApiManager2;
import app.network.BaseObserver;
import analytics.AnalyticsTracker;
import rx.lifecycle.LifecycleUtilsKt;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ClinicPathFragment extends BaseListFragment<ClinicalPathway, ClinicPathFragment.ViewHolder> {

    /**
     * Set from the arguments in onCreateView. 99 is used when the fragment has no arguments.
     */
    public int branchId;

    public static final Factory factory = new Factory();

    public static final class Factory {
        public Factory() {
        }

        /**
         * Stores the branch id in the fragment's arguments bundle, which Android keeps when the
         * fragment is re-created.
         */
        public final ClinicPathFragment newInstance(int branchId) {
            ClinicPathFragment fragment = new ClinicPathFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("branchId", branchId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onLoadData(int page) {
        GuideRemoteSource instance = GuideRemoteSource.Companion.getInstance(ApiManager2.getGuideService());
        // An empty keyword is sent together with the branch id and the page supplied by the
        // caller.
        String keyword = "";
        int i = branchId;
        int pageSize = 20;

        Observable cachedOrRemoteData = instance.getClinicalPathways(keyword, i, page, pageSize)
                .compose(RxHelper.ioToMainObservable());
        // The observable is bound to this fragment through LifecycleUtilsKt before subscribing,
        // and the observer unwraps the Result for the list.
        LifecycleUtilsKt.bindToLifecycle(cachedOrRemoteData, this, null, 2, null).subscribe(new BaseObserver<Result<? extends List<ClinicalPathway>>>() {
            @Override
            public void onSuccess(Result<? extends List<ClinicalPathway>> result) {
                // On success the loaded list is passed to setData. On error the result's message
                // is shown as a toast. On null, NotImplementedError is thrown.
                if (result instanceof Result.SuccessResult) {
                    applyItems(ClinicPathFragment.this, (List) ((Result.SuccessResult) result).component1());
                } else if (result instanceof Result.ErrorResult) {
                    String errorMessage = ((Result.ErrorResult) result).component1();
                    showToast(errorMessage);
                } else if (result == null) {
                    throw new NotImplementedError();
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Static bridge that lets the anonymous observer hand the list to this fragment's setData.
     */
    public static final void applyItems(ClinicPathFragment fragment, List<ClinicalPathway> items) {
        fragment.setData(items);
    }

    @Override
    public void bindItem(int position, ClinicalPathway data, ViewHolder holder) {
        // A title "T" with publish date "D" is shown as "T(D)" in the title view.
        holder.getTitleView().setText(data.getTitle() + "(" + data.getPublish_date() + ")");
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View inflate = getLayoutInflater().inflate(R.layout.item_clinical_pathway, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onItemClick(int position, ClinicalPathway data) {
        Map<String, String> map = new HashMap<>();
        map.put("detail", "wjw");
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "account_path_detail_click", "我的-临床路径-内容详情点击", map);

        ClinicalDetailActivity.Companion companion = ClinicalDetailActivity.companion;

        Context context = getContext();

        // getContext returns null once the fragment is detached. This turns that case into a
        // NullPointerException instead of passing null to createIntent.
        Objects.requireNonNull(context);
        startActivity(companion.createIntent(context, data.getId()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        this.branchId = arguments != null ? arguments.getInt("branchId") : 99;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Holds the title and date text views, looked up once per inflated row.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView titleView;

        public ViewHolder(View view) {
            super(view);

            this.titleView = (TextView) view.findViewById(R.id.textTitle);

            this.dateView = (TextView) view.findViewById(R.id.textDate);
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
