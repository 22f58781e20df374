/*
 * Binds a web page screen, R.layout.view_web, under a LinearLayout root: a nested header binding,
 * a progress bar and the content view from wv_content. inflate passes the inflated root to bind,
 * which resolves header, progress and wv_content in that order and fails on the first absent one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.Vivo5FixedWebView;

public final class ViewWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Built by HeaderBinding.bind from the view with R.id.header, so callers reach header parts
     * through this object rather than a raw View.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final ProgressBar progress;

    /**
     * Bound from wv_content and typed as the app's own view class, so the layout must use that
     * class under that ID or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Vivo5FixedWebView webContent;

    public ViewWebBinding(@NonNull LinearLayout rootLayout,
                          @NonNull HeaderBinding header,
                          @NonNull ProgressBar progress,
                          @NonNull Vivo5FixedWebView webContent) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.progress = progress;
        this.webContent = webContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the root is inflated detached and then
     * added.
     */
    @NonNull
    public static ViewWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound before progress and wv_content are looked up, so anything
            // HeaderBinding.bind throws surfaces before their absence is checked.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.wv_content;
            Vivo5FixedWebView webContent = ViewBindings.findChildViewById(rootView, id);
            if (webContent == null) {
                break missingId;
            }

            return new ViewWebBinding((LinearLayout) rootView, binding_header, progress, webContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
