/*
 * Lists departments fetched in one request and opens the clinical paths of the tapped one.
 * onLoadData fetches the full list through GuideRemoteSource and hands it to setData. Each row
 * binds only the department name. A tap logs two analytics events and then starts
 * ClinicPathsActivity with the department id. Load-more is switched off once the activity is
 * created, so the list arrives whole rather than by page.
 */
package com.ky.medical.reference.clinical;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.common.api.guide.GuideRemoteSource;
import com.ky.medical.reference.fragment.BaseListFragment;

import app.binding3.ListLayoutBinding;
import app.common.Result;
import app.common.RxHelper;
import app.network.ApiManager2;
import app.network.BaseObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsTracker;

import rx.lifecycle.LifecycleUtilsKt;

/**
 * 科室首页
 */
public final class BranchFragment extends BaseListFragment<Branch, BranchFragment.BranchHolder> {

  /**
   * The page argument is ignored, and every call requests the full branch list.
   */
  @Override
  public void onLoadData(int page) {
    Observable<Result<List<Branch>>> observable = GuideRemoteSource.Companion.getInstance(ApiManager2.getGuideService())
        .getBranches().compose(RxHelper.ioToMainObservable());
      LifecycleUtilsKt.bindToLifecycle(observable, this, null, 2, null).subscribe(new BaseObserver<Result<List<Branch>>>() {
        @Override
        public void onSuccess(Result<List<Branch>> result) {
            // SuccessResult replaces the list through setData, ErrorResult only ends the load-more
            // state, and any other Result subtype is ignored.
            if(result instanceof Result.SuccessResult){
                List<Branch> data = ((Result.SuccessResult<List<Branch>>) result).getData();
                setData(data);
            }else if(result instanceof Result.ErrorResult){
                finishLoadMore();
            }
        }
        @Override
        public void onFinish() {

        }
    });
  }

  @Override
  public void bindItem(int position, Branch data, BranchHolder holder) {
    holder.getTextView().setText(data.getName());
  }

  @Override
  public BranchHolder createViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches the row itself; passing parent still
    // applies its layout params.
    View itemView = getLayoutInflater().inflate(R.layout.item_branch, parent, false);
    return new BranchHolder(itemView);
  }

  @Override
  public void onItemClick(int position, Branch data) {
    // Two maps feed two events: info carries the id and name for the home-page event, while
    // branchInfo carries only the name as detail for the wjw department event.
    Map<String, String> info = new HashMap<String, String>();
    Map<String, String> branchInfo = new HashMap<String, String>();
     branchInfo.put("detail", data.getName());
    info.put("branch_id", (String.valueOf(data.getId())));
    info.put("branch_name", data.getName());
    AnalyticsTracker.trackEvent(DrugrefApplication.Instance,"drugs_home_path_click","首页-临床路径点击",info);
    AnalyticsTracker.trackClick(DrugrefApplication.Instance,"account_path_wjw_department_click","临床路径-卫健委发布-科室点击",branchInfo);
    // requireContext throws IllegalStateException if the fragment is no longer attached, so a late
    // click fails before the intent is built.
    Context appContext = requireContext();
    
    this.startActivity(ClinicPathsActivity.factory.createIntent(appContext, data.getId()));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // If the binding or its recycler view is null, load-more is left as configured.
    ListLayoutBinding binding = getBinding();
    if (binding != null) {
      XRecyclerView xrv = binding.recyclerView;
      if (xrv != null) {
        xrv.setLoadingMoreEnabled(false);
      }
    }
  }

  public final class BranchHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public final TextView getTextView() {
      return textView;
    }

    public BranchHolder(View itemView) {
      super(itemView);
      // The item_branch root view must itself be a TextView, or this cast throws
      // ClassCastException.
      this.textView = (TextView) itemView;
    }
  }
}
