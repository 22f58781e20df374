/*
 * Holds typed references to the mr_message_detail layout under a RelativeLayout root. It covers a
 * header row with left icon, title and share button, a divider, a progress bar, a content frame
 * with a web view, a credits text, a toolbar, and two survey containers that each hold a web view.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up all fourteen
 * children by ID in a fixed order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * ViewBinding implementation for R.layout.mr_message_detail.
 * <p>Views:</p>
 * <ul>
 * 	<li>R.id.header (LinearLayout)</li>
 * 	<li>R.id.app_header_left (ImageView)</li>
 * 	<li>R.id.app_header_title (TextView)</li>
 * 	<li>R.id.app_header_share (Button)</li>
 * 	<li>R.id.divider (View)</li>
 * 	<li>R.id.progress (ProgressBar)</li>
 * 	<li>R.id.content (FrameLayout)</li>
 * 	<li>R.id.wv_content (WebView)</li>
 * 	<li>R.id.tv_answer_credits (TextView)</li>
 * 	<li>R.id.toolbar (LinearLayout)</li>
 * 	<li>R.id.layout_survey (LinearLayout)</li>
 * 	<li>R.id.wv_survey (WebView)</li>
 * 	<li>R.id.layout_survey_choose (LinearLayout)</li>
 * 	<li>R.id.wv_survey_choose (WebView)</li>
 * </ul>
 */
public final class MrMessageDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it from the view it is given.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Header views are found directly under the root rather than through a nested binding, because
     * header is a plain LinearLayout here.
     */
    @NonNull
    public final ImageView appHeaderLeft;

    @NonNull
    public final Button appHeaderShare;

    @NonNull
    public final TextView appHeaderTitle;

    @NonNull
    public final FrameLayout content;

    /**
     * Typed only as View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * A plain container field; its children appear as the app_header_* fields above.
     */
    @NonNull
    public final LinearLayout header;

    /**
     * Each survey container pairs with the web view stored under the matching wv_survey* field.
     */
    @NonNull
    public final LinearLayout layoutSurvey;

    @NonNull
    public final LinearLayout layoutSurveyChoose;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvAnswerCredits;

    /**
     * One of three separate web views (content, survey, survey choice), each needing its own
     * non-null lookup.
     */
    @NonNull
    public final WebView wvContent;

    @NonNull
    public final WebView wvSurvey;

    @NonNull
    public final WebView wvSurveyChoose;

    public MrMessageDetailBinding(@NonNull RelativeLayout root, @NonNull ImageView appHeaderLeft,
            @NonNull Button appHeaderShare, @NonNull TextView appHeaderTitle,
            @NonNull FrameLayout content, @NonNull View divider, @NonNull LinearLayout header,
            @NonNull LinearLayout layoutSurvey, @NonNull LinearLayout layoutSurveyChoose,
            @NonNull ProgressBar progress, @NonNull LinearLayout toolbar,
            @NonNull TextView tvAnswerCredits, @NonNull WebView wvContent, @NonNull WebView wvSurvey,
            @NonNull WebView wvSurveyChoose) {
        this.root = root;
        this.appHeaderLeft = appHeaderLeft;
        this.appHeaderShare = appHeaderShare;
        this.appHeaderTitle = appHeaderTitle;
        this.content = content;
        this.divider = divider;
        this.header = header;
        this.layoutSurvey = layoutSurvey;
        this.layoutSurveyChoose = layoutSurveyChoose;
        this.progress = progress;
        this.toolbar = toolbar;
        this.tvAnswerCredits = tvAnswerCredits;
        this.wvContent = wvContent;
        this.wvSurvey = wvSurvey;
        this.wvSurveyChoose = wvSurveyChoose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MrMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params only and attach false, so the returned view
        // is the layout root that bind casts. Adding it to the parent happens next if asked.
        View root = inflater.inflate(R.layout.mr_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrMessageDetailBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so its ID can be reported.
        int id;
        // IDs are checked in alphabetical order, from app_header_left through wv_survey_choose,
        // and id is set before each lookup. After a break, id is the first missing one in that
        // order; for example, a layout lacking both toolbar and wv_content reports toolbar.
        missingId: {
            id = R.id.app_header_left;
            ImageView appHeaderLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (appHeaderLeft == null) {
                break missingId;
            }

            id = R.id.app_header_share;
            Button appHeaderShare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (appHeaderShare == null) {
                break missingId;
            }

            id = R.id.app_header_title;
            TextView appHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appHeaderTitle == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast follows, since divider is typed as View. A wrong view class here cannot
            // throw, unlike the other lookups.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Looked up after its own children, since the checks follow ID order, not layout
            // nesting.
            id = R.id.header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_survey;
            LinearLayout layoutSurvey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSurvey == null) {
                break missingId;
            }

            id = R.id.layout_survey_choose;
            LinearLayout layoutSurveyChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSurveyChoose == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_answer_credits;
            TextView tvAnswerCredits = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerCredits == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView wvContent = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            id = R.id.wv_survey;
            WebView wvSurvey = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (wvSurvey == null) {
                break missingId;
            }

            id = R.id.wv_survey_choose;
            WebView wvSurveyChoose = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (wvSurveyChoose == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's parameter order, which matches the lookup
            // order. The root cast throws ClassCastException if the layout root is not a
            // RelativeLayout.
            return new MrMessageDetailBinding((RelativeLayout) rootView, appHeaderLeft,
                    appHeaderShare, appHeaderTitle, content, divider, header, layoutSurvey,
                    layoutSurveyChoose, progress, toolbar, tvAnswerCredits, wvContent, wvSurvey,
                    wvSurveyChoose);
        }
        // Only reached through a break, when id names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
