/*
 * Exposes the mr_qa_session_list screen: a RelativeLayout root with a header, a header-right
 * image, a content frame, a pull-to-refresh list, a nested progress binding and an empty-result
 * text. Both inflate overloads create the tree and call bind. bind resolves all six children by ID
 * in a fixed order and throws on the first missing one. The progress child is wrapped in its own
 * ProgressBinding rather than held as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.PullToRefreshListView;

/**
 * View binding for the mr_qa_session_list layout.
 */
public final class QaSessionListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView appHeaderRight;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final PullToRefreshListView listView;

    /**
     * A nested binding built from the view with the progress ID, not that view itself.
     */
    @NonNull
    public final ProgressBinding progress;

    /**
     * Bound from tv_noresult; the field name differs from the ID.
     */
    @NonNull
    public final TextView emptyText;

    public QaSessionListBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView appHeaderRight,
            @NonNull FrameLayout content,
            @NonNull RelativeLayout header,
            @NonNull PullToRefreshListView listView,
            @NonNull ProgressBinding progress,
            @NonNull TextView emptyText) {
        this.root = root;
        this.appHeaderRight = appHeaderRight;
        this.content = content;
        this.header = header;
        this.listView = listView;
        this.progress = progress;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static QaSessionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaSessionListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the root RelativeLayout. When
        // attachToParent is true, parent must be non-null or the addView below throws.
        View root = inflater.inflate(R.layout.mr_qa_session_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaSessionListBinding bind(@NonNull View rootView) {
        // Checks run top to bottom and the first missing ID throws with its resource name. If both
        // header and tv_noresult are missing, only the header error is reported, because the third
        // check throws first.
        ImageView appHeaderRight = ViewBindings.findChildViewById(rootView, R.id.app_header_right);
        if (appHeaderRight == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_header_right));
        }
        FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        RelativeLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }
        // Assigned to the app's PullToRefreshListView type, so the view under plv_data_list must
        // be that class or a subclass.
        PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, R.id.plv_data_list);
        if (listView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.plv_data_list));
        }
        View progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progressView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }
        // Built only after the progress view is known to exist, so ProgressBinding.bind never
        // receives null from here.
        ProgressBinding progressBinding = ProgressBinding.bind(progressView);

        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.tv_noresult);
        if (emptyText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_noresult));
        }
        // Argument order must match the constructor. The root cast fails if the layout root is not
        // a RelativeLayout.
        return new QaSessionListBinding(
                (RelativeLayout) rootView,
                appHeaderRight,
                content,
                header,
                listView,
                progressBinding,
                emptyText);
    }
}
