/*
 * Holds typed references to the pulllist_head layout: a LinearLayout root holding a container, a
 * content layout, an arrow image, a progress bar, a tips text and a last-updated text. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the six children
 * by ID in alphabetical order and throws a NullPointerException naming the first missing one, so a
 * returned binding has no null fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * ViewBinding implementation for R.layout.pulllist_head.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.ll (LinearLayout)</li>
 * 	<li>R.id.head_arrowImageView (ImageView)</li>
 * 	<li>R.id.head_contentLayout (RelativeLayout)</li>
 * 	<li>R.id.head_tipsTextView (TextView)</li>
 * 	<li>R.id.head_lastUpdatedTextView (TextView)</li>
 * 	<li>R.id.head_progressBar (ProgressBar)</li>
 * </ul>
 */
public final class PulllistHeadBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; container is a separate field found by lookup
     * under it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Found under ID head_arrowImageView.
     */
    @NonNull
    public final ImageView arrow;

    /**
     * Found under ID head_contentLayout; the only RelativeLayout in this binding.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Found under ID head_lastUpdatedTextView.
     */
    @NonNull
    public final TextView lastUpdatedText;

    @NonNull
    public final ProgressBar progress;

    /**
     * Found under ID head_tipsTextView.
     */
    @NonNull
    public final TextView tipsText;

    /**
     * Found under ID ll, which is checked last because lookups follow ID order.
     */
    @NonNull
    public final LinearLayout container;

    public PulllistHeadBinding(@NonNull LinearLayout root, @NonNull ImageView arrow,
            @NonNull RelativeLayout contentLayout, @NonNull TextView lastUpdatedText,
            @NonNull ProgressBar progress, @NonNull TextView tipsText,
            @NonNull LinearLayout container) {
        this.root = root;
        this.arrow = arrow;
        this.contentLayout = contentLayout;
        this.lastUpdatedText = lastUpdatedText;
        this.progress = progress;
        this.tipsText = tipsText;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PulllistHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params and attach is false, so the inflater hands back the
        // layout root for bind. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.pulllist_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PulllistHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PulllistHeadBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // id is updated before each lookup so that breaking out leaves the missing ID in it. With
        // all head_* views present but ll absent, the error names ll.
        missingId: {
            id = R.id.head_arrowImageView;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.head_contentLayout;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.head_lastUpdatedTextView;
            TextView lastUpdatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lastUpdatedText == null) {
                break missingId;
            }

            id = R.id.head_progressBar;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.head_tipsTextView;
            TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new PulllistHeadBinding((LinearLayout) rootView, arrow, contentLayout,
                    lastUpdatedText, progress, tipsText, container);
        }
        // The resource name of the first missing ID becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
