/*
 * Binds the activity_drug_review layout into typed, non-null fields: a progress bar, a title bar
 * wrapped in its own binding, and a WebView for the content. The inflate paths inflate the layout
 * and pass the result to bind. bind finds the children in order and throws for the first one it
 * cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityDrugReviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final HeaderDetailTitleBinding titleBar;
    @NonNull
    public final WebView wvContent;

    @NonNull
    public final ProgressBar progress;

    public ActivityDrugReviewBinding(@NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull HeaderDetailTitleBinding headerDetailTitleBinding, @NonNull WebView webView) {
        this.root = linearLayout;
        this.progress = progressBar;
        this.titleBar = headerDetailTitleBinding;
        this.wvContent = webView;
    }

    @NonNull
    public static ActivityDrugReviewBinding bind(@NonNull View view) {
        // The lookup order is progress, rlTitle, then wv_content, and id is updated before each
        // lookup so a failure reports that exact ID.
        int id = R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = R.id.rlTitle;
            View titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                // The title bar wrapper does its own child lookups on titleView and may throw for
                // an ID inside it.
                HeaderDetailTitleBinding titleBinding = HeaderDetailTitleBinding.bind(titleView);
                id = R.id.wv_content;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    // The root must be a LinearLayout for this cast to succeed, and the
                    // constructor takes the progress bar before the title binding.
                    return new ActivityDrugReviewBinding((LinearLayout) view, progressBar, titleBinding, webView);
                }
            }
        }
        // The message holds the full resource name of the ID that was last assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityDrugReviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateInto(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDrugReviewBinding inflateInto(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is not attached during inflation; viewGroup only supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.activity_drug_review, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, because it receives the
            // view here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
