/*
 * Holds the views of one mr_common_qa_list_item row: a divider, a content container, and title and
 * content texts under a LinearLayout root. inflate builds the row from the layout and hands it to
 * bind. bind resolves the four children by ID in a fixed order and returns a holder whose fields
 * never change, so the views are found once and read through fields afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for the mr_common_qa_list_item layout.
 */
public final class CommonQaListItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public CommonQaListItemBinding(
            @NonNull LinearLayout root,
            @NonNull View divider,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView contentText,
            @NonNull TextView titleText) {
        this.root = root;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonQaListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonQaListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the row itself rather than
        // parent, and the attaching is done by hand below. If attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.mr_common_qa_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonQaListItemBinding bind(@NonNull View rootView) {
        // Lookups run in order and the first absent ID throws a NullPointerException naming that
        // resource, so later IDs go unchecked. For example, a layout without tv_content stops at
        // the third check even if tv_title is also missing.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.layout_content);
        if (contentLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_content));
        }
        TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (contentText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        return new CommonQaListItemBinding(
                (LinearLayout) rootView,
                divider,
                contentLayout,
                contentText,
                titleText);
    }
}
