/*
 * Shows the signed-in user's orders in a pull-to-refresh, load-more list backed by a view model.
 * Each refresh or load-more sets the shared page offset, then loadOrders observes the model's
 * result with the single OrdersObserver. That observer reads the same offset to decide whether to
 * replace or extend the shared orders list. It then switches the loading overlay between empty and
 * content and ends the list's refresh and load-more indicators.
 */
package com.ky.medical.reference.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Order;

import reference.ui.BaseDataAdapter;
import reference.ui.MultiTypeAdapter;
import app.binding3.OrdersBinding;
import app.loading.LoadingCallback;
import app.loading.LoadingManager;
import app.network.ApiManager2;
import app.http2.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrdersActivity extends BaseActivity {

  /**
   * Backing list handed to the adapter; only OrdersObserver changes it, so the adapter always
   * renders this instance.
   */
  @NotNull public final List<Order> orders = new ArrayList<>();

  @NotNull public final ViewModelProvider.NewInstanceFactory factory =
      new ViewModelProvider.NewInstanceFactory();

  // Offset of the first order to request; 0 reloads the whole list.
  public int page;

  public OrdersBinding binding;

  public LoadingManager mLayoutMgr;
  public BaseDataAdapter<Order> mAdapter;

  public OrderViewModel model;

  public Observer<List<Order>> mObserver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = OrdersBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    setStatusBarLightMode();
    setToolbarTitle(getString(R.string.text_my_order));

    // The overlay manager wraps the list view, so showLoading, showEmpty and showContent swap what
    // covers it.
    mLayoutMgr = LoadingManager.create(binding.layoutList.list, new LoadingCallback() {
      private void retryOrders(OrdersActivity activity, View view) {
        activity.binding.layoutList.list.refresh();
      }

      @Override
      public void onRetryClick(View v) {
        // Retry installs a click listener instead of reloading at once; a tap calls refresh, which
        // goes through onRefresh and so resets page to 0.
        if (v != null) v.setOnClickListener(view -> retryOrders(OrdersActivity.this, view));
      }

      @Override
      public void onEmptyClick(View v) {
        // After the default empty handling, the hint text is replaced and the submit button
        // hidden, so the empty view offers no action.
        super.onEmptyClick(v);
        if (v != null) {
          TextView hint = v.findViewById(R.id.text_hint);
          View submit = v.findViewById(R.id.submit);

          hint.setText("暂无订单");
          submit.setVisibility(View.GONE);
        }
      }
    });

    setModel(new ViewModelProvider(this, factory).get(OrderViewModel.class));
    getModel().setRepository(VipRepositoryImpl.FACTORY
        .getInstance(ApiManager2.Companion.getVipService(), ApiManager2.Companion.getVipStringService()));

    mObserver = new OrdersObserver();

    BaseDataAdapter<Order> orderAdapter =
        new BaseDataAdapter<Order>(this, R.layout.item_order, orders) {
          @Override public void bindItem(@NotNull MultiTypeAdapter<Order>.ViewHolder holder, int position,
              @NotNull Order t, int viewType) {
            Context context = OrdersActivity.this;
            ((TextView) holder.getView(R.id.textTitle)).setText(t.getSubject());
            ((TextView) holder.getView(R.id.textDate)).setText(
                DateUtils.formatDate(t.getDate(), "yyyy-MM-dd HH:mm:ss"));

            // The currency format string receives the order amount as its single argument.
            String formatter = context.getString(R.string.text_rmb);
            ((TextView) holder.getView(R.id.textPrice)).setText(
                String.format(formatter, t.getAmount()));
          }

          @Override public void onItemClicked(@NotNull Order t, int viewType) {

          }
        };
    mAdapter = orderAdapter;

    binding.layoutList.list.setAdapter(mAdapter);

    binding.layoutList.list.setLoadingMoreEnabled(true);
    binding.layoutList.list.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override public void onRefresh() {
        // Offset 0 tells OrdersObserver to clear the list before adding the result.
        page = 0;
        loadOrders();
      }

      @Override public void onLoadMore() {
        // The next offset is the count already shown: with 20 orders loaded, the request starts at
        // 20.
        page = orders.size();
        loadOrders();
      }
    });

    // Starts the first load through onRefresh, with page 0.
    binding.layoutList.list.refresh();
  }

  public final void loadOrders() {
    mLayoutMgr.showLoading();
    // The overlay stays on loading until OrdersObserver runs; the page value read there is the
    // field at that time, not at request time.
    model.observeOrders(page).observe(OrdersActivity.this, mObserver);
  }

  public final @NotNull ViewModelProvider.NewInstanceFactory getFactory() {
    return factory;
  }

  public final @NotNull OrderViewModel getModel() {
    return model;
  }

  public final void setModel(@NotNull OrderViewModel view) {
    this.model = view;
  }

  public final class OrdersObserver implements Observer<List<Order>> {
    @Override
    public void onChanged(@Nullable List<Order> orderList) {
      // A null result leaves the list unchanged but still clears the overlay and both spinners, so
      // the screen does not stay stuck loading.
      if (orderList == null) {
        mLayoutMgr.showContent();
        binding.layoutList.list.refreshComplete();
        binding.layoutList.list.loadMoreComplete();
        return;
      }
      // A first-page result replaces the list, and the empty view appears only when that page has
      // no orders; an empty later page appends nothing. Any listed order shows the list.
      if (page == 0) {
        orders.clear();
        if (orderList.size() == 0) mLayoutMgr.showEmpty();
      }
      orders.addAll(orderList);
      // Example: page 0 with an empty result clears the list and shows the empty view, and this
      // check keeps it there; page 20 with an empty result keeps the 20 orders and shows them.
      if (!orders.isEmpty()) mLayoutMgr.showContent();

      // A full refresh is used because a first page may have replaced every row.
      mAdapter.notifyDataSetChanged();

      binding.layoutList.list.refreshComplete();
      binding.layoutList.list.loadMoreComplete();
    }
  }
}
