/*
 * Binds the interaction detail layout, R.layout.activity_interact_each_other_detail, to its root
 * LinearLayout and a WebView. inflate loads the layout and delegates to bind, which requires the
 * WebView child and throws naming its resource when it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class InteractDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Refers to the same view as rootLayout; bind fills both from rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final WebView webView;

    public InteractDetailBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull LinearLayout container,
                                 @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InteractDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params unless attachToParent is true, in which case it must be
     * non-null and receives the root through addView.
     */
    @NonNull
    public static InteractDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_interact_each_other_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if the WebView exists.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new InteractDetailBinding((LinearLayout) rootView, container, webView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
