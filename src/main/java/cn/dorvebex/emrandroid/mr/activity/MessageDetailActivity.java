/*
 * Shows one message's detail page. It first asks the server whether the message may be opened,
 * showing a statement dialog if the server asks for one. It then loads the detail, fills the
 * bundled HTML template from the assets and loads it into a WebView, with an optional top video
 * played by the GSY player. When the page finishes loading, four more requests fetch the
 * visit-choice panel, previous/next links and two recommendation lists, and push them into the
 * page through JavaScript calls. The page calls back through a JavaScript bridge to open images,
 * videos and other messages, like, vote and submit choices, and each of these starts an AsyncTask
 * whose result updates the views or the page. Fields such as message, messageId,
 * videoPlayedSeconds and dialogShown are shared by the lifecycle callbacks, tasks, bridge and
 * video handler.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import api.ApiClient;

import com.ky.medical.reference.common.constant.ErrorType;

import app.messages.MessageDialogUtils;
import app.messages.MessageParser;

import app.model2.AwardInfo;
import app.model2.Doctor;
import app.model2.Message2;
import app.model2.MessageDetail;
import app.model2.VoteDetail;

import app.task.BoxAdTask;

import app.util.AppPrefs;
import app.util.DeviceUtils;
import app.util.PackageHelper;
import app.util.SnackbarUtils;
import app.util.TextSizeUtils;
import app.util.UrlRouter;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.emractivity.ViewImageActivity;
import cn.dorvebex.emrandroid.emractivity.ViewVideoActivity;
import cn.dorvebex.emrandroid.widget.CircleImageView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Builds on the GSY detail-activity base, which supplies the top player and calls
 * getGSYVideoOptionBuilder and getGSYVideoPlayer below. The inherited initVideoBuilderMode call in
 * LoadMessageDetailTask comes only after videoUrl and videoCover are set, because the option
 * builder reads both fields.
 */
public class MessageDetailActivity extends GSYBaseActivityDetail {

    public static final String TAG = MessageDetailActivity.class.getName();

    /**
     * Prefix of a message's public link. shareMessage appends the message id to it, and
     * rewriteMessageLinks turns content hrefs that start with it into in-app openMessageInApp
     * calls.
     */
    public static final String SHOW_URL_PREFIX = "http://mr.vendor.example/show/";

    /**
     * Request code used for the video player only when a delayed package reward applies.
     * onActivityResult looks at result codes only, never at request codes.
     */
    public static final int REQUEST_VIDEO_PLAY = 1;
    public static final int REQUEST_LOTTERY = 2;
    /**
     * Result code that onActivityResult treats as "video closed". It then brings up the
     * mobile-package dialog or the lottery dialog, unless one has already been shown.
     */
    public static final int RESULT_VIDEO_CLOSED = 101;
    /**
     * Result code from a child screen. It sets resultState to 1 and packageFlag to 2, and the back
     * button then passes it on to this activity's caller.
     */
    public static final int RESULT_REFRESH = 102;
    /**
     * Recommendation types sent to ApiClient.loadRecommend. LoadRecommendTask switches on the same
     * strings to choose which page function receives the result.
     */
    public static final String TYPE_PREVIOUS_AND_NEXT = "previous_and_next";
    public static final String TYPE_RECOMMEND_VISIT = "recommend_visit";
    public static final String TYPE_RECOMMEND_HOT_EXCEPT_VISIT = "recommend_hot_except_visit";
    public static final String MIME_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";
    /**
     * Class name looked for inside image tag attributes. Only images whose attribute text contains
     * it also get an onclick that opens the image viewer through the bridge.
     */
    public static final String PPT_PIC_CLASS = "ppt_pic";
    public static final String APP_LINK_TOKEN_KEY = "app_link_token";

    /**
     * Markers in the asset templates. LoadMessageDetailTask replaces the page markers line by line
     * in message_content.html, and buildHotItemHtml and buildVisitItemHtml replace the recommend
     * markers in the item templates.
     */
    public static final String PLACEHOLDER_HEAD_TITLE = "${head_title}";
    public static final String PLACEHOLDER_NEWS_TITLE = "${NewsTitle}";
    public static final String PLACEHOLDER_CREDITS = "${credits}";
    public static final String PLACEHOLDER_DATE = "${date}";
    public static final String PLACEHOLDER_NEWS_CONTENT = "${NewsContent}";
    public static final String PLACEHOLDER_NEWS_IMG_VIDEO = "${NewsImgVideo}";
    public static final String PLACEHOLDER_AD_THUMB = "${AD_THUMB}";
    public static final String PLACEHOLDER_AE_CONTENT = "${AeContent}";
    public static final String PLACEHOLDER_SUPPORT = "${Support}";
    public static final String PLACEHOLDER_MR_AVATAR = "${MrAvatar}";
    public static final String PLACEHOLDER_MR_NAME = "${MrName}";
    public static final String PLACEHOLDER_MR_COMPANY_NAME = "${MrCompanyName}";
    public static final String PLACEHOLDER_MR_LINK_LIST = "${MrLinkList}";
    public static final String PLACEHOLDER_DEBATE_DISPLAY = "${DebateDisplay}";
    public static final String PLACEHOLDER_DEBATE_VOTE_PERC_LEFT = "${DebateVotePercLeft}";
    public static final String PLACEHOLDER_DEBATE_VOTE_PERC_RIGHT = "${DebateVotePercRight}";
    public static final String PLACEHOLDER_MR_CUSTOM_MSG = "${MrCustomMsg}";
    public static final String PLACEHOLDER_CURRENT_VOTE = "${CurrentVote}";
    public static final String PLACEHOLDER_HOT_ITEM_FROM = "${recommend_hot_item_from}";
    public static final String PLACEHOLDER_HOT_ITEM_ID = "${recommend_hot_item_id}";
    public static final String PLACEHOLDER_HOT_ITEM_TITLE = "${recommend_hot_item_title}";
    public static final String PLACEHOLDER_HOT_ITEM_AWARD = "${recommend_hot_item_award}";
    public static final String PLACEHOLDER_HOT_ITEM_THUMB = "${recommend_hot_item_thumb}";
    public static final String PLACEHOLDER_HOT_ITEM_HITS = "${recommend_hot_item_hits}";
    public static final String PLACEHOLDER_VISIT_ITEM_FROM = "${recommend_visit_item_from}";
    public static final String PLACEHOLDER_VISIT_ITEM_ID = "${recommend_visit_item_id}";
    public static final String PLACEHOLDER_VISIT_ITEM_TITLE = "${recommend_visit_item_title}";
    public static final String PLACEHOLDER_VISIT_ITEM_THUMB = "${recommend_visit_item_thumb}";
    public static final String PLACEHOLDER_VISIT_ITEM_AWARD = "${recommend_visit_item_award}";
    public static final String PLACEHOLDER_VISIT_ITEM_EMR_AVATAR = "${recommend_visit_item_emr_avatar}";
    public static final String PLACEHOLDER_VISIT_ITEM_EMR_MANAGER_NAME = "${recommend_visit_item_emr_manager_name}";
    public static final String PLACEHOLDER_VISIT_ITEM_EMR_NAME_CN = "${recommend_visit_item_emr_name_cn}";
    /**
     * Replaced with the doctor's reservedText, or with an empty string when that text is empty.
     */
    public static final String PLACEHOLDER_STAT_JS = "${stat_js}";

    /**
     * Starting playback speed for the top video. The speed label shows it as "1.2X", and speeds
     * sent to videoHandler replace it.
     */
    public static final float DEFAULT_PLAY_SPEED = 1.2F;
    // receives speed changes, play confirmations and read marks from the video player
    public static Handler videoHandler;

    /**
     * Detailed network type read right after a successful access check. LoadMessageDetailTask
     * turns 1 to 4 into wifi, 2G, 3G or 4G, and any other value into an empty string.
     */
    public int playMode;
    /**
     * 0 for the opaque header and 1 for the transparent header over the video. Both setupStatusBar
     * and the scroll listener write it. The listener calls applyHeaderStyle only when the value
     * flips.
     */
    public int headerMode = 0;
    public Context context;
    public Message2 message;
    /**
     * Statistics id of the loaded message, which is not message.id. Watch reports and read marks
     * use it, and onPause reports watch time only while it is positive.
     */
    public long messageId;
    /**
     * Start of the current visible stretch, in epoch milliseconds. onPause reports the time
     * elapsed since then, in whole seconds.
     */
    public long resumeTime = 0L;
    public Dialog alertDialog;
    public Dialog tipDialog;
    public Dialog lotteryDialog;
    public Dialog mobilePackageDialog;
    public PowerManager.WakeLock wakeLock;
    public Dialog videoPlayDialog;
    public String userToken;
    /**
     * Furthest top-video position in seconds. The progress timer only raises it, page video time
     * reports overwrite it, and it is sent with each watch report.
     */
    public long videoPlayedSeconds = 0L;
    public String from;
    public String pushType;
    /**
     * Set to 1 when a child screen returns RESULT_REFRESH, so that the back button also returns
     * RESULT_REFRESH to the caller.
     */
    public int resultState = 0;
    /**
     * Becomes 1 once the lottery or mobile-package dialog has been shown or scheduled. Every
     * automatic trigger checks it first and nothing resets it, so these dialogs open by themselves
     * at most once per screen.
     */
    public int dialogShown = 0;
    public String videoUrl;
    public String videoCover;
    /**
     * 1 after the user agrees to play video off wifi and 0 after cancelling; videoHandler can also
     * set it. While it is 0, play requests made off wifi show the confirmation dialog instead of
     * playing.
     */
    public int videoConfirmState = 0;

    /**
     * Handler on the main thread. JavascriptInterface methods run on the WebView's bridge thread,
     * not the main thread, so bridge code posts its view work here.
     */
    public Handler handler = new Handler();
    /**
     * Kept so that releaseVideoWebView can take the WebView back from any HTML5 fullscreen view
     * before destroying it.
     */
    public FullscreenChromeClient fullscreenClient;
    public boolean fullscreenPending;
    public boolean fullscreenActive = false;
    /**
     * 1 while the page reports that its video is playing. setHtml5VideoState uses it to decide
     * whether the wake lock is acquired or released.
     */
    public int videoPlayingState = 0;
    /**
     * 1 while the page video is fullscreen. The page's fullscreenchange events toggle it, and the
     * webkit begin/end events set it directly.
     */
    public int videoFullscreenState = 0;
    public float playSpeed = DEFAULT_PLAY_SPEED;

    public FrameLayout layoutContent;
    public WebView contentWebView;
    public LinearLayout layoutWebContent;
    public NestedScrollView webTopScroll;
    public Timer progressTimer;
    public LinearLayout headerLayout;
    public LinearLayout layoutHeaderWrap;
    public LinearLayout toolbar;
    public TextView timeView;
    public LinearLayout layoutMrInfo;
    public CircleImageView avatarView;
    public TextView nickView;
    public TextView companyView;
    public LinearLayout layoutQa;
    public LinearLayout layoutSurvey;
    public LinearLayout layoutSurveyChoose;
    public RelativeLayout videoTopLayout;
    public NormalGSYVideoPlayer videoPlayer;
    public ImageView headerLeftButton;
    public TextView titleView;
    public ImageView headerShareButton;
    public TextView creditView;
    public TextView creditPackageView;
    public TextView creditTipView;
    public TextView answerCreditsView;
    public WebView surveyWebView;
    public WebView surveyChooseWebView;
    public View progressLoading;
    public View headerDivider;
    public EditText mobileInput;
    public TextView confirmView;
    public TextView resultView;

