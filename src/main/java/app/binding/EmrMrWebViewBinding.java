/*
 * Holds typed references to the views of the emr_mr_web_view layout: its LinearLayout root, a
 * LinearLayout under header and a WebView under wv_content. Both inflate overloads end in bind.
 * bind looks up the two children by id and returns a complete instance, or throws an exception
 * that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class EmrMrWebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final WebView wvContent;

    public EmrMrWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
            @NonNull WebView wvContent) {
        this.rootView = rootView;
        this.header = header;
        this.wvContent = wvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmrMrWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmrMrWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout params
        // without attaching it. Attaching happens only through the addView below, so a caller
        // passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.emr_mr_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmrMrWebViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // header is checked before wv_content, so if both are missing the message names header;
        // the cast below needs the root to be a LinearLayout, or it throws ClassCastException.
        missingId: {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            return new EmrMrWebViewBinding((LinearLayout) rootView, header, wvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
