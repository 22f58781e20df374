/*
 * Gives typed access to the mr_user_qa_list screen: a RelativeLayout root with a content frame, a
 * LinearLayout header, a plain ListView and a nested progress binding. inflate creates the tree
 * and calls bind. bind finds the four children by ID, wraps the progress child with
 * ProgressBinding.bind, and throws on the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the mr_user_qa_list layout.
 */
public final class UserQaListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout content;

    /**
     * Typed LinearLayout; if the header element in the layout becomes another type, bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ProgressBinding progress;

    public UserQaListBinding(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout content,
            @NonNull LinearLayout header,
            @NonNull ListView listView,
            @NonNull ProgressBinding progress) {
        this.root = root;
        this.content = content;
        this.header = header;
        this.listView = listView;
        this.progress = progress;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserQaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserQaListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the RelativeLayout root is returned. Passing attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.mr_user_qa_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserQaListBinding bind(@NonNull View rootView) {
        // Lookups run in order and each miss throws with the resource name from getResourceName. A
        // missing content frame is reported before anything else is checked.
        FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
        if (content == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }
        ListView listView = ViewBindings.findChildViewById(rootView, R.id.lv_data_list);
        if (listView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lv_data_list));
        }
        View progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progressView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }
        // Reached only after the null check, so the nested binding is built from a view known to
        // exist.
        ProgressBinding progressBinding = ProgressBinding.bind(progressView);
        // The root must be a RelativeLayout or this cast throws.
        return new UserQaListBinding(
                (RelativeLayout) rootView,
                content,
                header,
                listView,
                progressBinding);
    }
}
