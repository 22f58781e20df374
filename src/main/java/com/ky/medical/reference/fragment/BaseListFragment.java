/*
 * Base fragment that shows a paged list in an XRecyclerView with a LoadingManager status overlay
 * on top of it. onCreateView inflates the binding; onActivityCreated then builds the adapter,
 * wires pull-to-refresh and load-more to the abstract onLoadData, creates the status layout and
 * starts a first refresh. A subclass loads one page for the given offset and reports back through
 * setData on success or through finishRefresh/finishLoadMore otherwise. The shared items list and
 * pageStart decide whether a page replaces or extends what is shown.
 */
package com.ky.medical.reference.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding3.ListLayoutBinding;

import app.loading.LoadingCallback;
import app.loading.LoadingManager;

public abstract class BaseListFragment<T, H extends RecyclerView.ViewHolder> extends BaseFragment {
    /**
     * Adapter over the fragment's items list. Row creation, binding and clicks are all delegated
     * to the fragment's abstract methods, so it holds no data of its own.
     */
    public final class ListAdapter extends RecyclerView.Adapter<H> {

        public ListAdapter() {
        }

        @Override
        public H onCreateViewHolder(ViewGroup parent, int viewType) {
            // The fragment's factory, not RecyclerView.Adapter.createViewHolder (which calls back here).
            return BaseListFragment.this.createViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(H holder, final int position) {
            final T item = items.get(position);
            bindItem(position, item, holder);
            // The lambda captures the position and item at bind time, so a row reports the values
            // it was last bound with.
            holder.itemView.setOnClickListener(v -> onItemClick(position, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
    /**
     * Backing list shared by the adapter and the paging logic. Its size is the offset passed to
     * onLoadData on load-more, and it is final so the adapter always reads the same instance.
     */
    public final List<T> items = new ArrayList<>();
    public ListLayoutBinding binding;
    public BaseListFragment<T, H>.ListAdapter adapter;
    public LoadingManager statusLayout;
    public int pageSize;
    /**
     * Offset of the page being requested: 0 on refresh and the current item count on load-more.
     * setData reads it to decide whether to clear the list first.
     */
    public int pageStart;
    public abstract H createViewHolder(ViewGroup parent, int viewType);
    
    public abstract void onLoadData(int pageStart);

    
    public abstract void onItemClick(int position, T item);

    
    public final ListLayoutBinding getBinding() {
        return binding;
    }

    
    public final void setBinding(ListLayoutBinding binding) {
        this.binding = binding;
    }

    
    public final BaseListFragment<T, H>.ListAdapter getAdapter() {
        return adapter;
    }

    
    /**
     * Throws NullPointerException if called before onCreateView has inflated the binding.
     */
    public final ListLayoutBinding requireBinding() {
        ListLayoutBinding binding = this.binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    
    public final List<T> getItems() {
        return this.items;
    }

    
    /**
     * Receives one loaded page. With pageStart 0 the list is replaced; otherwise the page is
     * appended. For example, after a first page of 20 rows, load-more requests offset 20 and
     * setData adds the next rows after them. If the list ends up empty, showEmpty replaces the
     * showContent just made.
     */
    public final void setData(List<T> data) {
        finishLoading();
        if (pageStart == 0) {
            items.clear();
        }
        items.addAll(data);
        getAdapter().notifyDataSetChanged();
        getStatusLayout().showContent();
        if (items.size()==0) {
           getStatusLayout().showEmpty();
        }
    }

    
    public final void setAdapter(BaseListFragment<T, H>.ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    
    public final LoadingManager getStatusLayout() {
        return this.statusLayout;
    }

    
    public final void setStatusLayout(LoadingManager loadingManager) {
        this.statusLayout = loadingManager;
    }

    
    public final int getPageSize() {
        return pageSize;
    }

    
    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getPageStart() {
        return pageStart;
    }

    
    public final void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    /**
     * When a load fails with nothing on screen, show the retry view; otherwise the rows stay on screen.
     */
    public final void finishLoadMore() {
        if (items.size() == 0) {
            getStatusLayout().showRetry();
        } else {
            getStatusLayout().showContent();
        }
        finishLoading();
    }

    /**
     * Uses the same status choice as finishLoadMore, then stops both indicators; unlike setData it
     * leaves items untouched.
     */
    public final void finishRefresh() {
        if (items.size() == 0) {
            getStatusLayout().showRetry();
        } else {
            getStatusLayout().showContent();
        }
        finishLoading();

    }

    /**
     * Ends both the pull-to-refresh and the load-more indicator, whichever was running. The null
     * checks let it run after the view is gone.
     */
    private final void finishLoading() {
        if (binding != null && binding.recyclerView != null)
            binding.recyclerView.refreshComplete();
        if (binding != null && binding.recyclerView != null)
          binding.recyclerView.loadMoreComplete();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ListAdapter();

        ListLayoutBinding listLayoutBinding = requireBinding();
        XRecyclerView xrView = listLayoutBinding.recyclerView;
        xrView.setAdapter(adapter);
        // Refresh restarts from offset 0 behind the loading overlay. Load-more uses the current
        // item count as the offset, so paging is by item position rather than by page number.
        xrView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getStatusLayout().showLoading();
                setPageStart(0);
                onLoadData(0);
            }

            @Override
            public void onLoadMore() {
                setPageStart(getItems().size());
                onLoadData(getItems().size());
            }
        });
        // The status layout wraps the recycler view. It is assigned before xrView.refresh() below
        // because onRefresh calls getStatusLayout().showLoading().
        statusLayout = LoadingManager.create(getBinding() != null ? getBinding().recyclerView : null, new LoadingCallback() {
            @Override
            public void onEmptyClick(View view) {
                super.onEmptyClick(view);
                // On the empty view, this sets the hint and button texts and makes the button
                // start a new refresh.
                if (view!=null) {
                    TextView content = view.findViewById(R.id.text_hint);
                    TextView retry = view.findViewById(R.id.submit);
                    content.setText("暂无内容,请重试");
                    retry.setText("重试");
                    retry.setOnClickListener((view1) -> {
                        onRetryEmpty(view1);
                    });

                }
            }
            @Override
            public void onRetryClick(View view) {
                // On the retry view, this sets the hint text and makes the whole view clickable to
                // refresh.
                if (view!=null) {
                    TextView content = view.findViewById(R.id.text_hint);
                    content.setText("网络错误,点击重试");
                    view.setOnClickListener((view1) -> {
                        onRetryNetworkError(view1);
                    });
                }
            }
        });

        // 先进行一次下拉刷新
        xrView.refresh();
    }
    /**
     * Both retry paths just restart a pull-to-refresh, which resets pageStart to 0 and reloads
     * from the first page.
     */
    private void onRetryNetworkError(View view) {
        ListLayoutBinding listLayoutBinding = getBinding();
        if (listLayoutBinding != null && listLayoutBinding.recyclerView!= null)
        listLayoutBinding.recyclerView.refresh();
    }

    private void onRetryEmpty(View view) {
        ListLayoutBinding listLayoutBinding = getBinding();
        if (listLayoutBinding != null && listLayoutBinding.recyclerView!= null)
        listLayoutBinding.recyclerView.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null && binding.recyclerView != null)
            binding.recyclerView.destroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ListLayoutBinding.inflate(inflater, container, false);
        LinearLayout root = requireBinding().getRoot();
        return root;
    }
    
    public abstract void bindItem(int position, T item, H holder);
}
