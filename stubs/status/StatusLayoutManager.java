// Small replacement of the status-layout library: wraps a content view and switches it with loading, empty and error views (the app's layout_loading, layout_empty and layout_retry); a list shows again once its adapter has items.
package status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

public class StatusLayoutManager {
    private final FrameLayout frame;
    private final View content;
    private final StatusViewListener listener;
    private View loadingView, emptyView, errorView;
    private RecyclerView.Adapter<?> watched;
    private final RecyclerView.AdapterDataObserver showListWhenFilled = new RecyclerView.AdapterDataObserver() {
        @Override public void onChanged() {
            if (watched != null && watched.getItemCount() > 0) showContent();
        }

        @Override public void onItemRangeInserted(int start, int count) {
            onChanged();
        }
    };

    public StatusLayoutManager(View content, StatusViewListener listener) {
        this.content = content;
        this.listener = listener;
        frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(frame, index, lp);
        }
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View add(int layout) {
        View view = LayoutInflater.from(frame.getContext()).inflate(layout, frame, false);
        frame.addView(view);
        return view;
    }

    private void show(View shown) {
        if (content instanceof RecyclerView && watched == null && ((RecyclerView) content).getAdapter() != null) {
            watched = ((RecyclerView) content).getAdapter();
            watched.registerAdapterDataObserver(showListWhenFilled);
        }
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showContent() {
        show(content);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = add(R.layout.layout_loading);
            if (listener != null) listener.onLoadingViewCreated(loadingView);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = add(R.layout.layout_empty);
            if (listener != null) listener.onEmptyViewCreated(emptyView);
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = add(R.layout.layout_retry);
            if (listener != null) listener.onErrorViewCreated(errorView);
        }
        show(errorView);
    }
}
