package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * View binding for the {@code hospital_chufangji_detail.xml} layout file.
 */
public final class HospitalChufangjiDetailBinding implements a_2 {
    @p0_2
    public final RelativeLayout root;

    @p0_2
    public final ProgressBar progressBar;

    @p0_2
    public final IncludeTopBinding header;

    @p0_2
    public final WebView webView;

    /**
     * Takes the nested top binding and plain views. Nothing is null-checked here.
     */
    public HospitalChufangjiDetailBinding(@p0_2 RelativeLayout root,
            @p0_2 ProgressBar progressBar, @p0_2 IncludeTopBinding header,
            @p0_2 WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.header = header;
        this.webView = webView;
    }

    @Override
    @p0_2
    public RelativeLayout getRoot() {
        return root;
    }

    @p0_2
    public static HospitalChufangjiDetailBinding inflate(@p0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @p0_2
    public static HospitalChufangjiDetailBinding inflate(@p0_2 LayoutInflater inflater,
            @r0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so addView below is the only attach step.
        View root = inflater.inflate(R.layout.hospital_chufangji_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @p0_2
    public static HospitalChufangjiDetailBinding bind(@p0_2 View rootView) {
        int id;
        // The progress bar is checked first, so it is the id reported when several views are
        // missing.
        missingId: {
            id = R.ViewIds.chufangji_progress;
            ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.ViewIds.header;
            View header = b_2.a(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The included top bar is bound on its own root. A view missing inside it throws from
            // IncludeTopBinding.bind before webview_chufangji is checked.
            IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

            id = R.ViewIds.webview_chufangji;
            WebView webView = (WebView) b_2.a(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. The cast runs only after every lookup passes.
            return new HospitalChufangjiDetailBinding((RelativeLayout) rootView, progressBar,
                    binding_header, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
