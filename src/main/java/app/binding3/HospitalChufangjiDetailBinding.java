/*
 * Binds a RelativeLayout-rooted detail layout into final fields: a ProgressBar, a header wrapped
 * in its own IncludeTopBinding, and a WebView. inflate inflates the layout and forwards its root
 * to bind. bind finds each child by id in a fixed order, building the nested header binding as
 * soon as its view is found, and throws naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code hospital_chufangji_detail.xml} layout file.
 */
public final class HospitalChufangjiDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A nested binding, built by bind from the view found under the header id, not a view itself.
     */
    @NonNull
    public final IncludeTopBinding header;

    /**
     * This class loads no content into the WebView; it only holds the reference.
     */
    @NonNull
    public final WebView webView;

    public HospitalChufangjiDetailBinding(@NonNull RelativeLayout root,
            @NonNull ProgressBar progressBar, @NonNull IncludeTopBinding header,
            @NonNull WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.header = header;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HospitalChufangjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HospitalChufangjiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is returned; attaching is done
        // below.
        View root = inflater.inflate(R.layout.hospital_chufangji_detail, parent, false);
        // With attachToParent true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HospitalChufangjiDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chufangji_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.header;
            // Found as a plain View with no cast and handed whole to IncludeTopBinding.bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before the WebView lookup, so this step happens even when webview_chufangji is
            // missing.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.id.webview_chufangji;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Built only when all three lookups succeed; a root that is not a RelativeLayout fails
            // this cast.
            return new HospitalChufangjiDetailBinding((RelativeLayout) rootView, progressBar,
                    binding_header, webView);
        }
        // id holds the failed lookup, so the message names that view's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
