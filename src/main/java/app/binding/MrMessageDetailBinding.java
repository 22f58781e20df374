/*
 * Binds the emr_mr_message_detail screen under its RelativeLayout root. It covers left and share
 * images with a title text, a header and toolbar, a NestedScrollView, a RelativeLayout and a video
 * player, three WebViews, survey, QA and web-content containers, and an answer-credits text. Four
 * included layouts are exposed as nested bindings: a divider, a float box, the MR info block and a
 * loading progress bar. bind resolves twenty-two ids in one fixed sequence, wrapping each
 * include's root with its own binding's bind as soon as it is found. The result is either a
 * complete instance or an exception from the first failure, outer or nested.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class MrMessageDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView appHeaderLeft;

    @NonNull
    public final ImageView appHeaderShare;

    @NonNull
    public final TextView appHeaderTitle;

    @NonNull
    public final LinearLayout header;

    /**
     * Nested binding built by AppDividerBinding.bind from the root view of the header_divider
     * include.
     */
    @NonNull
    public final AppDividerBinding headerDivider;

    @NonNull
    public final FrameLayout layoutContent;

    /**
     * Nested binding built by FloatBoxBinding.bind from the root view of the layout_float include.
     */
    @NonNull
    public final FloatBoxBinding layoutFloat;

    @NonNull
    public final LinearLayout layoutHeaderWrap;

    /**
     * Nested binding whose bind needs the include's root to be a LinearLayout holding the eight
     * views listed in MrMessageDetailMrInfoBinding; its missing-id message names the inner id, not
     * layout_mr_info.
     */
    @NonNull
    public final MrMessageDetailMrInfoBinding layoutMrInfo;

    @NonNull
    public final LinearLayout layoutQa;

    @NonNull
    public final LinearLayout layoutSurvey;

    @NonNull
    public final LinearLayout layoutSurveyChoose;

    @NonNull
    public final LinearLayout layoutWebContent;

    /**
     * IncLoadingProgressBinding.bind only casts, so the view under progress_loading must itself be
     * a ProgressBar, or binding fails with ClassCastException.
     */
    @NonNull
    public final IncLoadingProgressBinding progressLoading;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvAnswerCredits;

    /**
     * Declared as NormalGSYVideoPlayer, so the view under web_player must be that class or a
     * subclass.
     */
    @NonNull
    public final NormalGSYVideoPlayer webPlayer;

    @NonNull
    public final NestedScrollView webTopLayout;

    @NonNull
    public final RelativeLayout webTopLayoutVideo;

    @NonNull
    public final WebView wvContent;

    @NonNull
    public final WebView wvSurvey;

    @NonNull
    public final WebView wvSurveyChoose;

    /**
     * Takes 23 arguments in field order. Several share a type (seven LinearLayouts, three
     * WebViews, two ImageViews, two TextViews, two RelativeLayouts), so swapping two of them still
     * compiles but wires the wrong views.
     */
    public MrMessageDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView appHeaderLeft, @NonNull ImageView appHeaderShare,
            @NonNull TextView appHeaderTitle, @NonNull LinearLayout header,
            @NonNull AppDividerBinding headerDivider, @NonNull FrameLayout layoutContent,
            @NonNull FloatBoxBinding layoutFloat, @NonNull LinearLayout layoutHeaderWrap,
            @NonNull MrMessageDetailMrInfoBinding layoutMrInfo, @NonNull LinearLayout layoutQa,
            @NonNull LinearLayout layoutSurvey, @NonNull LinearLayout layoutSurveyChoose,
            @NonNull LinearLayout layoutWebContent,
            @NonNull IncLoadingProgressBinding progressLoading, @NonNull LinearLayout toolbar,
            @NonNull TextView tvAnswerCredits, @NonNull NormalGSYVideoPlayer webPlayer,
            @NonNull NestedScrollView webTopLayout, @NonNull RelativeLayout webTopLayoutVideo,
            @NonNull WebView wvContent, @NonNull WebView wvSurvey,
            @NonNull WebView wvSurveyChoose) {
        this.rootView = rootView;
        this.appHeaderLeft = appHeaderLeft;
        this.appHeaderShare = appHeaderShare;
        this.appHeaderTitle = appHeaderTitle;
        this.header = header;
        this.headerDivider = headerDivider;
        this.layoutContent = layoutContent;
        this.layoutFloat = layoutFloat;
        this.layoutHeaderWrap = layoutHeaderWrap;
        this.layoutMrInfo = layoutMrInfo;
        this.layoutQa = layoutQa;
        this.layoutSurvey = layoutSurvey;
        this.layoutSurveyChoose = layoutSurveyChoose;
        this.layoutWebContent = layoutWebContent;
        this.progressLoading = progressLoading;
        this.toolbar = toolbar;
        this.tvAnswerCredits = tvAnswerCredits;
        this.webPlayer = webPlayer;
        this.webTopLayout = webTopLayout;
        this.webTopLayoutVideo = webTopLayoutVideo;
        this.wvContent = wvContent;
        this.wvSurvey = wvSurvey;
        this.wvSurveyChoose = wvSurveyChoose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MrMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MrMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.emr_mr_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MrMessageDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Lookups run alphabetically, from app_header_left to wv_survey_choose. For example, with
        // header_divider and wv_survey both missing, app_header_left, app_header_share,
        // app_header_title and header are found, the block breaks at header_divider, and the
        // message names that id.
        missingId: {
            id = R.id.app_header_left;
            ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderLeft == null) {
                break missingId;
            }

            id = R.id.app_header_share;
            ImageView appHeaderShare = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderShare == null) {
                break missingId;
            }

            id = R.id.app_header_title;
            TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (appHeaderTitle == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_divider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }
            // Each nested binding is built right after its include is found, before any later
            // check, so a failure further down discards it. An exception thrown inside a nested
            // bind propagates unchanged and never reaches the missing-id message below.
            AppDividerBinding binding_headerDivider = AppDividerBinding.bind(headerDivider);

            id = R.id.layout_content;
            FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_float;
            View layoutFloat = ViewBindings.findChildViewById(rootView, id);
            if (layoutFloat == null) {
                break missingId;
            }
            FloatBoxBinding binding_layoutFloat = FloatBoxBinding.bind(layoutFloat);

            id = R.id.layout_header_wrap;
            LinearLayout layoutHeaderWrap = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderWrap == null) {
                break missingId;
            }

            id = R.id.layout_mr_info;
            View layoutMrInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutMrInfo == null) {
                break missingId;
            }
            // The nested bind searches only within the layout_mr_info subtree, so its
            // iv_user_avatar and tv_user_nick lookups match the views inside that include.
            MrMessageDetailMrInfoBinding binding_layoutMrInfo = MrMessageDetailMrInfoBinding.bind(layoutMrInfo);

            id = R.id.layout_qa;
            LinearLayout layoutQa = ViewBindings.findChildViewById(rootView, id);
            if (layoutQa == null) {
                break missingId;
            }

            id = R.id.layout_survey;
            LinearLayout layoutSurvey = ViewBindings.findChildViewById(rootView, id);
            if (layoutSurvey == null) {
                break missingId;
            }

            id = R.id.layout_survey_choose;
            LinearLayout layoutSurveyChoose = ViewBindings.findChildViewById(rootView, id);
            if (layoutSurveyChoose == null) {
                break missingId;
            }

            id = R.id.layout_web_content;
            LinearLayout layoutWebContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutWebContent == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            View progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }
            IncLoadingProgressBinding binding_progressLoading = IncLoadingProgressBinding.bind(progressLoading);

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_answer_credits;
            TextView tvAnswerCredits = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswerCredits == null) {
                break missingId;
            }

            id = R.id.web_player;
            NormalGSYVideoPlayer webPlayer = ViewBindings.findChildViewById(rootView, id);
            if (webPlayer == null) {
                break missingId;
            }

            id = R.id.web_top_layout;
            NestedScrollView webTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (webTopLayout == null) {
                break missingId;
            }

            id = R.id.web_top_layout_video;
            RelativeLayout webTopLayoutVideo = ViewBindings.findChildViewById(rootView, id);
            if (webTopLayoutVideo == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView wvContent = ViewBindings.findChildViewById(rootView, id);
            if (wvContent == null) {
                break missingId;
            }

            id = R.id.wv_survey;
            WebView wvSurvey = ViewBindings.findChildViewById(rootView, id);
            if (wvSurvey == null) {
                break missingId;
            }

            id = R.id.wv_survey_choose;
            WebView wvSurveyChoose = ViewBindings.findChildViewById(rootView, id);
            if (wvSurveyChoose == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout; for the four includes, the nested bindings
            // are stored rather than their root views.
            return new MrMessageDetailBinding((RelativeLayout) rootView, appHeaderLeft,
                    appHeaderShare, appHeaderTitle, header, binding_headerDivider, layoutContent,
                    binding_layoutFloat, layoutHeaderWrap, binding_layoutMrInfo, layoutQa,
                    layoutSurvey, layoutSurveyChoose, layoutWebContent, binding_progressLoading,
                    toolbar, tvAnswerCredits, webPlayer, webTopLayout, webTopLayoutVideo, wvContent,
                    wvSurvey, wvSurveyChoose);
        }
        // Reached only from an outer lookup that returned null, so id holds one of this layout's
        // own twenty-two ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
