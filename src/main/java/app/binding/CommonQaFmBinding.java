/*
 * Wraps one inflated copy of the mr_common_qa_fm layout so callers reach its coordinator root, its
 * nested progress binding and its web view through final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child once, fails fast with the resource name
 * of any missing child, and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the mr_common_qa_fm layout.
 */
public final class CommonQaFmBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ProgressBinding progress;

    @NonNull
    public final WebView webView;

    public CommonQaFmBinding(
            @NonNull CoordinatorLayout root,
            @NonNull ProgressBinding progress,
            @NonNull WebView webView) {
        this.root = root;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonQaFmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonQaFmBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it. Attaching by hand
        // afterwards keeps the returned view the layout root. If attachToParent is true and parent
        // is null, the addView below throws a NullPointerException.
        View root = inflater.inflate(R.layout.mr_common_qa_fm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonQaFmBinding bind(@NonNull View rootView) {
        View progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }
        // The progress child is handed to ProgressBinding.bind, so the progress field holds a
        // nested binding rather than the raw view.
        ProgressBinding progressBinding = ProgressBinding.bind(progress);

        WebView webView = ViewBindings.findChildViewById(rootView, R.id.wv_content);
        if (webView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wv_content));
        }
        // rootView must be a CoordinatorLayout; any other root type fails this cast with a
        // ClassCastException.
        return new CommonQaFmBinding((CoordinatorLayout) rootView, progressBinding, webView);
    }
}
