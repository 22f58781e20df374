/*
 * Wraps the page_listview_loading_view layout, whose root LinearLayout is itself the loading view,
 * so no child lookup by ID takes place. inflate creates the tree, and bind casts the root into
 * both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the page_listview_loading_view layout.
 */
public final class PageListviewLoadingViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout loadingView;

    public PageListviewLoadingViewBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout loadingView) {
        this.root = root;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageListviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageListviewLoadingViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.page_listview_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageListviewLoadingViewBinding bind(@NonNull View rootView) {
        // The explicit null check gives a clear exception even though the parameter is marked
        // @NonNull, since that annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // loadingView and root are the same object, so a visibility or layout change made through
        // either field applies to the one view.
        LinearLayout loadingView = (LinearLayout) rootView;
        return new PageListviewLoadingViewBinding((LinearLayout) rootView, loadingView);
    }
}