    // AsyncTasks
    public CheckMessageTask checkMessageTask;
    public LoadMessageDetailTask loadContentTask;
    public ReportWatchTask reportWatchTask;
    public MarkReadTask markReadTask;
    public ConfirmChoiceTask confirmChoiceTask;
    public LoadVisitChooseTask loadVisitChooseTask;
    public SubmitVisitChooseTask submitVisitChooseTask;
    public SupportTask supportTask;
    public DebateVoteTask debateVoteTask;
    public SubmitMobileTask submitMobileTask;
    /**
     * Three instances of the same task class, one per recommendation type. All three start
     * together when the content page finishes loading.
     */
    public LoadRecommendTask recommendVisitTask;
    public LoadRecommendTask prevNextTask;
    public LoadRecommendTask recommendHotTask;
    /**
     * Loads a floating box into layout_float for the message's doctor. It starts only when the
     * loaded detail has a doctor.
     */
    public BoxAdTask floatViewTask;

    /**
     * Item templates read from the assets on first use and then cached. A failed or empty read
     * leaves the field empty, so the next list build tries again.
     */
    public String visitItemTemplate;
    public String hotItemTemplate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emr_mr_message_detail);
        // The message in "data" may carry only an id, which is all openMessageInApp sends. The
        // title, doctor and content shown later come from the detail load.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            message = (Message2) extras.getSerializable("data");
            from = extras.getString("from");
            pushType = extras.getString("push_type");
        }
        context = this;
        // The user token is read once here and sent with every API call this screen makes.
        SharedPreferences appPrefs = AppPrefs.userPrefs;
        userToken = appPrefs.getString("user_token", "");
        // Views must be bound before bindClickListeners attaches listeners to them, and before any
        // task result touches them.
        initViews();
        bindClickListeners();
        // The flow starts with the access check. Only a successful check loads the detail, and
        // only the loaded page starts the recommendation and visit-choice tasks.
        if (checkMessageTask != null) checkMessageTask.cancel(true);
        checkMessageTask = new CheckMessageTask(message);
        checkMessageTask.execute();
    }

    @Override
    public void onDestroy() {
        // After super runs, the WebView is taken out of fullscreen and destroyed and the progress
        // timer is stopped. Every task field is then cancelled with interruption and cleared; a
        // cancelled AsyncTask calls onCancelled instead of onPostExecute, so no result touches
        // released views. Finally every dialog field is dismissed so that no dialog outlives the
        // window.
        super.onDestroy();
        releaseVideoWebView();
        // The timer thread polls the global media player every second. Cancelling the timer stops
        // it from updating videoPlayedSeconds after the screen is gone.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (loadContentTask != null) {
            loadContentTask.cancel(true);
            loadContentTask = null;
        }
        if (reportWatchTask != null) {
            reportWatchTask.cancel(true);
            reportWatchTask = null;
        }
        if (markReadTask != null) {
            markReadTask.cancel(true);
            markReadTask = null;
        }
        if (checkMessageTask != null) {
            checkMessageTask.cancel(true);
            checkMessageTask = null;
        }
        if (confirmChoiceTask != null) {
            confirmChoiceTask.cancel(true);
            confirmChoiceTask = null;
        }
        if (loadVisitChooseTask != null) {
            loadVisitChooseTask.cancel(true);
            loadVisitChooseTask = null;
        }
        if (submitVisitChooseTask != null) {
            submitVisitChooseTask.cancel(true);
            submitVisitChooseTask = null;
        }
        if (supportTask != null) {
            supportTask.cancel(true);
            supportTask = null;
        }
        if (debateVoteTask != null) {
            debateVoteTask.cancel(true);
            debateVoteTask = null;
        }
        if (submitMobileTask != null) {
            submitMobileTask.cancel(true);
            submitMobileTask = null;
        }
        if (recommendVisitTask != null) {
            recommendVisitTask.cancel(true);
            recommendVisitTask = null;
        }
        if (prevNextTask != null) {
            prevNextTask.cancel(true);
            prevNextTask = null;
        }
        if (recommendHotTask != null) {
            recommendHotTask.cancel(true);
            recommendHotTask = null;
        }
        if (floatViewTask != null) {
            floatViewTask.cancel(true);
            floatViewTask = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (lotteryDialog != null) {
            lotteryDialog.dismiss();
            lotteryDialog = null;
        }
        if (mobilePackageDialog != null) {
            mobilePackageDialog.dismiss();
            mobilePackageDialog = null;
        }
        if (videoPlayDialog != null) {
            videoPlayDialog.dismiss();
            videoPlayDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the content WebView so that page audio and video stop while the screen is hidden.
        setWebViewPaused(true);
        // Reports the time since the last onResume in whole seconds, together with the furthest
        // video position. For example, 65,400 ms becomes 65 seconds. Nothing is sent until a
        // detail with a positive statistics id has loaded.
        long nowTime = System.currentTimeMillis();
        long watchTime = nowTime - resumeTime;
        if (messageId > 0 && watchTime > 0) {
            reportWatchTask = new ReportWatchTask(messageId, watchTime / 1000, videoPlayedSeconds);
            reportWatchTask.execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setWebViewPaused(false);
        // Restarts the visible-time clock that onPause measures against. This is the only place
        // that resumes the WebView.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the WebView paused while the screen is not visible. Stop follows pause, so the
        // WebView is paused twice.
        setWebViewPaused(true);
    }

    /**
     * Init view
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        // Transparent status bar first. This also sets headerMode to 1 and pushes the header wrap
        // below the status bar; setupStatusBar looks up the header views itself because they are
        // not bound yet.
        setupStatusBar(android.R.color.transparent);
        //content layout place holder
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);
        //top bar
        headerLayout = (LinearLayout) findViewById(R.id.header);
        layoutHeaderWrap = (LinearLayout) findViewById(R.id.layout_header_wrap);
        // Logs the header height after the first layout pass. Posting defers the read, because
        // getHeight returns 0 before the view has been laid out.
        layoutHeaderWrap.post(new Runnable() {
            @Override
            public void run() {
                Log.e("height", "" + layoutHeaderWrap.getHeight());
            }
        });
        //back button
        headerLeftButton = (ImageView) findViewById(R.id.app_header_left);
        //share button
        headerShareButton = (ImageView) findViewById(R.id.app_header_share);
        headerDivider = findViewById(R.id.header_divider);
        //progress bar
        progressLoading = findViewById(R.id.progress_loading);
        //layout web view
        layoutWebContent = (LinearLayout) findViewById(R.id.layout_web_content);
        //web view start
        contentWebView = (WebView) findViewById(R.id.wv_content);
        // Stays hidden until LoadMessageDetailTask has loaded the filled template. That task's
        // finally block makes the WebView visible.
        contentWebView.setVisibility(View.GONE);
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes MessageJsBridge to the page as window.newslistener. The template's JavaScript
        // calls the annotated methods through that object.
        contentWebView.addJavascriptInterface(new MessageJsBridge(context), "newslistener");
        fullscreenClient = new FullscreenChromeClient();
        contentWebView.setWebChromeClient(fullscreenClient);
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Custom-package messages with no video delay show the mobile dialog as soon as
                // the page is ready. With a delay, setHtml5VideoTime shows the dialog at that
                // second instead.
                if (message.isPackageCustomFlag > 0 && message.flowPackageDelayTime == 0 && dialogShown == 0) {
                    showMobileDialog();
                }
                if (message.relatedMessages != null && message.relatedMessages.size() > 0) {
                    // Tells the page to show the related-messages block, which the template step
                    // filled under the same condition.
                    contentWebView.loadUrl("javascript:setLinkInfo(1)");
                }
                // The page's JavaScript functions exist only once the page has loaded, so the four
                // tasks that push data into it start here. Each page finish starts a fresh set and
                // replaces the task fields.
                loadVisitChooseTask = new LoadVisitChooseTask(message);
                loadVisitChooseTask.execute();
                prevNextTask = new LoadRecommendTask(message.id, TYPE_PREVIOUS_AND_NEXT);
                prevNextTask.execute();
                recommendVisitTask = new LoadRecommendTask(message.id, TYPE_RECOMMEND_VISIT);
                recommendVisitTask.execute();
                recommendHotTask = new LoadRecommendTask(message.id, TYPE_RECOMMEND_HOT_EXCEPT_VISIT);
                recommendHotTask.execute();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any navigation the page attempts is handed to another app through ACTION_VIEW,
                // and returning true keeps the WebView on the message page. Links no installed app
                // can handle are only logged. Content links were already rewritten into
                // javascript: bridge calls, so most taps never reach this method.
                if (!TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                return true;
            }
        });
        //survey
        surveyWebView = (WebView) findViewById(R.id.wv_survey);
        // Survey page, loaded by the survey toolbar entry. When it finishes loading, it takes over
        // the screen by hiding the content scroll, toolbar, header and survey-choose view.
        surveyWebView.getSettings().setJavaScriptEnabled(true);
        surveyWebView.setScrollbarFadingEnabled(false);
        surveyWebView.setHorizontalScrollBarEnabled(false);
        surveyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        surveyChooseWebView.setVisibility(View.GONE);
                        toolbar.setVisibility(View.GONE);
                        surveyWebView.setVisibility(View.VISIBLE);
                        webTopScroll.setVisibility(View.GONE);
                        layoutHeaderWrap.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // close command from the survey page: ymt::close or ymt::close::true
                    String[] parts = url.split("::");
                    // "ymt::close" splits into two parts and "ymt::close::true" into three, and
                    // both are handled the same way: hide the survey, restore the content scroll,
                    // toolbar and header. The view swap goes through the handler, while the
                    // toolbar and header are set directly.
                    if (parts.length == 2 && parts[0].equalsIgnoreCase("ymt") && parts[1].equalsIgnoreCase("close")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                surveyWebView.setVisibility(View.GONE);
                                answerCreditsView.setVisibility(View.GONE);
                                webTopScroll.setVisibility(View.VISIBLE);
                            }
                        });
                        toolbar.setVisibility(View.VISIBLE);
                        layoutHeaderWrap.setVisibility(View.VISIBLE);
                    } else if (parts.length == 3 && parts[0].equalsIgnoreCase("ymt") && parts[1].equalsIgnoreCase("close")
                            && parts[2].equalsIgnoreCase("true")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                surveyWebView.setVisibility(View.GONE);
                                answerCreditsView.setVisibility(View.GONE);
                                webTopScroll.setVisibility(View.VISIBLE);
                            }
                        });
                        toolbar.setVisibility(View.VISIBLE);
                        layoutHeaderWrap.setVisibility(View.VISIBLE);
                    }
                }
                // Every URL is consumed, command or not, so the survey WebView never navigates
                // away from the survey page.
                return true;
            }
        });
        surveyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String alertMessage, final JsResult result) {
                // Replaces the page's alert with a native dialog that can only be closed with OK.
                // OK confirms the JsResult, so the page's script continues after it; returning
                // true tells WebView the alert is handled.
                new AlertDialog.Builder(context)
                        .setTitle("javaScript dialog")
                        .setMessage(alertMessage)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
                return true;
            }
        });
        //survey choose
        surveyChooseWebView = (WebView) findViewById(R.id.wv_survey_choose);
        // Survey-choose page. Like the survey page, it hides the content, toolbar and header once
        // loaded, and it also hides the plain survey view.
        surveyChooseWebView.getSettings().setJavaScriptEnabled(true);
        surveyChooseWebView.setScrollbarFadingEnabled(false);
        surveyChooseWebView.setHorizontalScrollBarEnabled(false);
        surveyChooseWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        surveyWebView.setVisibility(View.GONE);
                        surveyChooseWebView.setVisibility(View.VISIBLE);
                        toolbar.setVisibility(View.GONE);
                        webTopScroll.setVisibility(View.GONE);
                        layoutHeaderWrap.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // commands from the page: ymt::close, ymt::close::true, ymt::jump::{url}
                    String[] parts = url.split("::");
                    // The close commands work as on the survey page, but they also hide this view.
                    // The two forms, with and without "::true", are handled the same way.
                    if (parts.length == 2 && parts[0].equalsIgnoreCase("ymt") && parts[1].equalsIgnoreCase("close")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                surveyWebView.setVisibility(View.GONE);
                                surveyChooseWebView.setVisibility(View.GONE);
                                webTopScroll.setVisibility(View.VISIBLE);
                            }
                        });
                        toolbar.setVisibility(View.VISIBLE);
                        layoutHeaderWrap.setVisibility(View.VISIBLE);
                    } else if (parts.length == 3 && parts[0].equalsIgnoreCase("ymt") && parts[1].equalsIgnoreCase("close")
                            && parts[2].equalsIgnoreCase("true")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                surveyWebView.setVisibility(View.GONE);
                                surveyChooseWebView.setVisibility(View.GONE);
                                webTopScroll.setVisibility(View.VISIBLE);
                            }
                        });
                        toolbar.setVisibility(View.VISIBLE);
                        layoutHeaderWrap.setVisibility(View.VISIBLE);
                    } else if (parts.length == 3 && parts[0].equalsIgnoreCase("ymt") && parts[1].equalsIgnoreCase("jump")) {
                        Intent intent = new Intent(context, MrSurveyChooseWebViewActivity.class);
                        intent.putExtra("url", parts[2]);
                        intent.putExtra("title", "资料展示");
                        context.startActivity(intent);
                    }
                }
                return true;
            }
        });
        surveyChooseWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String alertMessage, final JsResult result) {
                // Same alert handling as the survey page, with a different title: OK confirms the
                // JsResult and the dialog cannot be cancelled.
                new AlertDialog.Builder(context)
                        .setTitle("提示：")
                        .setMessage(alertMessage)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
                return true;
            }
        });
        //mr info
        layoutMrInfo = (LinearLayout) findViewById(R.id.layout_mr_info);
        // Doctor card, filled from the message passed in the intent. If that message had no
        // doctor, LoadMessageDetailTask fills the card after the load, which it detects by the
        // nickname still being empty.
        avatarView = (CircleImageView) layoutMrInfo.findViewById(R.id.iv_user_avatar);
        nickView = (TextView) layoutMrInfo.findViewById(R.id.tv_user_nick);
        companyView = (TextView) layoutMrInfo.findViewById(R.id.tv_company);
        titleView = (TextView) layoutMrInfo.findViewById(R.id.tv_title);
        timeView = (TextView) layoutMrInfo.findViewById(R.id.tv_time);
        creditView = (TextView) layoutMrInfo.findViewById(R.id.tv_credit);
        creditPackageView = (TextView) layoutMrInfo.findViewById(R.id.tv_credit_package);
        creditTipView = (TextView) layoutMrInfo.findViewById(R.id.tv_credit_tip);
        titleView.setText(message.title);
        timeView.setText(message.createdAt);
        //tool bar
        toolbar = (LinearLayout) findViewById(R.id.toolbar);
        layoutSurvey = (LinearLayout) findViewById(R.id.layout_survey);
        layoutSurveyChoose = (LinearLayout) findViewById(R.id.layout_survey_choose);
        layoutQa = (LinearLayout) findViewById(R.id.layout_qa);
        answerCreditsView = (TextView) findViewById(R.id.tv_answer_credits);
        Doctor doctor = message.doctor;
        if (doctor != null) {
            String avatar = doctor.emrAvatar;
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, avatarView);
            }
            nickView.setText(message.doctor.managerName);
            // Removes sup tags from the company name, because setText with a plain String shows
            // markup literally. The HTML template uses MessageParser.formatTrademark instead.
            String companyName = message.doctor.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
            companyView.setText(companyName);
        }
        //video
        videoTopLayout = (RelativeLayout) findViewById(R.id.web_top_layout_video);
        videoPlayer = (NormalGSYVideoPlayer) findViewById(R.id.web_player);
        webTopScroll = (NestedScrollView) findViewById(R.id.web_top_layout);
        // INVISIBLE rather than GONE keeps the video area's space in the layout until the detail
        // load decides whether there is a video.
        videoTopLayout.setVisibility(View.INVISIBLE);
        hideVideoTitleAndBack();
        // Static, so it always points at the most recently created detail screen. msg_type 1
        // applies a new speed, 2 stores the play confirmation and 3 marks the message read. A
        // message without data counts as type 1.
        videoHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle data = msg.getData();
                int msgType;
                if (data != null) {
                    msgType = data.getInt("msg_type");
                } else {
                    msgType = 1;
                }
                if (msgType == 1) {
                    playSpeed = data.getFloat("speed");
                    videoPlayer.setSpeed(playSpeed);
                    videoPlayer.setSpeedPlaying(playSpeed, true);
                } else if (msgType == 2) {
                    videoConfirmState = data.getInt("is_video_play_confirm");
                } else if (msgType == 3) {
                    markAsRead();
                }
            }
        };
    }

    /**
     * Bind click listener
     */
    private void bindClickListeners() {
        //back
        headerLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the refresh result on when a child screen asked for it, then closes this
                // screen.
                if (resultState == 1) {
                    setResult(RESULT_REFRESH);
                }
                finish();
            }
        });

        //share
        if (headerShareButton != null) {
            headerShareButton.setOnClickListener(shareClickListener);
        }

        //mr account
        layoutMrInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the doctor's account screen with the doctor from the current message field
                // and records the click with the analytics SDK.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", message.doctor);
                Intent intent = new Intent(context, MrAccountHomeActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                SensorsDataAPI.sharedInstance(context).track("emr_detail_portrait_click", null);
            }
        });

        //survey click listener
        layoutSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = message.id;
                // The survey URL has the user token as a path segment, plus skipauth, the message
                // id and the device type. Loading it fires the survey WebView's onPageFinished,
                // which swaps the screen over to the survey.
                String url = ApiClient.SURVEY_URL + userToken + "?skipauth=1&msgid=" + id
                        + "&device_type=" + ApiClient.DEVICE_TYPE;
                surveyWebView.loadUrl(url);
                SensorsDataAPI.sharedInstance(context).track("emr_detail_answer_click", null);
            }
        });

        //survey choose click listener
        layoutSurveyChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long id = message.id;
                // Same URL scheme as the survey but for the survey-choose page, loaded into its
                // own WebView, which then takes over the screen.
                String url = "http://mr-service.vendor.example/apisurvey/survey-choose/"
                        + userToken + "?skipauth=1&msgid=" + id
                        + "&device_type=" + ApiClient.DEVICE_TYPE;
                surveyChooseWebView.loadUrl(url);
                SensorsDataAPI.sharedInstance(context).track("emr_detail_survey_click", null);
            }
        });

        //qa click listener
        layoutQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's Q&A list for this message's doctor and id, then records the
                // click.
                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", message.doctor);
                bundle.putLong("msgid", message.id);
                Intent intent = new Intent(context, UserQAListActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                SensorsDataAPI.sharedInstance(context).track("emr_detail_letter_click", null);
            }
        });

        // switch the header style when the video scrolls in or out of view
        final int videoHeight = videoPlayer.getLayoutParams().height;
        webTopScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only pages with a top video switch header styles. While the scroll offset is
                // within the video height, the header is transparent (style 1); past it, the
                // opaque style 0 applies. For example, with a 600 px video, scrollY 200 gives
                // style 1 and scrollY 700 gives style 0.
                if (!TextUtils.isEmpty(message.mobileVideoPath)) {
                    if (scrollY <= videoHeight) {
                        if (headerMode == 0) {
                            headerMode = 1;
                            applyHeaderStyle(headerMode);
                        }
                    } else if (headerMode == 1) {
                        headerMode = 0;
                        applyHeaderStyle(headerMode);
                    }
                }
            }
        });
    }

    /**
     * Set header mode;
     * 0: normal mode;
     * 1: float mode, header float over the video;
     *
     * @param mode header mode.
     */
    public final void applyHeaderStyle(int mode) {
        // Float mode tints the back and share icons white and blanks the title so they stand out
        // over the video. Normal mode restores the drawable background, the divider, untinted
        // icons and the message title.
        if (mode == 1) {
            setupStatusBar(android.R.color.transparent);
            headerLayout.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));
            headerDivider.setVisibility(View.GONE);
            headerLeftButton.setImageResource(R.mipmap.header_btn_back_n);
            headerShareButton.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            headerLeftButton.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
            setHeaderTitle("");
        } else {
            setupStatusBar(R.drawable.app_header_bg);
            headerLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.app_header_bg));
            headerDivider.setVisibility(View.VISIBLE);
            headerLeftButton.setImageResource(R.mipmap.header_btn_back_n);
            headerShareButton.clearColorFilter();
            headerLeftButton.clearColorFilter();
            setHeaderTitle(message.title);
        }
        // Both modes unhide the header wrap, which the survey pages hide.
        layoutHeaderWrap.setVisibility(View.VISIBLE);
    }

    public void setHeaderTitle(String title) {
        // The local name hides the titleView field, which is the title inside the doctor card.
        // This lookup targets the header's title, and a missing view leaves the title unchanged.
        TextView titleView = (TextView) findViewById(R.id.app_header_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Show / hide tool bar by message types
     */
    public final void updateToolbarVisibility() {
        // The toolbar changes only when at least one of Q&A, award survey or survey-choose is
        // enabled. Otherwise it keeps the visibility set in the layout.
        if (message.closeQaFlag == 1 || message.isSurveyAward == 1 || message.isSurveyChoose == 1) {
            toolbar.setVisibility(View.VISIBLE);
            // Copies the Q&A flag onto the doctor, which is the object the account and Q&A screens
            // receive. When Q&A is the only entry, it is stretched to fill the toolbar.
            if (message.closeQaFlag == 0) {
                message.doctor.closeQaFlag = 0;
                layoutQa.setVisibility(View.GONE);
            } else {
                message.doctor.closeQaFlag = 1;
                if (message.isSurveyAward == 0 && message.isSurveyChoose == 0) {
                    LinearLayout.LayoutParams qaLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutQa.setLayoutParams(qaLayoutParams);
                }
                layoutQa.setVisibility(View.VISIBLE);
            }
            // Disabled survey entries are removed from the layout so that the remaining entries
            // share the width.
            if (message.isSurveyAward == 0) {
                layoutSurvey.setVisibility(View.GONE);
            }
            if (message.isSurveyChoose == 0) {
                layoutSurveyChoose.setVisibility(View.GONE);
            }
        }
    }

    public void setupStatusBar(int color) {
        // The null checks let this run before initViews binds the header views, because initViews
        // calls it as its first step.
        if (headerLayout == null) {
            headerLayout = (LinearLayout) findViewById(R.id.header);
        }
        if (layoutHeaderWrap == null) {
            layoutHeaderWrap = (LinearLayout) findViewById(R.id.layout_header_wrap);
        }
        Window w = getWindow();
        // Lays the window out under the status bar and lets it draw the bar's colour. The later
        // setSystemUiVisibility call replaces this flag set, leaving the light-status-bar and
        // fullscreen-layout flags.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //setStatusBarColor：设置状态栏颜色
        w.setStatusBarColor(this.getResources().getColor(color));
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // A transparent bar means the header floats over the video, so headerMode follows the
        // colour passed in.
        if (color == android.R.color.transparent) {
            headerMode = 1;
        } else {
            headerMode = 0;
        }
        // A top margin equal to the status bar height keeps the header below the bar, despite the
        // fullscreen layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutHeaderWrap.getLayoutParams();
        layoutParams.setMargins(0, DeviceUtils.getStatusBarHeight(this), 0, 0);
        layoutHeaderWrap.setLayoutParams(layoutParams);
    }

    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only for the share button, and only once a message exists. The share itself is
            // followed by an analytics event.
            if (v.getId() == R.id.app_header_share) {
                if (message == null) {
                    return;
                }
                shareMessage(message);
                SensorsDataAPI.sharedInstance(context).track("emr_detail_share_click", null);
            }
        }
    };

    /**
     * Full-screen guide overlay, shown once per app version for video messages. requestFeature has
     * to run before setContentView, because the window rejects feature requests once content is
     * set.
     */
    public final Dialog createGuideDialog() {
        final Dialog guideDialog = new Dialog(context, R.style.dialog_Fullscree);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.mr_message_detail_guide_page, null);
        ImageView btnOk = (ImageView) dialogView.findViewById(R.id.iv_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideDialog.dismiss();
            }
        });
        Window window = guideDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        guideDialog.setContentView(dialogView);

        // The window is fully opaque and stretched to fill the screen after the content is set; OK
        // dismisses it.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.setAttributes(wl);

        // 设置布局
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        guideDialog.show();
        return guideDialog;
    }

    /**
     * Rewrites the href of each anchor matching the pattern into a javascript:openInMrWeb call, so
     * the page hands the URL to the bridge instead of navigating. Hrefs that rewriteMessageLinks
     * already turned into javascript: calls start with "j", outside the first character class, so
     * they are left alone.
     */
    public final String wrapLinksForApp(String source) {
        // replace http link to openInMrWeb
        Pattern pattern = Pattern.compile("<a\\s*href=\\\"([http|https][^>][^\\\"]*)\\\"");
        Matcher matcher = pattern.matcher(source);
        boolean result = matcher.find();
        // appendReplacement copies the text between matches plus the replacement, and appendTail
        // copies the rest. With no match, the source comes back unchanged.
        StringBuffer sb = new StringBuffer();
        while (result) {
            matcher.appendReplacement(sb, "<a href=\"javascript:openInMrWeb('" + matcher.group(1) + "')\"");
            result = matcher.find();
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Turns links to message pages, in two URL forms, into javascript:openMessageInApp(id,'')
     * calls. The lazy group stops at the first closing quote, and any query string is cut off: a
     * captured "123?from=x" gives id 123.
     */
    public final String rewriteMessageLinks(String source) {
        // replace /show/{#}
        Pattern pattern1 = Pattern.compile("href=\\\"" + SHOW_URL_PREFIX + "(.*?)\\\"");
        Matcher matcher1 = pattern1.matcher(source);
        boolean result1 = matcher1.find();
        StringBuffer sb1 = new StringBuffer();
        while (result1) {
            String idStr = matcher1.group(1);
            int p = idStr.indexOf("?");
            // Only p > 0 trims, so a capture that begins with "?" is kept whole.
            if (p > 0) {
                idStr = idStr.substring(0, p);
            }
            matcher1.appendReplacement(sb1, "href=\"javascript:openMessageInApp(" + idStr + ",'')\"");
            result1 = matcher1.find();
        }
        matcher1.appendTail(sb1);
        String rewritten = sb1.toString();
        // replace /mr/message/{#}
        Pattern pattern2 = Pattern.compile("href=\\\"http://m.vendor.example/mr/message/(.*?)\\\"");
        Matcher matcher2 = pattern2.matcher(rewritten);
        boolean result2 = matcher2.find();
        StringBuffer sb2 = new StringBuffer();
        while (result2) {
            String idStr = matcher2.group(1);
            int p = idStr.indexOf("?");
            if (p > 0) {
                idStr = idStr.substring(0, p);
            }
            matcher2.appendReplacement(sb2, "href=\"javascript:openMessageInApp(" + idStr + ",'')\"");
            result2 = matcher2.find();
        }
        matcher2.appendTail(sb2);
        return sb2.toString();
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    /**
     * Read by the base's initVideoBuilderMode, so videoUrl and videoCover must already be set.
     * Caching during playback is off, and the player's own auto-rotation, landscape lock and
     * fullscreen lock are disabled.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView thumbImage = new ImageView(this);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover loads asynchronously into a fresh ImageView, which the builder uses as the
        // thumbnail.
        ImageLoader.getInstance().displayImage(videoCover, thumbImage);
        return new GSYVideoOptionBuilder()
                .setThumbImage(thumbImage)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setTitle("视频")
                .setTouchWidget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false);
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is examined. Closing the video brings up the package or lottery
        // dialog, once. A refresh marks the package as claimed (packageFlag 2) and arms the
        // back-button result.
        if (resultCode == RESULT_VIDEO_CLOSED) {
            if (message.isPackageCustomFlag > 0) {
                if (dialogShown == 0) showMobileDialog();
            } else {
                if (dialogShown == 0) showLotteryDialog();
            }
        } else if (resultCode == RESULT_REFRESH) {
            resultState = 1;
            message.packageFlag = 2;
        }
    }

    /**
     * Decides whether playing first involves a reward step. With the flow-package flag set and
     * packageFlag neither 1 nor 2, a positive delay is passed to the player, which is started for
     * a result. A zero delay shows the mobile or lottery dialog instead of playing, unless one was
     * already shown, in which case the video simply plays.
     */
    public final void openVideoActivity(String videoUrl) {
        Bundle bundle = new Bundle();
        int callResult = 0;
        bundle.putString("url", videoUrl);
        if (message.isFlowPackageFlag == 1) {
            switch (message.packageFlag) {
                case 2:
                case 1:
                    break;
                default:
                    // For example, isFlowPackageFlag 1, packageFlag 0 and delay 30 put
                    // time_video_delay_close 30 into the extras and select startActivityForResult
                    // with REQUEST_VIDEO_PLAY.
                    if (message.flowPackageDelayTime > 0) {
                        bundle.putInt("time_video_delay_close", message.flowPackageDelayTime);
                        callResult = 1;
                    } else {
                        if (message.isPackageCustomFlag > 0) {
                            if (dialogShown == 0) {
                                showMobileDialog();
                                return;
                            }
                        } else {
                            if (dialogShown == 0) {
                                showLotteryDialog();
                                return;
                            }
                        }
                    }
                    break;
            }
        }
        Intent intent = new Intent(context, ViewVideoActivity.class);
        intent.putExtras(bundle);
        // A result is requested only when the player was told to close after a delay, so that
        // onActivityResult can follow up on RESULT_VIDEO_CLOSED.
        if (callResult == 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_VIDEO_PLAY);
        }
    }

    public final void showLotteryDialog() {
        // Built once and then reused. Confirming opens the lottery screen for this message id for
        // a result; cancelling only dismisses. dialogShown is set on every show.
        if (lotteryDialog == null) {
            final long messageIdValue = message.id;
            final View.OnClickListener cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lotteryDialog.dismiss();
                }
            };
            final View.OnClickListener confirmClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lotteryDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgid", messageIdValue);
                    Intent intent = new Intent(context, LotteryDrawActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_LOTTERY);
                }
            };
            lotteryDialog = MessageDialogUtils.showLotteryDrawDialog(context, confirmClickListener, cancelClickListener);
        }
        lotteryDialog.show();
        dialogShown = 1;
    }

    /**
     * Builds the phone-number dialog on the first call. Close and the secondary text dismiss it.
     * Confirm submits a non-empty number through SubmitMobileTask, cancelling any earlier
     * submission.
     */
    public final void showMobileDialog() {
        TextView tvMessagePlaceholder = null;
        TextView tvMessageConfirmPlaceholder = null;
        LinearLayout layoutPrizePlaceholder = null;
        if (mobilePackageDialog == null) {
            mobilePackageDialog = new Dialog(context, R.style.dialog_translucent);
            Window window = mobilePackageDialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.alpha = 1f;
            window.setAttributes(wl);
            // The width wraps the content, and the height stays at the window's current value.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, wl.height);
            mobilePackageDialog.setCanceledOnTouchOutside(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.mr_dialog_mobile_package, null);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            LinearLayout layoutPrize = (LinearLayout) view.findViewById(R.id.layout_prize);
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
            TextView tvMessageConfirm = (TextView) view.findViewById(R.id.tv_message_confirm);
            // resultView, confirmView and mobileInput are fields because SubmitMobileTask updates
            // them when the request returns.
            resultView = (TextView) view.findViewById(R.id.tv_result);
            confirmView = (TextView) view.findViewById(R.id.tv_confirm);
            mobileInput = (EditText) view.findViewById(R.id.et_mobile);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mobilePackageDialog.dismiss();
                }
            });
            tvMessageConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mobilePackageDialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mobile = mobileInput.getText().toString();
                    // Empty input is ignored without any feedback.
                    if (TextUtils.isEmpty(mobile)) {
                        return;
                    }
                    if (submitMobileTask != null) {
                        submitMobileTask.cancel(true);
                    }
                    submitMobileTask = new SubmitMobileTask(message.id, mobile);
                    submitMobileTask.execute();
                }
            });
            mobilePackageDialog.setContentView(view);
            layoutPrizePlaceholder = layoutPrize;
            tvMessagePlaceholder = tvMessage;
            tvMessageConfirmPlaceholder = tvMessageConfirm;
        }
        // The text comes from isPackageCustomMsg. Flag 1 shows the confirm line; flag 2 hides that
        // line and shows the prize layout.
        if (message.isPackageCustomFlag == 1) {
            tvMessagePlaceholder.setText(message.isPackageCustomMsg);
            tvMessageConfirmPlaceholder.setVisibility(View.VISIBLE);
        } else if (message.isPackageCustomFlag == 2) {
            tvMessagePlaceholder.setText(message.isPackageCustomMsg);
            tvMessageConfirmPlaceholder.setVisibility(View.GONE);
            layoutPrizePlaceholder.setVisibility(View.VISIBLE);
        }
        mobilePackageDialog.show();
        dialogShown = 1;
    }

    /**
     * Asks whether to play video off wifi, building a new dialog on every call. Cancel stores 0
     * and pauses the page video. Confirm stores 1, starts the page video and marks the message
     * read. The page calls are posted to the handler.
     */
    public final void showVideoPlayDialog() {
        videoPlayDialog = new Dialog(context, R.style.dialog_translucent);
        Window window = videoPlayDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 1f;
        window.setAttributes(wl);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, wl.height);
        videoPlayDialog.setCanceledOnTouchOutside(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.mr_dialog_video_play, null);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayDialog.dismiss();
                videoConfirmState = 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        contentWebView.loadUrl("javascript:pauseVideo()");
                    }
                });
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayDialog.dismiss();
                videoConfirmState = 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        contentWebView.loadUrl("javascript:playVideo()");
                        markAsRead();
                    }
                });
            }
        });
        videoPlayDialog.setContentView(view);
        videoPlayDialog.show();
    }

    public final void shareMessage(Message2 message) {
        // Shares the title and the public link via OnekeyShare. The text field is the title with
        // its HTML turned to plain text by Html.fromHtml, then "~" and the link.
        String shareUrl = SHOW_URL_PREFIX + message.id;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(message.title);
        oks.setTitleUrl(shareUrl);
        oks.setText(Html.fromHtml(message.title) + "~" + shareUrl);
        oks.setUrl(shareUrl);
        oks.setComment(message.title);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(getString(R.string.app_name));
        oks.show(this);
    }

    /**
     * AsyncTask to check message.
     */
    public class CheckMessageTask extends AsyncTask<Object, Integer, String> {

        /**
         * The background call's failure and the connectivity read before it. onPostExecute checks
         * connectivity first, then the exception.
         */
        public Exception exception;
        public boolean networkAvailable = false;
        /**
         * The message passed in when the task was created. Its id is the one checked and the one
         * sent with the statement answer.
         */
        public Message2 message;

        public CheckMessageTask(Message2 message) {
            this.message = message;
        }

        @Override
        public void onPreExecute() {
            // Connectivity is read on the main thread before the request. Type 0 means offline,
            // and the call is then skipped.
            networkAvailable = DeviceUtils.getNetworkType(context) != 0;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                // Runs on a worker thread. Any exception from the API call is kept for
                // onPostExecute, which reports it on the main thread.
                if (networkAvailable) {
                    result = ApiClient.checkMessage(userToken, message.id);
                }
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            // Offline or failed checks only show a snackbar. The content stays hidden, and there
            // is no retry.
            if (!networkAvailable) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, "网络连接不可用，请稍后再试", ErrorType.NET);
                return;
            }
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                boolean success = response.optBoolean("success");
                String msg = response.optString("msg");
                if (!success) {
                    if (!TextUtils.isEmpty(msg)) SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                    return;
                }
                // The network type is read only after a successful check. It decides the label
                // sent with the detail request.
                playMode = DeviceUtils.getNetworkTypeDetailed(context);
                // show_statement_flag 0 loads the detail at once. Any other value first shows the
                // server's msg as a statement: agreeing sends choice 1 and loads the detail,
                // declining sends choice 0 and closes the screen.
                int showDialogFlag = response.optInt("show_statement_flag");
                if (showDialogFlag == 0) {
                    // The activity's message field is used here, which at this point still holds
                    // the message from the intent.
                    loadContentTask = new LoadMessageDetailTask(MessageDetailActivity.this.message.id, playMode, from, pushType);
                    loadContentTask.execute();
                } else {
                    View.OnClickListener confirmClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            if (confirmChoiceTask != null) confirmChoiceTask.cancel(true);
                            confirmChoiceTask = new ConfirmChoiceTask(message.id, 1);
                            confirmChoiceTask.execute();
                            loadContentTask = new LoadMessageDetailTask(MessageDetailActivity.this.message.id, playMode, from, pushType);
                            loadContentTask.execute();
                        }
                    };
                    View.OnClickListener cancelClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            if (confirmChoiceTask != null) confirmChoiceTask.cancel(true);
                            confirmChoiceTask = new ConfirmChoiceTask(message.id, 0);
                            confirmChoiceTask.execute();
                            MessageDetailActivity.this.finish();
                        }
                    };
                    alertDialog = MessageDialogUtils.showStatementDialog(context, msg, confirmClickListener, cancelClickListener);
                    alertDialog.show();
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask load message detail
     */
    public class LoadMessageDetailTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public boolean networkAvailable = false;
        public long messageId;
        public String networkType;
        public String from;
        public String pushType;

        public LoadMessageDetailTask(long messageId, int networkType, String from, String pushType) {
            this.messageId = messageId;
            this.from = from;
            this.pushType = pushType;
            // Maps the detailed network type to the label sent to the server, for example 3 to
            // "3G". 0 or any unknown value sends an empty string.
            switch (networkType) {
                case 1:
                    this.networkType = "wifi";
                    break;
                case 2:
                    this.networkType = "2G";
                    break;
                case 3:
                    this.networkType = "3G";
                    break;
                case 4:
                    this.networkType = "4G";
                    break;
                default:
                    this.networkType = "";
                    break;
            }
        }

        @Override
        public void onPreExecute() {
            int networkType = DeviceUtils.getNetworkType(context);
            if (networkType == 0) {
                networkAvailable = false;
            } else {
                networkAvailable = true;
                // The spinner appears only when a request will actually be made. onPostExecute
                // hides it in every case.
                progressLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                if (networkAvailable) {
                    result = ApiClient.loadMessageDetail(userToken, messageId, networkType, from, pushType);
                }
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            progressLoading.setVisibility(View.GONE);
            if (!networkAvailable) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, "网络连接不可用，请稍后再试", ErrorType.NET);
                return;
            }
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject jsonObj = new JSONObject(res);
                if (!jsonObj.optBoolean("success")) {
                    String msg = jsonObj.optString("msg");
                    if (!TextUtils.isEmpty(msg)) SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                    return;
                }
                // A missing "detail" object throws a JSONException. The catch below then logs it
                // and leaves the message field as it was.
                JSONObject detailJson = jsonObj.getJSONObject("detail");
                // The parsed detail replaces the intent's message for the rest of the screen. The
                // JS bridge, the header style and all later tasks read this field.
                message = MessageParser.parseMessageDetail(detailJson);
                //make web view visible after content loaded.
                webTopScroll.setVisibility(View.VISIBLE);
                // Sharing is offered only when shareFlag is 1. INVISIBLE keeps the button's space
                // so that the header layout does not shift.
                if (message.shareFlag == 1) {
                    headerShareButton.setVisibility(View.VISIBLE);
                } else {
                    headerShareButton.setVisibility(View.INVISIBLE);
                }
                if (message.doctor != null) {
                    View floatLayout = findViewById(R.id.layout_float);
                    floatViewTask = new BoxAdTask(context, floatLayout, message.doctor.userId, message.id);
                    floatViewTask.execute();
                }
                //video
                if (!TextUtils.isEmpty(message.mobileVideoPath)) {
                    // The guide appears once per app version code, because the key includes the
                    // version code. An update therefore shows it again.
                    int versionCode = PackageHelper.getVersionCode(context);
                    boolean showedFlag = AppPrefs.appPrefs.getBoolean("is_showed_mr_detail_page_" + versionCode, false);
                    if (!showedFlag) {
                        createGuideDialog();
                        SharedPreferences.Editor editor = AppPrefs.appPrefs.edit();
                        editor.putBoolean("is_showed_mr_detail_page_" + versionCode, true);
                        editor.apply();
                    }
                    // With a top video, the header floats and the player is set up from videoUrl
                    // and videoCover. Playback then starts by clicking the player's start button.
                    applyHeaderStyle(1);
                    videoTopLayout.setVisibility(View.VISIBLE);
                    videoUrl = message.mobileVideoPath;
                    videoCover = message.mobileVideoThumb;
                    initVideoBuilderMode();
                    videoPlayer.setSpeedPlaying(playSpeed, true);
                    // The speed label reads, for example, "1.2X" for the default speed.
                    videoPlayer.getSpeedTextView().setText(playSpeed + "X");
                    videoPlayer.getStartButton().performClick();
                    // Every second after a one-second delay, the timer thread samples the shared
                    // GSY media player and keeps the highest whole-second position reached. For
                    // example, seeking back from 90 s to 30 s leaves videoPlayedSeconds at 90.
                    progressTimer = new Timer();
                    progressTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            IMediaPlayer mediaPlayer = GSYVideoManager.instance().getMediaPlayer();
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                long nowTimeLong = mediaPlayer.getCurrentPosition() / 1000;
                                if (nowTimeLong > videoPlayedSeconds) {
                                    videoPlayedSeconds = nowTimeLong;
                                }
                            }
                        }
                    }, 1000, 1000);
                } else {
                    applyHeaderStyle(0);
                    setHeaderTitle(message.title);
                    videoTopLayout.setVisibility(View.GONE);
                    // Without a video, the content is pushed below the header by the header height
                    // plus the status bar height. For example, 48 px plus 24 px gives a 72 px top
                    // margin.
                    int marginTop = headerLayout.getHeight() + DeviceUtils.getStatusBarHeight(context);
                    RelativeLayout.LayoutParams layoutParamsWebContent = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParamsWebContent.setMargins(0, marginTop, 0, 0);
                    layoutWebContent.setLayoutParams(layoutParamsWebContent);
                }
                // A positive answer reward shows "+N" on the survey entry. Type 1 uses one icon,
                // and any other type uses the score icon.
                if (message.answerCredits > 0) {
                    answerCreditsView.setText("+" + message.answerCredits);
                    if (message.answerCreditType == 1) {
                        answerCreditsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_toolbar_ic_maili, 0);
                    } else {
                        answerCreditsView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_icon_score, 0);
                    }
                }
                // Fills the doctor card only if onCreate had no doctor to show, which is detected
                // by the nickname still being empty.
                String nickValue = nickView.getText().toString();
                if (TextUtils.isEmpty(nickValue) && message.doctor != null) {
                    String avatar = message.doctor.emrAvatar;
                    if (!TextUtils.isEmpty(avatar)) {
                        ImageLoader.getInstance().displayImage(avatar, avatarView);
                    }
                    nickView.setText(message.doctor.managerName);
                    String companyName = message.doctor.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
                    companyView.setText(companyName);
                }
                //credit tip
                int creditFlag = 0;
                String creditTip = "";
                int creditPackage = 0;
                // creditFlag 1 shows "+credits" with the icon for the credit type. creditFlag 2
                // shows the bare number, with an icon only when credits are positive. Any other
                // value leaves the credit text empty. For example, creditFlag 1 with 5 credits
                // shows "+5".
                switch (message.creditFlag) {
                    case 1:
                        if (message.creditTypeValue == 1) {
                            creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_ic_maili, 0);
                        } else {
                            creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_ic_score, 0);
                        }
                        creditTip = "+" + message.credits;
                        creditFlag = 1;
                        break;
                    case 2:
                        if (message.creditTypeValue == 1) {
                            if (message.credits > 0) {
                                creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_ic_maili, 0);
                            }
                        } else {
                            if (message.credits > 0) {
                                creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_ic_score, 0);
                            }
                        }
                        creditTip = String.valueOf(message.credits);
                        creditFlag = 1;
                        break;
                    default:
                        break;
                }
                creditView.setText(creditTip);
                // packageFlag 2 marks a claimed package, and a "/" separates it from any credit
                // text. When credits or a package are shown, the note after them says the reward
                // has expired if the award status is "invalid", and that it was received
                // otherwise.
                if (message.packageFlag == 2) {
                    if (creditFlag == 1) {
                        creditPackageView.setText("/");
                    }
                    creditPackage = 1;
                } else {
                    creditPackageView.setVisibility(View.GONE);
                }
                if (creditFlag == 1 || creditPackage == 1) {
                    String playTip = "invalid".equals(message.messageAwardStatus) ? "（奖励已失效）" : "（已领取）";
                    creditTipView.setText(playTip);
                }
                String newsContent = message.messageContent;
                if (!TextUtils.isEmpty(newsContent)) {
                    // add onload event to images
                    Pattern pattern = Pattern.compile("<img ([^>]+)/>");
                    Matcher matcher = pattern.matcher(newsContent);
                    boolean result = matcher.find();
                    StringBuffer sb = new StringBuffer();
                    while (result) {
                        String match = matcher.group(1);
                        if (match.contains(PPT_PIC_CLASS)) {
                            matcher.appendReplacement(sb, Matcher.quoteReplacement("<img " + match + " onload='resizeImage(this);' onclick='openImage(this.src)' />"));
                        } else {
                            matcher.appendReplacement(sb, Matcher.quoteReplacement("<img " + match + " onload='resizeImage(this);' />"));
                        }
                        result = matcher.find();
                    }
                    matcher.appendTail(sb);
                    newsContent = sb.toString();
                    // Message links are rewritten first, so that wrapLinksForApp only wraps the
                    // remaining outside links.
                    newsContent = rewriteMessageLinks(newsContent);
                    newsContent = wrapLinksForApp(newsContent);
                    message.messageContent = newsContent;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
            // Runs even after a JSON error, using whatever message the field holds at that point.
            if (message != null) {
                // Statistics id used for watch and read reports. The visible-time clock restarts
                // only when the id is positive, so the time spent loading is not counted.
                MessageDetailActivity.this.messageId = message.statisticsId;
                if (MessageDetailActivity.this.messageId > 0) {
                    resumeTime = System.currentTimeMillis();
                }
                // Copies the Q&A and prescription flags onto the doctor and turns any nonzero
                // value into 1. The doctor object is what the account and Q&A screens receive.
                if (message.doctor != null) {
                    //qa mode
                    if (message.showQuestionFlag == 0) {
                        message.doctor.showQuestionFlag = 0;
                    } else {
                        message.doctor.showQuestionFlag = 1;
                    }
                    //prescription flag
                    if (message.showPrescriptionFlag == 0) {
                        message.doctor.showPrescriptionFlag = 0;
                    } else {
                        message.doctor.showPrescriptionFlag = 1;
                    }
                }
                //time view
                timeView.setText(message.createdAt);
                // The toolbar entries follow the flags of the loaded detail.
                updateToolbarVisibility();
                String messageContentTemplate = null;
                InputStreamReader inputReader = null;
                BufferedReader bufReader = null;
                try {
                    // Reads the template line by line. Each line is checked against four chains in
                    // turn: the main placeholders, then ad/video/vote, then related messages, then
                    // debate. Only the first match within a chain is replaced. A line set to ""
                    // drops entirely, so the news-title, credits and date lines never appear.
                    inputReader = new InputStreamReader(getResources().getAssets().open("mr/message_content.html"));
                    bufReader = new BufferedReader(inputReader);
                    String line;
                    StringBuffer stringBuffer = new StringBuffer();
                    while ((line = bufReader.readLine()) != null) {
                        if (line.contains(PLACEHOLDER_STAT_JS)) {
                            // The doctor's reservedText is inserted as raw markup in place of the
                            // statistics-script marker.
                            line = line.replace(PLACEHOLDER_STAT_JS, TextUtils.isEmpty(message.doctor.reservedText) ? "" : message.doctor.reservedText);
                        } else if (line.contains(PLACEHOLDER_HEAD_TITLE)) {
                            // Head title with sup tags removed.
                            line = line.replace(PLACEHOLDER_HEAD_TITLE, message.title.replaceAll("<sup>", "").replaceAll("</sup>", ""));
                        } else if (line.contains(PLACEHOLDER_NEWS_TITLE)) {
                            line = "";
                        } else if (line.contains(PLACEHOLDER_NEWS_CONTENT)) {
                            // The content was already rewritten above and is inserted into the
                            // line as it is.
                            line = line.replace(PLACEHOLDER_NEWS_CONTENT, message.messageContent);
                        } else if (line.contains(PLACEHOLDER_MR_CUSTOM_MSG)) {
                            String customMessage = message.doctor.customMessage;
                            if (TextUtils.isEmpty(customMessage)) {
                                line = "";
                            } else {
                                line = line.replace(PLACEHOLDER_MR_CUSTOM_MSG, customMessage);
                            }
                        } else if (line.contains(PLACEHOLDER_CREDITS)) {
                            line = "";
                        } else if (line.contains(PLACEHOLDER_DATE)) {
                            line = "";
                        } else if (line.contains(PLACEHOLDER_AE_CONTENT)) {
                            if (TextUtils.isEmpty(message.aeContent)) {
                                line = "";
                            } else {
                                line = line.replace(PLACEHOLDER_AE_CONTENT, message.aeContent);
                            }
                        } else if (line.contains(PLACEHOLDER_SUPPORT)) {
                            // Like button: class "thumb" with a doSupport onclick while not yet
                            // liked, and "thumb thumb_icon" with no onclick once liked. The like
                            // count sits in a span with the id span_support_cnt.
                            String supportClass = message.isSupport == 0 ? "thumb" : "thumb thumb_icon";
                            String supportSpan = "<a id=\"a_support\" class=\"" + supportClass + "\" href=\"javascript:void(0)\"";
                            if (message.isSupport == 0) {
                                supportSpan = supportSpan + " onclick=\"doSupport()\"";
                            }
                            supportSpan = supportSpan + "><span id=\"span_support_cnt\">" + message
                                    .supportCount + "</span></a>";
                            line = line.replace(PLACEHOLDER_SUPPORT, supportSpan);
                        }
                        // ad thumb
                        if (line.contains(PLACEHOLDER_AD_THUMB)) {
                            // The ad image, full width, when an ad thumb exists. Otherwise the ad
                            // line is dropped, as is the image/video line.
                            if (!TextUtils.isEmpty(message.adThumb)) {
                                line = line.replace(PLACEHOLDER_AD_THUMB, "<img src=\"" + message.adThumb + "\" width=\"100%\" />");
                            } else {
                                line = "";
                            }
                        } else if (line.contains(PLACEHOLDER_NEWS_IMG_VIDEO)) {
                            line = "";
                            // debate vote 1
                        } else if (line.contains(PLACEHOLDER_CURRENT_VOTE)) {
                            // The current-vote line appears only for kind 1 with a non-empty
                            // summary.
                            if (message.kind == 1 && !TextUtils.isEmpty(message.summary)) {
                                line = line.replace(PLACEHOLDER_CURRENT_VOTE, message.summary);
                            } else {
                                line = "";
                            }
                        }

                        // bind related message.
                        if (message.relatedMessages != null && message.relatedMessages.size() > 0) {
                            if (line.contains(PLACEHOLDER_MR_AVATAR)) {
                                line = line.replace(PLACEHOLDER_MR_AVATAR, " <img class=\"d_pic\" src=\"" + message.doctor.emrAvatar + "\" />");
                            } else if (line.contains(PLACEHOLDER_MR_NAME)) {
                                line = line.replace(PLACEHOLDER_MR_NAME, message.doctor.managerName);
                            } else if (line.contains(PLACEHOLDER_MR_COMPANY_NAME)) {
                                line = line.replace(PLACEHOLDER_MR_COMPANY_NAME, MessageParser.formatTrademark(message.doctor.nameCn));
                            } else if (line.contains(PLACEHOLDER_MR_LINK_LIST)) {
                                StringBuilder relatedBuilder = new StringBuilder();
                                for (int i = 0; i < message.relatedMessages.size(); i++) {
                                    Message2 msg = message.relatedMessages.get(i);
                                    relatedBuilder.append("<div class=\"new_box\">");
                                    String lableIcon = "";
                                    // The new label takes precedence over the unread label, and
                                    // items that are read and not new get no label.
                                    if (msg.isNew == 1) {
                                        lableIcon = "<div class=\"new_icon\">新</div>";
                                    } else if (msg.isRead == 0) {
                                        lableIcon = "<div class=\"new_icon\">未读</div>";
                                    }
                                    relatedBuilder.append(lableIcon);
                                    String from = msg.from == null ? "" : msg.from;
                                    // Each title links to openMessageInApp with its id and source;
                                    // the source is empty when from is null.
                                    relatedBuilder.append("<div class=\"new_tit\"><a href=\"javascript:openMessageInApp(" + msg.id + ",'" + from + "')\">" +
                                            msg.title + "</a></div>");
                                    String creditHtml = "";
                                    // A credit badge appears for positive credits, with the icon
                                    // class chosen by credit type. A package badge is added when
                                    // listPackageFlag is 1.
                                    if (msg.credits > 0) {
                                        if (msg.creditTypeValue == 1) {
                                            creditHtml = "<span class=\"prize prize_icon01\">+" + msg.credits + "</span>";
                                        } else {
                                            creditHtml = "<span class=\"prize prize_icon02\">+" + msg.credits + "</span>";
                                        }
                                    }
                                    relatedBuilder.append(creditHtml);
                                    String packageHtml = "";
                                    if (msg.listPackageFlag == 1) {
                                        packageHtml = "<span class=\"prize prize_icon03\">&nbsp;</span>";
                                    }
                                    relatedBuilder.append(packageHtml);
                                    relatedBuilder.append("</div>");
                                }
                                line = line.replace(PLACEHOLDER_MR_LINK_LIST, relatedBuilder.toString());
                            }
                        }
                        // debate vote 2
                        if (line.contains(PLACEHOLDER_DEBATE_DISPLAY)) {
                            // isVoteFlag2 0 puts "none" in place of the display marker, and any
                            // other value puts an empty string. The percentages come from
                            // message.vote, or are left empty when there is no vote.
                            if (message.isVoteFlag2 == 0) {
                                line = line.replace(PLACEHOLDER_DEBATE_DISPLAY, "none");
                            } else {
                                line = line.replace(PLACEHOLDER_DEBATE_DISPLAY, "");
                            }
                        } else if (line.contains(PLACEHOLDER_DEBATE_VOTE_PERC_LEFT)) {
                            if (message.vote != null) {
                                line = line.replace(PLACEHOLDER_DEBATE_VOTE_PERC_LEFT, String.valueOf(message.vote.percent1));
                            } else {
                                line = line.replace(PLACEHOLDER_DEBATE_VOTE_PERC_LEFT, "");
                            }
                        } else if (line.contains(PLACEHOLDER_DEBATE_VOTE_PERC_RIGHT)) {
                            if (message.vote != null) {
                                line = line.replace(PLACEHOLDER_DEBATE_VOTE_PERC_RIGHT, String.valueOf(message.vote.percent2));
                            } else {
                                line = line.replace(PLACEHOLDER_DEBATE_VOTE_PERC_RIGHT, "");
                            }
                        }
                        stringBuffer.append(line);
                    }
                    messageContentTemplate = stringBuffer.toString();
                    // The base URL gives the page an origin, and the document is served as UTF-8
                    // HTML. Finishing this load fires onPageFinished, which starts the follow-up
                    // tasks.
                    contentWebView.loadDataWithBaseURL("http://mr-service.vendor.example", messageContentTemplate, MIME_HTML, ENCODING_UTF8, null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                } finally {
                    // The content view is shown even if filling the template failed. Closing the
                    // InputStreamReader also closes the asset stream beneath it.
                    contentWebView.setVisibility(View.VISIBLE);
                    try {
                        if (inputReader != null) inputReader.close();
                        if (bufReader != null) bufReader.close();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * AsyncTask to report watch statistics.
     */
    public class ReportWatchTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;
        public long durationSeconds;
        public long playedSeconds;

        /**
         * Watch time in seconds and the furthest video position, both as taken at onPause. A
         * failure is only logged.
         */
        public ReportWatchTask(long messageId, long watchTime, long playedSeconds) {
            this.messageId = messageId;
            this.durationSeconds = watchTime;
            this.playedSeconds = playedSeconds;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.reportWatch(userToken, messageId, durationSeconds, playedSeconds);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                Log.e(TAG, exception.getMessage());
            }
        }
    }

    /**
     * Async task mark message as read.
     */
    public class MarkReadTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;

        /**
         * Marks the statistics id as read. An error shows a snackbar, and a success shows nothing.
         */
        public MarkReadTask(long messageId) {
            this.messageId = messageId;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.markRead(userToken, messageId);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
            }
        }
    }

    /**
     * AsyncTask to submit the user's answer to the statement dialog.
     */
    public class ConfirmChoiceTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;
        public int choice;

        /**
         * choice is 1 to agree and 0 to decline. On decline, the screen finishes right after
         * starting this task, and any failure is only reported as a snackbar.
         */
        public ConfirmChoiceTask(long messageId, int choice) {
            this.messageId = messageId;
            this.choice = choice;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.confirmChoice(userToken, messageId, choice);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                boolean success = response.optBoolean("success");
                String msg = response.optString("msg");
                if (!success) {
                    if (!TextUtils.isEmpty(msg)) SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                    return;
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask load visit choose info and pass it to the page.
     */
    public class LoadVisitChooseTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public Message2 message;

        /**
         * Holds the message whose id is sent. The result is passed to the page's initVisitChoose
         * function.
         */
        public LoadVisitChooseTask(Message2 message) {
            this.message = message;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.loadVisitChoose(userToken, message.id);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                if (!response.optBoolean("success")) {
                    String msg = response.optString("msg");
                    if (!TextUtils.isEmpty(msg)) SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                    return;
                }
                // With is_show_visit_flag 1, the page gets the message, the user's choice, the top
                // flag and the detail text. Otherwise it gets empty texts and choice "N".
                JSONObject dataList = response.optJSONObject("datalist");
                int isTop = 0;
                int showVisitFlag = dataList.optInt("is_show_visit_flag", 0);
                String userChoose = "N";
                String visitMsg;
                String visitMsgDetail;
                if (showVisitFlag == 1) {
                    visitMsg = dataList.optString("visit_msg");
                    userChoose = dataList.optString("user_choose");
                    isTop = dataList.optInt("is_top");
                    visitMsgDetail = dataList.optString("visit_msg_detail");
                } else {
                    visitMsg = "";
                    visitMsgDetail = "";
                }
                // JSONObject.quote turns each string into a valid JavaScript string literal,
                // escaping quotes and newlines; isTop is passed as a quoted number.
                // evaluateJavascript has to run on the main thread, and onPostExecute does.
                contentWebView.evaluateJavascript("initVisitChoose(" + JSONObject.quote(visitMsg) + ","
                        + JSONObject.quote(userChoose) + ",'" + isTop + "'," + JSONObject.quote(visitMsgDetail) + ")", null);
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask submit visit number choice.
     */
    public class SubmitVisitChooseTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;
        public int choice;

        /**
         * The choice number comes straight from the page's doCommitVisitChoose call.
         */
        public SubmitVisitChooseTask(long messageId, int choice) {
            this.messageId = messageId;
            this.choice = choice;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.submitVisitChoose(userToken, messageId, choice);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                boolean success = response.optBoolean("success");
                String msg = response.optString("msg");
                if (!success) {
                    if (!TextUtils.isEmpty(msg)) SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                } else {
                    // On success, the server's msg is shown, or a default thank-you text when the
                    // msg is empty.
                    String tip = TextUtils.isEmpty(msg) ? "谢谢你的参与" : msg;
                    SnackbarUtils.showInfo(MessageDetailActivity.this, tip);
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask to support (like) the message.
     */
    public class SupportTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;

        /**
         * Likes the message with its id. On success, a tip is shown and the page's afterSupport
         * function is called.
         */
        public SupportTask(long messageId) {
            this.messageId = messageId;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.support(userToken, messageId);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                if (!response.optBoolean("success")) {
                    String msg = response.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                    }
                    return;
                }
                SnackbarUtils.showInfo(MessageDetailActivity.this, getString(R.string.mr_tip_support_success));
                contentWebView.loadUrl("javascript:afterSupport()");
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * Fetches one recommendation type for a message and pushes the result into the page; three
     * instances run side by side after each page load. Being offline or a failed call shows a
     * snackbar. An unsuccessful response is dropped silently.
     */
    public class LoadRecommendTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public boolean networkAvailable = false;
        public long messageId;
        public String type;

        public LoadRecommendTask(long messageId, String type) {
            this.messageId = messageId;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            int networkType = DeviceUtils.getNetworkType(context);
            networkAvailable = (networkType != 0);
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                if (networkAvailable) {
                    result = ApiClient.loadRecommend(userToken, messageId, type);
                }
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (!networkAvailable) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, "网络连接不可用，请稍后再试", ErrorType.NET);
                return;
            }
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                boolean success = response.optBoolean("success");
                if (!success) {
                    return;
                }
                switch (type) {
                    // Previous/next: a missing side is sent as id 0 with an empty source. For
                    // example, setPageTurn(0,"",456,"list") when only a next message with id 456
                    // and source "list" exists.
                    case TYPE_PREVIOUS_AND_NEXT:
                        JSONObject dataListObj = response.optJSONObject("datalist");
                        JSONObject previous = dataListObj.optJSONObject("previous");
                        JSONObject next = dataListObj.optJSONObject("next");
                        long previousId = 0;
                        String previousFrom = "";
                        if (previous != null) {
                            previousId = previous.optLong("id");
                            previousFrom = previous.optString("from");
                        }
                        long nextId = 0;
                        String nextFrom = "";
                        if (next != null) {
                            nextId = next.optLong("id");
                            nextFrom = next.optString("from");
                        }
                        contentWebView.evaluateJavascript("setPageTurn(" + previousId + "," + JSONObject.quote(previousFrom) + ","
                                + nextId + "," + JSONObject.quote(nextFrom) + ")", null);
                        break;
                    // The visit list is parsed by the MessageDetail JSON constructor. An empty or
                    // missing list sends an empty string, so the page receives the call either
                    // way.
                    case TYPE_RECOMMEND_VISIT:
                        JSONArray datalistVisit = response.optJSONArray("datalist");
                        String listHtmlVisit = "";
                        if (datalistVisit != null && datalistVisit.length() > 0) {
                            ArrayList<MessageDetail> messageDetails = new ArrayList<MessageDetail>();
                            for (int i = 0; i < datalistVisit.length(); i++) {
                                JSONObject json = datalistVisit.optJSONObject(i);
                                messageDetails.add(new MessageDetail(json));
                            }
                            if (messageDetails.size() > 0) listHtmlVisit = buildVisitListHtml(messageDetails);
                        }
                        contentWebView.evaluateJavascript("setRecommendVisit(" + JSONObject.quote(listHtmlVisit) + ")", null);
                        break;
                    // The hot list is built field by field. An award is attached only when credits
                    // or the flow-package flag are positive, so items without one get no badges.
                    case TYPE_RECOMMEND_HOT_EXCEPT_VISIT:
                        JSONArray datalistHot = response.optJSONArray("datalist");
                        String listHtmlHot = "";
                        if (datalistHot != null && datalistHot.length() > 0) {
                            ArrayList<MessageDetail> messageDetails = new ArrayList<MessageDetail>();
                            for (int i = 0; i < datalistHot.length(); i++) {
                                JSONObject json = datalistHot.optJSONObject(i);
                                Message2 msg = new Message2();
                                msg.id = json.optLong("id");
                                msg.title = json.optString("title");
                                msg.mobileThumbIndex = json.optString("thumb");
                                msg.hits = json.optInt("hits");
                                msg.from = json.optString("from");
                                MessageDetail messageDetail = new MessageDetail();
                                messageDetail.message = msg;
                                int credits = json.optInt("credits");
                                int isFlowPackageFlag = json.optInt("is_flow_package_flag");
                                if (credits > 0 || isFlowPackageFlag > 0) {
                                    AwardInfo awardInfo = new AwardInfo();
                                    int creditType = json.optInt("credit_type");
                                    awardInfo.creditType = creditType;
                                    awardInfo.credits = credits;
                                    awardInfo.listPackageFlag = isFlowPackageFlag;
                                    messageDetail.award = awardInfo;
                                }
                                messageDetails.add(messageDetail);
                            }
                            if (messageDetails.size() > 0) listHtmlHot = buildHotListHtml(messageDetails);
                        }
                        contentWebView.evaluateJavascript("setRecommendHot(" + JSONObject.quote(listHtmlHot) + ")", null);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask submit mobile number.
     */
    public class SubmitMobileTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;
        public String mobile;

        public SubmitMobileTask(long messageId, String mobile) {
            this.messageId = messageId;
            this.mobile = mobile;
        }

        @Override
        public void onPreExecute() {
            // The input and button are disabled during the request and re-enabled on any failure.
            // After a success they stay disabled.
            mobileInput.setEnabled(false);
            confirmView.setEnabled(false);
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.submitMobile(userToken, messageId, mobile);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                mobileInput.setEnabled(true);
                confirmView.setEnabled(true);
                return;
            }
            if (TextUtils.isEmpty(res)) {
                mobileInput.setEnabled(true);
                confirmView.setEnabled(true);
                return;
            }
            try {
                JSONObject response = new JSONObject(res);
                if (!response.optBoolean("success")) {
                    mobileInput.setEnabled(true);
                    confirmView.setEnabled(true);
                }
                String msg = response.optString("msg");
                try {
                    // The server's msg is shown inside the dialog. If that fails, the same text
                    // goes to a snackbar instead.
                    resultView.setText(msg);
                    resultView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * AsyncTask vote for debate activity.
     */
    public class DebateVoteTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;
        public long messageId;
        public int choice;

        /**
         * choice is the side the page passes to doDebateVote. It is sent as it is with the message
         * id.
         */
        public DebateVoteTask(long messageId, int choice) {
            this.messageId = messageId;
            this.choice = choice;
        }

        @Override
        public String doInBackground(Object... objects) {
            String result = null;
            try {
                result = ApiClient.submitDebateVote(userToken, messageId, choice);
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String res) {
            if (exception != null) {
                SnackbarUtils.showSnackbarLevel(MessageDetailActivity.this, exception.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(res)) return;
            try {
                JSONObject response = new JSONObject(res);
                if (!response.optBoolean("success")) {
                    String msg = response.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        SnackbarUtils.showInfo(MessageDetailActivity.this, msg);
                        return;
                    }
                }
                // The new percentages are stored on message.vote and passed to the page. For
                // example, perc1 60 and perc2 40 lead to afterDebateVote('60','40').
                JSONObject resultJson = response.optJSONObject("datalist");
                if (resultJson != null) {
                    VoteDetail vote = new VoteDetail();
                    vote.percent1 = resultJson.optInt("perc1");
                    vote.vote1 = resultJson.optInt("vote1");
                    vote.percent2 = resultJson.optInt("perc2");
                    vote.vote2 = resultJson.optInt("vote2");
                    message.vote = vote;
                    SnackbarUtils.showInfo(MessageDetailActivity.this, getString(R.string.mr_tip_vote_success));
                    //call debate javascript
                    contentWebView.loadUrl("javascript:afterDebateVote('" + vote.percent1 + "','" + vote.percent2 + "')");
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(MessageDetailActivity.this, e.getMessage());
            }
        }
    }

    /**
     * JavaScript bridge for the message content page.
     */
    public class MessageJsBridge {

        public MessageJsBridge(Context context) {
            MessageDetailActivity.this.context = context;
        }

        /**
         * Reads the user's text size setting, which defaults to the medium value "中", and turns it
         * into a level number with TextSizeUtils. Like every method here, it runs on the WebView's
         * bridge thread.
         */
        @JavascriptInterface
        public int getTextSize() {
            String size = AppPrefs.userSettingPrefs.getString("user_content_text_size", "中");
            return TextSizeUtils.sizeToLevel(size);
        }

        @JavascriptInterface
        public void openImage(String url) {
            // Opens the tapped image in the viewer, with no_download set to 1.
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("no_download", 1);
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        /**
         * Opens the target in a new detail screen with a message that has only an id, and finishes
         * this screen. The new screen runs the whole check-and-load flow itself. Each of the two
         * recommend sources gets its own analytics event, and any other source, including an empty
         * one, counts as a person-list click.
         */
        @JavascriptInterface
        public void openMessageInApp(long messageId, String from) {
            Message2 message = new Message2();
            message.id = messageId;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", message);
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
            MessageDetailActivity.this.finish();
            if ("right_recommend_android".equals(from)) SensorsDataAPI.sharedInstance(context).track("emr_detail_recom_list_click", null);
            else if ("right_recommend_visit_android".equals(from)) SensorsDataAPI.sharedInstance(context).track("emr_detail_hot_list_click", null);
            else SensorsDataAPI.sharedInstance(context).track("emr_detail_person_list_click", null);
        }

        @JavascriptInterface
        public void openVideo(String videoUrl) {
            // Ignores the page's url argument and plays mobileVideoPath. Autoplay messages, or a
            // wifi connection (type 1), play at once. Otherwise the confirmation dialog is posted
            // to the main thread until the user has agreed once.
            if (TextUtils.isEmpty(message.mobileVideoPath)) return;
            //video activity
            if (message.isVideoAutoplay == 1
                    || DeviceUtils.getNetworkType(context) == 1) {
                openVideoActivity(message.mobileVideoPath);
            } else {
                if (videoConfirmState == 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showVideoPlayDialog();
                        }
                    });
                } else {
                    openVideoActivity(message.mobileVideoPath);
                }
            }
        }

        @JavascriptInterface
        public void setHtml5VideoState(String state) {
            // "playing" marks the message read. "play" off wifi only asks for confirmation, and
            // only if none was given yet. On wifi, "play" starts the page video and marks the
            // message read. Any other state counts as not playing.
            if ("playing".equals(state)) {
                videoPlayingState = 1;
                markAsRead();
            } else if ("play".equals(state)) {
                int netType = DeviceUtils.getNetworkType(context);
                if (netType != 1) {
                    if (videoConfirmState == 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showVideoPlayDialog();
                            }
                        });
                    }
                } else {
                    videoPlayingState = 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            contentWebView.loadUrl("javascript:playVideo()");
                        }
                    });
                    markAsRead();
                }
            } else {
                videoPlayingState = 0;
                //code for fullscreen changed
                if ("webkitfullscreenchange".equals(state) || "fullscreenchange".equals(state)) {
                    if (videoFullscreenState == 0) {
                        videoFullscreenState = 1;
                    } else {
                        videoFullscreenState = 0;
                    }
                } else if ("webkitbeginfullscreen".equals(state)) {
                    videoFullscreenState = 1;
                } else if ("webkitendfullscreen".equals(state)) {
                    videoFullscreenState = 0;
                }
                // The window flags are read here on the bridge thread, and then checked later on
                // the main thread.
                final int flag = getWindow().getAttributes().flags;
                // Entering fullscreen hides the header and toolbar, forces landscape, and sets
                // FLAG_FULLSCREEN if it is missing. Leaving fullscreen restores the header and
                // toolbar, portrait orientation and the normal window.
                if (videoFullscreenState == 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            toolbar.setVisibility(View.GONE);
                            headerLayout.setVisibility(View.GONE);
                            if (MessageDetailActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                MessageDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            if ((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                                MessageDetailActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            headerLayout.setVisibility(View.VISIBLE);
                            toolbar.setVisibility(View.VISIBLE);
                            if (MessageDetailActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                MessageDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            MessageDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    });
                }
            }
            // The wake lock follows the playing state. With no lock object, nothing happens.
            if (videoPlayingState == 1) {
                if (wakeLock != null) wakeLock.acquire();
            } else {
                if (wakeLock != null) wakeLock.release();
            }
        }

        @JavascriptInterface
        public void setHtml5VideoTime(long time) {
            // The page's video time replaces the played seconds. The mobile dialog appears when
            // the time equals flowPackageDelayTime exactly; for example, delay 30 triggers on a
            // report of 30. dialogShown is set before posting, so further reports cannot queue a
            // second dialog.
            videoPlayedSeconds = time;
            if (message.isPackageCustomFlag > 0
                    && message.flowPackageDelayTime == videoPlayedSeconds
                    && dialogShown == 0) {
                dialogShown = 1;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showMobileDialog();
                    }
                });
            }
        }

        @JavascriptInterface
        public void doDebateVote(int type) {
            // A newer vote cancels any pending one before it is sent.
            if (debateVoteTask != null) debateVoteTask.cancel(true);
            debateVoteTask = new DebateVoteTask(message.id, type);
            debateVoteTask.execute();
        }

        @JavascriptInterface
        public void openInMrWeb(String url) {
            // UrlRouter builds the target intent for the "mr" type. A null intent opens nothing,
            // and any exception is printed and swallowed, so the page call never throws.
            try {
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", url);
                Intent intent = UrlRouter.buildIntentForType("mr", context, url);
                if (intent != null) {
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void doCommitVisitChoose(int choice) {
            // A newer visit choice cancels any pending submission.
            if (submitVisitChooseTask != null) submitVisitChooseTask.cancel(true);
            submitVisitChooseTask = new SubmitVisitChooseTask(message.id, choice);
            submitVisitChooseTask.execute();
        }

        @JavascriptInterface
        public void goSupport() {
            // Starts the like request and records the click. A pending like is cancelled first.
            if (supportTask != null) supportTask.cancel(true);
            supportTask = new SupportTask(message.id);
            supportTask.execute();
            SensorsDataAPI.sharedInstance(context).track("emr_detail_like_click", null);
        }

        @JavascriptInterface
        public void goQa() {
            // Same target and extras as the toolbar's Q&A entry, opened from the page instead.
            Bundle bundle = new Bundle();
            bundle.putSerializable("mr", message.doctor);
            bundle.putLong("msgid", message.id);
            Intent qa = new Intent(context, UserQAListActivity.class);
            qa.putExtras(bundle);
            context.startActivity(qa);
        }

        @JavascriptInterface
        public void goAccountCenter() {
            // Same account screen as the doctor card's click, opened from the page, without an
            // analytics event.
            Bundle bundle = new Bundle();
            bundle.putSerializable("mr", message.doctor);
            Intent intent = new Intent(context, MrAccountHomeActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // 处理 js 中alert函数及全屏视频
    public class FullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
        /**
         * Both are non-null while a page video is shown fullscreen. onShowCustomView sets them,
         * and onHideCustomView clears them.
         */
        public View customView = null;
        public CustomViewCallback customViewCallback = null;

        public FullscreenChromeClient() {
            super();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(context)
                    .setTitle("提示：")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    result.confirm();
                                }
                            })
                    .setCancelable(false)
                    .create().show();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second fullscreen request while one is active is refused by telling WebView to
            // hide the new view at once.
            if (customViewCallback != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Swaps the WebView out of its parent and puts the fullscreen view into the same
            // parent. onHideCustomView reverses the swap.
            ViewGroup parent = (ViewGroup) contentWebView.getParent();
            parent.removeView(contentWebView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreenActive = true;
        }

        @Override
        public void onHideCustomView() {
            // Tells WebView that the custom view is gone and puts the WebView back into the custom
            // view's parent. With nothing shown, it only clears fullscreenActive, which is why
            // releaseVideoWebView can call it unconditionally.
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(contentWebView);
                customView = null;
            }
            fullscreenActive = false;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // When playback ends, the player is stopped and fullscreen is left.
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // An error also leaves fullscreen. Returning true marks the error as handled, so
            // MediaPlayer does not go on to call its completion listener.
            onHideCustomView();
            return true;
        }
    }

    /**
     * Pause / Resume webView to stop / resume HTML5 video play
     *
     * @param paused boolean
     */
    private void setWebViewPaused(boolean paused) {
        // Calls WebView.onPause or onResume by reflection on contentWebView. Any failure,
        // including a null WebView, is ignored without logging.
        try {
            @SuppressWarnings("rawtypes")
            Class webViewClass = Class.forName("android.webkit.WebView");
            Method method = webViewClass.getMethod(paused ? "onPause" : "onResume", (Class[]) null);
            method.invoke(contentWebView, (Object[]) null);
        } catch (Exception e) {
        }
    }

    /**
     * Leaves fullscreen first, so the WebView is back in its parent, then hides and destroys it.
     * After destroy, the WebView must not be used again.
     */
    private void releaseVideoWebView() {
        if (fullscreenClient != null) {
            fullscreenClient.onHideCustomView();
        }
        if (contentWebView != null) {
            contentWebView.setVisibility(View.GONE);
            contentWebView.destroy();
        }
    }

    /**
     * Uses the statistics id from the detail load, which is 0 before the load. Each call starts a
     * new task and stores it in the field.
     */
    public final void markAsRead() {
        markReadTask = new MarkReadTask(messageId);
        markReadTask.execute();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A missing or empty string resource shows nothing, and lookup errors are swallowed.
     */
    public void showToast(int id) {
        try {
            String stringInfo = getString(id);
            if (!TextUtils.isEmpty(stringInfo)) {
                showToast(stringInfo);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Concatenates one filled item per entry from the cached hot template. It returns "" for an
     * empty list, or when the template cannot be read.
     */
    public final String buildHotListHtml(ArrayList<MessageDetail> list) {
        String result = "";
        if (list == null || list.size() <= 0) {
            return result;
        }
        if (TextUtils.isEmpty(hotItemTemplate)) {
            hotItemTemplate = readAssetText("mr/message_content_recommend_hot_list_item.html");
        }
        if (TextUtils.isEmpty(hotItemTemplate)) {
            return result;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            MessageDetail md = list.get(i);
            builder.append(buildHotItemHtml(hotItemTemplate, md, i));
        }
        return builder.toString();
    }

    /**
     * String.replace swaps every occurrence of the id, title, thumb, hits and source markers. The
     * award marker becomes badge spans: "+N" with class 01 for credit type 1 and 02 otherwise,
     * plus a 03 badge when listPackageFlag is 1. For example, 5 credits of type 2 with flag 1 give
     * two spans.
     */
    public final String buildHotItemHtml(String template, MessageDetail md, int index) {
        String html = template.replace(PLACEHOLDER_HOT_ITEM_ID, String.valueOf(md.message.id))
                .replace(PLACEHOLDER_HOT_ITEM_TITLE, md.message.title)
                .replace(PLACEHOLDER_HOT_ITEM_THUMB, md.message.mobileThumbIndex)
                .replace(PLACEHOLDER_HOT_ITEM_HITS, String.valueOf(md.message.hits));
        html = TextUtils.isEmpty(md.message.from) ? html.replace(PLACEHOLDER_HOT_ITEM_FROM, "") : html.replace(PLACEHOLDER_HOT_ITEM_FROM, md.message.from);
        StringBuilder itemBuilder = new StringBuilder();
        AwardInfo award = md.award;
        if (award != null) {
            if (award.credits > 0) {
                if (award.creditType == 1) {
                    itemBuilder.append("<span class=\"prize prize_icon01\">+" + md.award.credits + "</span>");
                } else {
                    itemBuilder.append("<span class=\"prize prize_icon02\">+" + md.award.credits + "</span>");
                }
            }
            if (md.award.listPackageFlag == 1) {
                itemBuilder.append("<span class=\"prize prize_icon03\">&nbsp;</span>");
            }
        }
        return html.replace(PLACEHOLDER_HOT_ITEM_AWARD, itemBuilder.toString());
    }

    /**
     * Same scheme as the hot list, but with the visit item template, which is read from the assets
     * and cached on first use.
     */
    public final String buildVisitListHtml(ArrayList<MessageDetail> list) {
        String result = "";
        if (list == null || list.size() <= 0) {
            return result;
        }
        if (TextUtils.isEmpty(visitItemTemplate)) {
            visitItemTemplate = readAssetText("mr/message_content_recommend_visit_list_item.html");
        }
        if (TextUtils.isEmpty(visitItemTemplate)) {
            return result;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            MessageDetail md = list.get(i);
            builder.append(buildVisitItemHtml(visitItemTemplate, md, i));
        }
        return builder.toString();
    }

    /**
     * Fills the item like the hot item, but uses the doctor's avatar, manager name and company
     * name from md.user instead of hits. nameCn goes in with its tags unchanged.
     */
    public final String buildVisitItemHtml(String template, MessageDetail md, int index) {
        String html = template.replace(PLACEHOLDER_VISIT_ITEM_ID, String.valueOf(md.message.id))
                .replace(PLACEHOLDER_VISIT_ITEM_TITLE, md.message.title)
                .replace(PLACEHOLDER_VISIT_ITEM_THUMB, md.message.mobileThumbIndex);
        html = TextUtils.isEmpty(md.message.from) ? html.replace(PLACEHOLDER_VISIT_ITEM_FROM, "") : html.replace(PLACEHOLDER_VISIT_ITEM_FROM, md.message.from);
        html = html.replace(PLACEHOLDER_VISIT_ITEM_EMR_AVATAR, md.user.emrAvatar)
                .replace(PLACEHOLDER_VISIT_ITEM_EMR_MANAGER_NAME, md.user.managerName)
                .replace(PLACEHOLDER_VISIT_ITEM_EMR_NAME_CN, md.user.nameCn);
        StringBuilder itemBuilder = new StringBuilder();
        AwardInfo award = md.award;
        if (award != null) {
            if (award.credits > 0) {
                if (award.creditType == 1) {
                    itemBuilder.append("<span class=\"prize prize_icon01\">+" + md.award.credits + "</span>");
                } else {
                    itemBuilder.append("<span class=\"prize prize_icon02\">+" + md.award.credits + "</span>");
                }
            }
            if (md.award.listPackageFlag == 1) {
                itemBuilder.append("<span class=\"prize prize_icon03\">&nbsp;</span>");
            }
        }
        return html.replace(PLACEHOLDER_VISIT_ITEM_AWARD, itemBuilder.toString());
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On any
     * error it logs and returns null, which callers treat like an empty template.
     */
    public final String readAssetText(String path) {
        String result;
        try (InputStream inputStream = getAssets().open(path)) {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            result = new String(buffer, "utf8");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = null;
        }
        return result;
    }

    /**
     * Hides the player's own title and back button.
     */
    public final void hideVideoTitleAndBack() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

}
