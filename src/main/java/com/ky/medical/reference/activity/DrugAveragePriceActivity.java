/*
 * Shows the average price for each specification of one drug. The starting intent carries the drug
 * id and name, built by Companion.createIntent. onCreate shows the name, wraps the row container
 * in a LoadingManager and calls loadAveragePrices. That method switches the manager to loading,
 * fetches the price list for the id, and then moves the manager to content, empty or retry with
 * one inflated row per entry. The retry view calls loadAveragePrices again with the same id.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.RxHelper;
import app.loading.LoadingCallback;
import app.loading.LoadingManager;
import app.network.ApiManager2;
import app.network.BaseObserver;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.db.bean.system.DrugAvgPrice;

import io.reactivex.Observable;

import java.util.List;

import rx.lifecycle.LifecycleUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrugAveragePriceActivity extends BaseActivity {
  
  @NotNull
  public static final Companion companion = new Companion(null);
  /**
   * Assigned once in onCreate, and every use goes through a check that throws while it is still
   * null, so loadAveragePrices must not run before onCreate has set it.
   */
  public LoadingManager layoutManager;
  /**
   * Serves both as the view the LoadingManager switches states over and as the parent that each
   * price row is appended to.
   */
  public LinearLayout container;
  
  @JvmStatic
  @NotNull
  public static final Intent createIntent(@NotNull Context context, int drugId, @NotNull String drugName) {
    return companion.createIntent(context, drugId, drugName);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drug_average_price);
    setStatusBarLightMode();
    setToolbarTitle("均价");
    // Defaults to 0 when the intent has no "drugId" extra; the value is captured by the retry
    // listener and passed to the first load below.
    int drugId = getIntent().getIntExtra("drugId", 0);
  
    String stringExtra = getIntent().getStringExtra("drugName");
  
    View textDrugName = findViewById(R.id.textDrugName);
    Intrinsics.checkNotNullExpressionValue(textDrugName, "findViewById(...)");
    TextView textView = (TextView) textDrugName;
    View llContainer = findViewById(R.id.llContainer);
    Intrinsics.checkNotNullExpressionValue(llContainer, "findViewById(...)");
    container = (LinearLayout) llContainer;
    textView.setText(stringExtra);
    LoadingManager create = LoadingManager.create(container, new LoadingCallback() {
      @Override
      public void onEmptyClick(@Nullable View view) {
        super.onEmptyClick(view);
        // Both lookups yield null when view is null, so the button and hint changes below are
        // skipped instead of throwing.
        TextView textView = view != null ? (TextView) view.findViewById(R.id.text_hint) : null;
        TextView textView2 = view != null ? (TextView) view.findViewById(R.id.submit) : null;
        if (textView2 != null) {
          textView2.setVisibility(View.GONE);
        }
        if (textView != null) {
          textView.setText("暂无均价");
        }
      }
      
      @Override
      public void onRetryClick(View view) {
        // Installs a click listener on the retry view rather than reloading at once, so each tap
        // on that view starts a fresh loadAveragePrices for the same drugId.
        if (view != null) {
          view.setOnClickListener(v -> retryClick(DrugAveragePriceActivity.this, drugId, v));
        }
      }
      
      public static final void retryClick(DrugAveragePriceActivity drugAveragePriceActivity, int drugId, View view) {
        drugAveragePriceActivity.loadAveragePrices(drugId);
      }
    });
    Intrinsics.checkNotNullExpressionValue(create, "generate(...)");
    layoutManager = create;
    loadAveragePrices(drugId);
  }
  
  public final void loadAveragePrices(int drugId) {
    LoadingManager loadingManager = layoutManager;
    if (loadingManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
      loadingManager = null;
    }
    loadingManager.showLoading();
    // The stream runs request, then RxHelper.ioToMainObservable, then RxHelper.resultMapper1, and
    // the observer below receives the resulting List<DrugAvgPrice>.
    Observable observable = ApiManager2.peekDrugService().getDrugAvgPrice(drugId)
        .compose(RxHelper.ioToMainObservable()).map(RxHelper.resultMapper1());
    Intrinsics.checkNotNullExpressionValue(observable, "map(...)");
    LifecycleUtilsKt.bindLifecycle(observable, this, null, 2, null).subscribe(new BaseObserver<List<DrugAvgPrice>>() {
      @Override
      public void onSuccess(List<DrugAvgPrice> list) {
        // A null list and an empty list are treated alike: both fall to the else branch and
        // showEmpty.
        if (list != null && !list.isEmpty()) {
          LoadingManager loadingManager = layoutManager;
          if (loadingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager = null;
          }
          loadingManager.showContent();
          // Each entry gets its own row, in list order, inflated without attaching and then added
          // explicitly to container. An entry with avgPrice 12.5 shows "¥12.5" next to its guige
          // text.
          for (final DrugAvgPrice drugAvgPrice : list) {
            View inflate = getLayoutInflater().inflate(R.layout.item_average_price, container, false);
            TextView textSpecification = (TextView) inflate.findViewById(R.id.textSpecification);
            ((TextView) inflate.findViewById(R.id.textAvgPrice)).setText("¥"+drugAvgPrice.avgPrice);
            textSpecification.setText(drugAvgPrice.guige);
            container.addView(inflate);
          }
        } else {
          LoadingManager loadingManager2 = layoutManager;
          if (loadingManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
            loadingManager2 = null;
          }
          loadingManager2.showEmpty();
        }
      }
      
      @Override
      public void onError(Throwable e) {
        // After the base observer's own handling, any failure leaves the manager in the retry
        // state, from which the retry view can reload.
        Intrinsics.checkNotNullParameter(e, "e");
        super.onError(e);
        LoadingManager loadingManager = layoutManager;
        if (loadingManager == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mLayoutMgr");
          loadingManager = null;
        }
        loadingManager.showRetry();
      }
      
      @Override
      public void onFinish() {
      }
    });
  }
  
  public static final class Companion {
  
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  
    public Companion() {}
  
    @JvmStatic
    @NotNull
    public final Intent createIntent(@NotNull Context context, int drugId, @NotNull String drugName) {
      // Both arguments must be non-null or these checks throw; the extra keys match the ones
      // onCreate reads.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(drugName, "drugName");
      Intent intent = new Intent(context, DrugAveragePriceActivity.class);
      intent.putExtra("drugId", drugId);
      intent.putExtra("drugName", drugName);
      return intent;
    }
  }
}
