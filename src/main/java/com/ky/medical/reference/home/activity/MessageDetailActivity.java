/*
 * Shows one message (article) in a WebView page built from an HTML asset template, along with the
 * ratings, votes, surveys, video and reward dialogs attached to it. On create, the Message2 from
 * the intent is shown in the header views, and MrStatementTask asks whether a statement must be
 * accepted first. Once it is accepted or not required, MessageDetailTask fetches and parses the
 * detail, fills the template's ${...} placeholders and loads the page. When the page finishes
 * loading, MrVisitTask and three RecommendTask runs push more data into the page through
 * javascript: calls. Page scripts call back through JsBridge for likes, votes, video state and
 * navigation. messageData, dialogShown and the timing fields are state shared by every task,
 * listener and bridge method, and onDestroy cancels each task and dismisses each dialog.
 */
package com.ky.medical.reference.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.ViewImageActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexMrSyncApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.TextSizeHelper;
import com.ky.medical.reference.common.widget.view.CircleImageView;

import app.model.AwardInfo;
import app.model.Message2;
import app.model.MessageDetail;
import app.model.VoteDetail;

import app.helper.DialogFactory;
import app.helper.MessageParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 资讯详情页
 */
public class MessageDetailActivity extends BaseActivity {

    private static final String TAG = MessageDetailActivity.class.getName();

    /**
     * Share links are this prefix followed by the message id, so id 123 gives the prefix plus
     * "123"; rewriteMessageLinks matches links on the same host and turns them back into in-app
     * calls.
     */
    private static final String MESSAGE_SHARE_URL_PREFIX = "http://share.portal.example/show/";

    /**
     * Placeholders in the mr/message_content.html asset, which MessageDetailTask replaces one
     * template line at a time.
     */
    private static final String NEWS_CONTENT_PLACEHOLDER = "${NewsContent}";
    private static final String NEWS_IMG_VIDEO_PLACEHOLDER = "${NewsImgVideo}";
    private static final String AD_THUMB_PLACEHOLDER = "${AD_THUMB}";
    private static final String AE_CONTENT_PLACEHOLDER = "${AeContent}";
    private static final String SUPPORT_PLACEHOLDER = "${Support}";
    private static final String MR_AVATAR_PLACEHOLDER = "${MrAvatar}";
    private static final String MR_NAME_PLACEHOLDER = "${MrName}";
    private static final String MR_COMPANY_NAME_PLACEHOLDER = "${MrCompanyName}";
    private static final String MR_LINK_LIST_PLACEHOLDER = "${MrLinkList}";
    private static final String DEBATE_DISPLAY_PLACEHOLDER = "${DebateDisplay}";
    private static final String DEBATE_VOTE_PERC_LEFT_PLACEHOLDER = "${DebateVotePercLeft}";
    private static final String DEBATE_VOTE_PERC_RIGHT_PLACEHOLDER = "${DebateVotePercRight}";
    private static final String MR_CUSTOM_MSG_PLACEHOLDER = "${MrCustomMsg}";
    private static final String CURRENT_VOTE_PLACEHOLDER = "${CurrentVote}";

    /**
     * Placeholders in the hot-list item template, filled once per item by fillRecommendHotItem.
     */
    private static final String RECOMMEND_HOT_ITEM_FROM_PLACEHOLDER = "${recommend_hot_item_from}";
    private static final String RECOMMEND_HOT_ITEM_ID_PLACEHOLDER = "${recommend_hot_item_id}";
    private static final String RECOMMEND_HOT_ITEM_TITLE_PLACEHOLDER = "${recommend_hot_item_title}";
    private static final String RECOMMEND_HOT_ITEM_AWARD_PLACEHOLDER = "${recommend_hot_item_award}";
    private static final String RECOMMEND_HOT_ITEM_THUMB_PLACEHOLDER = "${recommend_hot_item_thumb}";
    private static final String RECOMMEND_HOT_ITEM_HITS_PLACEHOLDER = "${recommend_hot_item_hits}";

    /**
     * Placeholders in the expert-recommendation item template, filled by fillRecommendVisitItem
     * with message and expert fields.
     */
    private static final String RECOMMEND_VISIT_ITEM_FROM_PLACEHOLDER = "${recommend_visit_item_from}";
    private static final String RECOMMEND_VISIT_ITEM_ID_PLACEHOLDER = "${recommend_visit_item_id}";
    private static final String RECOMMEND_VISIT_ITEM_TITLE_PLACEHOLDER = "${recommend_visit_item_title}";
    private static final String RECOMMEND_VISIT_ITEM_THUMB_PLACEHOLDER = "${recommend_visit_item_thumb}";
    private static final String RECOMMEND_VISIT_ITEM_AWARD_PLACEHOLDER = "${recommend_visit_item_award}";
    private static final String RECOMMEND_VISIT_ITEM_EMR_AVATAR_PLACEHOLDER = "${recommend_visit_item_emr_avatar}";
    private static final String RECOMMEND_VISIT_ITEM_EMR_MANAGER_NAME_PLACEHOLDER = "${recommend_visit_item_emr_manager_name}";
    private static final String RECOMMEND_VISIT_ITEM_EMR_NAME_CN_PLACEHOLDER = "${recommend_visit_item_emr_name_cn}";

    /**
     * Despite its name, this placeholder is replaced with the expert's title text, or with an
     * empty string when that title is empty.
     */
    private static final String STAT_JS_PLACEHOLDER = "${stat_js}";

    /**
     * REQUEST_VIDEO_PLAY is used when the video player gets a time limit, and REQUEST_LOTTERY when
     * the lottery screen opens. A child that returns RESULT_SHOW_DIALOG triggers a reward dialog.
     * RESULT_REFRESH can arrive from a child, and this activity also sends it back to its own
     * caller.
     */
    private static final int REQUEST_VIDEO_PLAY = 1;
    private static final int REQUEST_LOTTERY = 2;
    private static final int RESULT_SHOW_DIALOG = 101;
    private static final int RESULT_REFRESH = 102;

    private static final int RESERVED_CODE = 11;

    //左右划分页面的type
    private static final String TYPE_PREVIOUS_AND_NEXT = "previous_and_next";
    //专家推荐的页面type
    private static final String TYPE_RECOMMEND_VISIT = "recommend_visit";
    //热门资讯推荐的页面type
    private static final String TYPE_RECOMMEND_HOT_EXCEPT_VISIT = "recommend_hot_except_visit";

    private static final String MIME_HTML = "text/html";
    private static final String ENCODING_UTF8 = "utf-8";
    private static final String[] PERMISSIONS = { android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Content images whose attribute text contains this marker also get an onclick that opens the
     * image full size.
     */
    private static final String PPT_PIC_MARKER = "ppt_pic";
    private static final String HEAD_TITLE_PLACEHOLDER = "${head_title}";
    private static final String NEWS_TITLE_PLACEHOLDER = "${NewsTitle}";
    private static final String CREDITS_PLACEHOLDER = "${credits}";
    private static final String DATE_PLACEHOLDER = "${date}";

    /**
     * The accessors below are how the inner tasks, anonymous listeners and the JS bridge read and
     * write the shared page state; each one returns or assigns its field unchanged.
     */
    private Message2 getMessageData() {
        return this.messageData;
    }

    private void setMessageData(Message2 messageData) {
        this.messageData = messageData;
    }

    private String getFrom() {
        return from;
    }

    private String getUserToken() {
        return userToken;
    }

    /**
     * Returns the activity itself once onCreate has stored it. The JsBridge constructor assigns
     * the same field again with the value it is handed.
     */
    public Context getContext() {
        return activityContext;
    }

    private View getProgressView() {
        return progressView;
    }

    private LinearLayout getSurveySection() {
        return surveySection;
    }

    private LinearLayout getSurveyChooseSection() {
        return surveyChooseSection;
    }

    private WebView getContentWebView() {
        return contentWebView;
    }

    private WebView getSurveyWebView() {
        return surveyWebView;
    }

    private WebView getSurveyChooseWebView() {
        return surveyChooseWebView;
    }

    private LinearLayout getToolbarLayout() {
        return toolbarLayout;
    }

    private TextView getCreditsView() {
        return creditsView;
    }

    private LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    private LinearLayout getMrInfoLayout() {
        return mrInfoLayout;
    }

    private CircleImageView getAvatarView() {
        return avatarView;
    }

    private TextView getNameView() {
        return nameView;
    }

    private TextView getCompanyView() {
        return companyView;
    }

    private Button getShareButton() {
        return shareButton;
    }

    private android.os.Handler getMainHandler() {
        return mainHandler;
    }

    private PowerManager.WakeLock getWakeLock() {
        return wakeLock;
    }

    private int getFullScreenState() {
        return fullScreenState;
    }

    private void setFullScreenState(int fullScreenState) {
        this.fullScreenState = fullScreenState;
    }

    private int getHtml5PlayState() {
        return html5PlayState;
    }

    private void setHtml5PlayState(int html5PlayState) {
        this.html5PlayState = html5PlayState;
    }

    private int getNeedRefreshResult() {
        return needRefreshResult;
    }

    private int getDialogShown() {
        return dialogShown;
    }

    private void setDialogShown(int dialogShown) {
        this.dialogShown = dialogShown;
    }

    private Dialog getStatementDialog() {
        return statementDialog;
    }

    private void setStatementDialog(Dialog statementDialog) {
        this.statementDialog = statementDialog;
    }

    private Dialog getLotteryDialog() {
        return lotteryDialog;
    }

    private Dialog getMobileDialog() {
        return mobileDialog;
    }

    private Dialog getVideoPlayDialog() {
        return videoPlayDialog;
    }

    private void setVideoPlayState(int videoPlayState) {
        this.videoPlayState = videoPlayState;
    }

    private int getVideoPlayState() {
        return videoPlayState;
    }

    private boolean isCustomViewShowing() {
        return customViewShowing;
    }

    private void setCustomViewShowing(boolean customViewShowing) {
        this.customViewShowing = customViewShowing;
    }

    private long getStatStartTime() {
        return statStartTime;
    }

    private void setStatStartTime(long statStartTime) {
        this.statStartTime = statStartTime;
    }

    private long getPageStartTime() {
        return pageStartTime;
    }

    private void setPageStartTime(long pageStartTime) {
        this.pageStartTime = pageStartTime;
    }

    private long getVideoPlayTime() {
        return videoPlayTime;
    }

    private void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    private int getNetworkType() {
        return networkType;
    }

    private void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    private MessageDetailTask getMessageDetailTask() {
        return messageDetailTask;
    }

    private void setMessageDetailTask(MessageDetailTask messageDetailTask) {
        this.messageDetailTask = messageDetailTask;
    }

    private OnlineTimeTask getOnlineTimeTask() {
        return onlineTimeTask;
    }

    private void setOnlineTimeTask(OnlineTimeTask onlineTimeTask) {
        this.onlineTimeTask = onlineTimeTask;
    }

    private VideoStartTask getVideoStartTask() {
        return videoStartTask;
    }

    private void setVideoStartTask(VideoStartTask videoStartTask) {
        this.videoStartTask = videoStartTask;
    }

    private StatementAgreeTask getStatementAgreeTask() {
        return statementAgreeTask;
    }

    private void setStatementAgreeTask(StatementAgreeTask statementAgreeTask) {
        this.statementAgreeTask = statementAgreeTask;
    }

    private MrVisitTask getMrVisitTask() {
        return mrVisitTask;
    }

    private void setMrVisitTask(MrVisitTask mrVisitTask) {
        this.mrVisitTask = mrVisitTask;
    }

    private CommitVisitChooseTask getCommitVisitChooseTask() {
        return commitVisitChooseTask;
    }

    private void setCommitVisitChooseTask(CommitVisitChooseTask commitVisitChooseTask) {
        this.commitVisitChooseTask = commitVisitChooseTask;
    }

    private SupportTask getSupportTask() {
        return supportTask;
    }

    private void setSupportTask(SupportTask supportTask) {
        this.supportTask = supportTask;
    }

    private DebateVoteTask getDebateVoteTask() {
        return debateVoteTask;
    }

    private void setDebateVoteTask(DebateVoteTask debateVoteTask) {
        this.debateVoteTask = debateVoteTask;
    }

    /**
     * Public pair with these exact names, used by the mobile dialog's submit button to cancel a
     * running prize request before starting another.
     */
    public MobilePackagePrizeTask getmMblePackagePrizeTask() {
        return mobilePackagePrizeTask;
    }

    public void setmMbilePackagePrizeTask(MobilePackagePrizeTask mobilePackagePrizeTask) {
        this.mobilePackagePrizeTask = mobilePackagePrizeTask;
    }

    private EditText getMobileInput() {
        return mobileInput;
    }

    private TextView getResultView() {
        return resultView;
    }

    private TextView getConfirmView() {
        return confirmView;
    }

    private RecommendTask getPreviousNextTask() {
        return previousNextTask;
    }

    private void setPreviousNextTask(RecommendTask previousNextTask) {
        this.previousNextTask = previousNextTask;
    }

    private RecommendTask getRecommendVisitTask() {
        return recommendVisitTask;
    }

    private void setRecommendVisitTask(RecommendTask recommendVisitTask) {
        this.recommendVisitTask = recommendVisitTask;
    }

    private RecommendTask getRecommendHotTask() {
        return recommendHotTask;
    }

    private void setRecommendHotTask(RecommendTask recommendHotTask) {
        this.recommendHotTask = recommendHotTask;
    }

    /**
     * Kept so that back presses and releaseWebView can leave fullscreen video through the same
     * client the content WebView uses.
     */
    private CustomViewChromeClient chromeClient;
    private Context activityContext;
    private LinearLayout headerLayout;
    private ImageView backButton;
    private Button shareButton;
    /**
     * Shown while MessageDetailTask is fetching with a network available, and hidden when it
     * finishes.
     */
    private View progressView;
    /**
     * Three stacked WebViews: the article, the survey and the survey-choice page. The visibility
     * swaps in initViews keep just one of them showing after each of their page loads or close
     * commands.
     */
    private WebView contentWebView;
    private WebView surveyWebView;
    private LinearLayout surveySection;
    private LinearLayout surveyChooseSection;
    private WebView surveyChooseWebView;
    private LinearLayout toolbarLayout;
    /**
     * Inflated in initViews and inserted into the content WebView as its first child once the
     * detail has loaded; the three views below live inside it.
     */
    private LinearLayout mrInfoLayout;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView companyView;
    private TextView creditsView;
    /**
     * These point into the mobile package dialog. They stay null until showMobileDialog builds
     * that dialog, and MobilePackagePrizeTask relies on them being set.
     */
    private EditText mobileInput;
    private TextView confirmView;
    private TextView resultView;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted here run
     * on the UI thread; bridge methods use it to touch views.
     */
    private Handler mainHandler = new Handler();
    /**
     * Both the acquire and the release in setHtml5VideoState check this for null first.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Network generation recorded by MrStatementTask just before MessageDetailTask is built; the
     * task's constructor maps 1 to 4 to a name.
     */
    private int networkType;

    /**
     * Replaced first by the intent's "data" extra and then by the parsed detail. Tasks, listeners
     * and the bridge all read whatever instance is current at the time they run.
     */
    private Message2 messageData = new Message2();
    private String from;
    /**
     * Becomes 1 when a child returns RESULT_REFRESH; both exit paths then return RESULT_REFRESH to
     * this activity's caller.
     */
    private int needRefreshResult = 0;
    /**
     * Set to 1 by showLotteryDialog and showMobileDialog. Every automatic caller checks for 0
     * first, so once either dialog has appeared, neither shows again on its own.
     */
    private int dialogShown = 0;
    private Dialog statementDialog;
    private Dialog extraDialog;
    private Dialog lotteryDialog;
    private Dialog mobileDialog;
    private Dialog videoPlayDialog;
    private String userToken;

    /**
     * Item templates read from assets on first use and cached. An empty or null value means the
     * next build reads the asset again.
     */
    private String visitHtmlTemplate;
    private String recommendHotTemplate;

    //是否显示全屏自定义视图
    private boolean customViewShowing = false;
    //HTML5 视频是否正在播放
    private int html5PlayState = 0;
    /**
     * Fullscreen state driven by page video events: 1 hides the header and toolbar and forces
     * landscape, 0 restores portrait.
     */
    private int fullScreenState = 0;
    private int videoPlayState = 0; //是否允许流量播放 0 不允许 1允许；

    /**
     * statStartTime holds the detail's statisticsId and is passed to the statistics calls as their
     * start value. pageStartTime is set only when that id is positive. videoPlayTime is the last
     * play time the page reported.
     */
    private long statStartTime;
    private long pageStartTime = 0;
    private long videoPlayTime = 0;

    private MessageDetailTask messageDetailTask;
    private OnlineTimeTask onlineTimeTask;
    private VideoStartTask videoStartTask;
    private MrStatementTask mrStatementTask;
    private StatementAgreeTask statementAgreeTask;
    private MrVisitTask mrVisitTask;
    private CommitVisitChooseTask commitVisitChooseTask;
    private SupportTask supportTask;
    private DebateVoteTask debateVoteTask;
    private MobilePackagePrizeTask mobilePackagePrizeTask;
    private RecommendTask previousNextTask;
    private RecommendTask recommendVisitTask;
    private RecommendTask recommendHotTask;

    /**
     * Ignores clicks from any view but the header share button, and does nothing while there is no
     * message.
     */
    private View.OnClickListener headerShareListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.app_header_share) {
                if(getMessageData() == null) {
                    return;
                }
                shareMessage(getMessageData());
            }
        }

    };

    /**
     * Saves the current message under the same "data" key that onCreate reads from intent extras,
     * together with the content WebView's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("data", this.getMessageData());
        this.contentWebView.saveState(outState);
    }

    /**
     * The layout must be set before initViews looks up views, and listeners are bound after that
     * because they attach to those views. The statement check runs last because its result can
     * open a dialog or start the detail load, and both touch those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mr_message_detail);

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            this.messageData = (Message2) bundle.getSerializable("data");
            this.from = bundle.getString("from");
        }

        this.activityContext = this;
        // The empty-string default still goes into every API call below as the token.
        this.userToken = SharedManager.userConfig.getString("user_token", "");

        this.initViews();
        this.bindListeners();

        //检测当前声明要求
        if(this.mrStatementTask != null) {
            this.mrStatementTask.cancel(true);
        }
        this.mrStatementTask = new MrStatementTask(this.getMessageData());
        this.mrStatementTask.execute();
    }


    /**
     * WebView is paused when the activity is hidden and resumed when it comes back. onStop pauses
     * it a second time, which repeats the onPause call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.pauseOrResumeWebView(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseOrResumeWebView(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.pauseOrResumeWebView(true);
    }

    /**
     * releaseWebView runs first, so fullscreen video is closed before the WebView is destroyed.
     * Each running task is then cancelled with interruption and its field cleared, and each dialog
     * is dismissed so no window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
        if(this.messageDetailTask != null) {
            this.messageDetailTask.cancel(true);
            this.messageDetailTask = null;
        }
        if(this.onlineTimeTask != null) {
            this.onlineTimeTask.cancel(true);
            this.onlineTimeTask = null;
        }
        if(this.videoStartTask != null) {
            this.videoStartTask.cancel(true);
            this.videoStartTask = null;
        }
        if(this.mrStatementTask != null) {
            this.mrStatementTask.cancel(true);
            this.mrStatementTask = null;
        }
        if(this.statementAgreeTask != null) {
            this.statementAgreeTask.cancel(true);
            this.statementAgreeTask = null;
        }
        if(this.mrVisitTask != null) {
            this.mrVisitTask.cancel(true);
            this.mrVisitTask = null;
        }
        if(this.commitVisitChooseTask != null) {
            this.commitVisitChooseTask.cancel(true);
            this.commitVisitChooseTask = null;
        }
        if(this.supportTask != null) {
            this.supportTask.cancel(true);
            this.supportTask = null;
        }
        if(this.debateVoteTask != null) {
            this.debateVoteTask.cancel(true);
            this.debateVoteTask = null;
        }
        if(this.mobilePackagePrizeTask != null) {
            this.mobilePackagePrizeTask.cancel(true);
            this.mobilePackagePrizeTask = null;
        }
        if(this.previousNextTask != null) {
            this.previousNextTask.cancel(true);
            this.previousNextTask = null;
        }
        if(this.recommendVisitTask != null) {
            this.recommendVisitTask.cancel(true);
            this.recommendVisitTask = null;
        }
        if(this.recommendHotTask != null) {
            this.recommendHotTask.cancel(true);
            this.recommendHotTask = null;
        }

        if(this.statementDialog != null) {
            this.statementDialog.dismiss();
            this.statementDialog = null;
        }
        if(this.extraDialog != null) {
            this.extraDialog.dismiss();
            this.extraDialog = null;
        }
        if(this.lotteryDialog != null) {
            this.lotteryDialog.dismiss();
            this.lotteryDialog = null;
        }
        if(this.mobileDialog != null) {
            this.mobileDialog.dismiss();
            this.mobileDialog = null;
        }
        if(this.videoPlayDialog != null) {
            this.videoPlayDialog.dismiss();
            this.videoPlayDialog = null;
        }

    }


    /**
     * While fullscreen video is showing, back only leaves fullscreen. Otherwise the visit time is
     * reported before leaving. The statStartTime guard also covers pageStartTime, which is set
     * only when that id is positive, so an unset 0 start never yields a duration measured from the
     * epoch. Example: 95,400 ms on the page gives 95 seconds.
     */
    @Override
    public void onBackPressed() {
        if(this.chromeClient != null && this.isCustomViewShowing()) {
            this.chromeClient.onHideCustomView();
        } else {
            long onlineTime = (System.currentTimeMillis() - this.pageStartTime);
            // 在线时长
            if(this.statStartTime > 0 && onlineTime > 0) {
                // 参数单位是秒
                this.onlineTimeTask = new OnlineTimeTask(this.statStartTime, onlineTime / 1000, this.videoPlayTime);
                this.onlineTimeTask.execute();
            }
            if(this.getNeedRefreshResult() == 1) {
                setResult(RESULT_REFRESH);
            }
            super.onBackPressed();
        }
    }

    /**
     * RESULT_SHOW_DIALOG opens the mobile dialog when custom package mode is on (flag > 0) and the
     * lottery dialog otherwise, each only if no reward dialog has appeared yet. RESULT_REFRESH
     * sets packageFlag to 2, which makes later openVideoPlayer calls play without a limit and
     * marks the flag for propagation on exit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_SHOW_DIALOG) {
            if(this.getMessageData().isPackageCustomFlag > 0) {
                if(this.getDialogShown() == 0) {
                    this.showMobileDialog();
                }
            } else {
                if(this.getDialogShown() == 0) {
                    this.showLotteryDialog();
                }
            }
        } else if(resultCode == RESULT_REFRESH) {
            this.needRefreshResult = 1;
            this.getMessageData().packageFlag = 2;
        }
    }

    /**
     * Asks the server whether a statement must be accepted before this message is shown. Network
     * availability is sampled on the UI thread in onPreExecute, and doInBackground skips the
     * request when there is none.
     */
    private class MrStatementTask extends AsyncTask<Object, Integer, String> {
        private Message2 message;
        private boolean networkAvailable = false;
        private Exception error;

        public MrStatementTask(Message2 message) {
            this.message = message;
        }

        @Override
        protected void onPreExecute() {
            if(SystemUtil.getNetworkType(getContext()) == 0) {
                this.networkAvailable = false;
            } else {
                this.networkAvailable = true;
            }
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                if(this.networkAvailable) {
                    response = DorvebexMrSyncApi.getMrStatement(getUserToken(), this.message.id);
                }
            } catch (Exception e) {
                this.error = e;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            // No detail load starts on any early return here, so the content WebView stays hidden
            // and only the header views show.
            if(!this.networkAvailable) {
                showToast("\u7F51\u7EDC\u5F02\u5E38");
                return;
            }
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                String msg = jsonObject.optString("msg");
                if(!success) {
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
                // 设置当前网络状态
                setNetworkType(SystemUtil.getNetworkGeneration(getContext()));
                // A flag of 0 loads the detail straight away. Any other value shows the server's
                // msg in a two-button dialog: accept records agreement 1 and then loads the
                // detail, reject records agreement 0 and closes the activity.
                if(jsonObject.optInt("show_statement_flag", 0) == 0) {
                    setMessageDetailTask(new MessageDetailTask(getMessageData().id, getNetworkType(), getFrom()));
                    getMessageDetailTask().execute();
                } else {
                    View.OnClickListener acceptListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStatementDialog().dismiss();
                            if(getStatementAgreeTask() != null) {
                                getStatementAgreeTask().cancel(true);
                            }
                            setStatementAgreeTask(new StatementAgreeTask(message.id, 1));
                            getStatementAgreeTask().execute();
                            // 加载正文
                            setMessageDetailTask(new MessageDetailTask(getMessageData().id, getNetworkType(), getFrom()));
                            getMessageDetailTask().execute();
                        }
                    };
                    View.OnClickListener rejectListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getStatementDialog().dismiss();
                            if(getStatementAgreeTask() != null) {
                                getStatementAgreeTask().cancel(true);
                            }
                            setStatementAgreeTask(new StatementAgreeTask(message.id, 0));
                            getStatementAgreeTask().execute();
                            finish();
                        }
                    };
                    setStatementDialog(DialogFactory.createMessageDialog(getContext(), "友情提示", msg, null, null, acceptListener, rejectListener));
                    getStatementDialog().show();
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    /**
     * Fetches the full message detail, refreshes the header and MR views, rewrites the content
     * HTML, then fills the asset template and loads it into the content WebView. The constructor
     * maps networkType to a name: 1 gives "wifi", 2, 3 and 4 give "2G", "3G" and "4G", and any
     * other value gives "".
     */
    private class MessageDetailTask extends AsyncTask<Object, Integer, String> {

        private boolean networkAvailable = false;
        private Exception error;
        private long messageId;
        private String networkName;
        private String from;

        public MessageDetailTask(long messageId, int networkType, String from) {
            this.messageId = messageId;
            this.from = from;
            switch (networkType) {
                case 1:
                    this.networkName = "wifi";
                    break;
                case 2:
                    this.networkName = "2G";
                    break;
                case 3:
                    this.networkName = "3G";
                    break;
                case 4:
                    this.networkName = "4G";
                    break;
                default:
                    this.networkName = "";
                    break;
            }
        }

        @Override
        protected void onPreExecute() {
            if(SystemUtil.getNetworkType(getContext()) == 0) {
                networkAvailable = false;
            } else {
                networkAvailable = true;
                getProgressView().setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(Object... object) {
            String result = null;
            try {
                if(this.networkAvailable) {
                    result = DorvebexMrSyncApi.getMessageDetail(getUserToken(), this.messageId, this.networkName, this.from);
                }
            } catch (Exception exception) {
                this.error = exception;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String response) {
            // The progress view is hidden before any early return, so a failed load never leaves
            // the spinner showing.
            getProgressView().setVisibility(View.GONE);
            if(!this.networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                if(!success) {
                    String msg = jsonObject.optString("msg");
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
                // A missing "detail" throws JSONException, which is only logged. Rendering below
                // still runs with the message already held, for example the one from the intent.
                JSONObject result = jsonObject.getJSONObject("detail");
                setMessageData(MessageParser.parseMessage(result));
                setHeaderTitle(getMessageData().title);
                if(getMessageData().shareFlag == 1) {
                    getShareButton().setVisibility(View.VISIBLE);
                } else {
                    getShareButton().setVisibility(View.INVISIBLE);
                }
                // 积分
                if(getMessageData().answerCredits > 0) {
                    getCreditsView().setText("+" + getMessageData().answerCredits);
                    if(getMessageData().answerCreditType == 1) {
                        getCreditsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_icon_maili, 0);
                    } else {
                        getCreditsView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mr_icon_score, 0);
                    }
                }
                // MR
                if(TextUtils.isEmpty(getNameView().getText().toString())
                        && getMessageData().expert != null) {
                    String avatar = getMessageData().expert.emrAvatar;
                    if(!TextUtils.isEmpty(avatar)) {
                        ImageLoader.getInstance().displayImage(avatar, getAvatarView());
                    }
                    getNameView().setText(getMessageData().expert.managerName);
                    String companyName = getMessageData().expert.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
                    getCompanyView().setText(companyName);
                }
                getContentWebView().addView(getMrInfoLayout(), 0);

                // 内容中的图片加载后调整大小；ppt图片可点击查看大图
                String htmlStr = getMessageData().messageContent;
                if(!TextUtils.isEmpty(htmlStr)) {
                    // Only self-closing tags of the form <img .../> match. Each match keeps its
                    // attributes and gets a resize onload. Example: <img src="a.png"
                    // class="ppt_pic"/> also gains onclick='openImage(this.src)'. quoteReplacement
                    // keeps any $ or \ in the attributes literal during appendReplacement.
                    Pattern pImg = Pattern.compile("<img ([^>]+)/>");
                    Matcher mImg = pImg.matcher(htmlStr);
                    boolean found = mImg.find();
                    StringBuffer sb = new StringBuffer();
                    while (found) {
                        String imgStr = mImg.group(1);
                        if(imgStr.contains(PPT_PIC_MARKER)) {
                            mImg.appendReplacement(sb, Matcher.quoteReplacement("<img " + imgStr + " onload='resizeImage(this);' onclick='openImage(this.src)' />"));
                        } else {
                            mImg.appendReplacement(sb, Matcher.quoteReplacement("<img " + imgStr + " onload='resizeImage(this);' />"));
                        }
                        found = mImg.find();
                    }
                    mImg.appendTail(sb);
                    String markedContent = sb.toString();
                    // Share and mobile message links in the content are turned into
                    // openMessageInApp calls before the content goes into the template.
                    String rewriteMarkedContent = rewriteMessageLinks(markedContent);
                    getMessageData().messageContent = rewriteMarkedContent;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
            if(getMessageData() != null) {
                // pageStartTime starts counting here, so online time is measured from when the
                // detail arrived, not from when the activity was created.
                setStatStartTime(getMessageData().statisticsId);
                if(getStatStartTime() > 0) {
                    setPageStartTime(System.currentTimeMillis());
                }
                // Any non-zero message flag is copied to the expert object as 1, and 0 stays 0;
                // the same mapping is used for the question, prescription and Q&A flags.
                if(getMessageData().showQuestionFlag == 0) {
                    getMessageData().expert.showQuestionFlag = 0;
                } else {
                    getMessageData().expert.showQuestionFlag = 1;
                }
                if(getMessageData().showPrescriptionFlag == 0) {
                    getMessageData().expert.showPrescriptionFlag = 0;
                } else {
                    getMessageData().expert.showPrescriptionFlag = 1;
                }

                // survey hidden
                if(getMessageData().isSurveyAward == 0) {
                    getSurveySection().setVisibility(View.GONE);
                }

                // survey choose
                if(getMessageData().isSurveyChoose == 0) {
                    getSurveyChooseSection().setVisibility(View.GONE);
                }

                // hide q&a functions
                if(getMessageData().hideQaFlag == 0) {
                    getMessageData().expert.closeQaFlag = 0;
                } else {
                    getMessageData().expert.closeQaFlag = 1;
                }
                // The toolbar is made visible when at least one survey entry is enabled; the
                // sections hidden above are the ones whose flags are 0.
                if(getMessageData().isSurveyAward == 1 || getMessageData().isSurveyChoose == 1) {
                    getToolbarLayout().setVisibility(View.VISIBLE);
                }

                // The template is read one line at a time. The first else-if chain substitutes at
                // most one of its placeholders per line. The chains below then run on the same
                // line in turn, so a placeholder from a later chain can share a line with one from
                // an earlier chain.
                InputStreamReader isr = null;
                BufferedReader br = null;
                try {
                    isr = new InputStreamReader(getResources().getAssets().open("mr/message_content.html"));
                    br = new BufferedReader(isr);
                    String line;
                    StringBuffer buffer = new StringBuffer();
                    while ((line = br.readLine()) != null) {
                        if(line.contains(STAT_JS_PLACEHOLDER)) {
                            line = line.replace(STAT_JS_PLACEHOLDER, !TextUtils.isEmpty(getMessageData().expert.title) ? getMessageData().expert.title : "");
                        } else if(line.contains(HEAD_TITLE_PLACEHOLDER)) {
                            // The page head title has <sup> tags stripped, while the visible title
                            // goes through MessageParser.markTrademark instead.
                            line = line.replace(HEAD_TITLE_PLACEHOLDER, getMessageData().title.replaceAll("<sup>", "").replaceAll("</sup>", ""));
                        } else if(line.contains(NEWS_TITLE_PLACEHOLDER)) {
                            line = line.replace(NEWS_TITLE_PLACEHOLDER, MessageParser.markTrademark(getMessageData().title));
                        } else if(line.contains(NEWS_CONTENT_PLACEHOLDER)) {
                            line = line.replace(NEWS_CONTENT_PLACEHOLDER, getMessageData().messageContent);
                        } else if(line.contains(MR_CUSTOM_MSG_PLACEHOLDER)) {
                            String customMsg = getMessageData().expert.customMsg;
                            if(TextUtils.isEmpty(customMsg)) {
                                // An empty custom message blanks the whole template line, so any
                                // markup around the placeholder on that line is dropped too.
                                line = "";
                            } else {
                                line = line.replace(MR_CUSTOM_MSG_PLACEHOLDER, customMsg);
                            }
                        } else if(line.contains(CREDITS_PLACEHOLDER)) {
                            // Worked case: creditFlag 1, creditType 1 and credits 5 formats the
                            // credit string with 5. packageFlag 2 then adds the "/" icon span, and
                            // because the text is non-empty, a received note is added, or the
                            // expired note when messageAwardStatus is "invalid". creditFlag 2 adds
                            // text only when credits > 0. With packageFlag 2 and no credit text,
                            // only the &nbsp; icon appears before the note.
                            StringBuilder creditBuffer = new StringBuilder();
                            switch (getMessageData().creditFlag) {
                                case 1:
                                    if(getMessageData().creditType == 1) {
                                        creditBuffer.append(String.format(getContext().getString(R.string.mr_message_detail_credit), getMessageData().credits));
                                    } else {
                                        creditBuffer.append(String.format(getContext().getString(R.string.mr_message_detail_score), getMessageData().credits));
                                    }
                                    break;
                                case 2:
                                    if(getMessageData().creditType == 1) {
                                        if(getMessageData().credits > 0) {
                                            creditBuffer.append(String.format(getContext().getString(R.string.mr_message_detail_credit_disable), getMessageData().credits));
                                        }
                                    } else {
                                        if(getMessageData().credits > 0) {
                                            creditBuffer.append(String.format(getContext().getString(R.string.mr_message_detail_score_disable), getMessageData().credits));
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                            if(getMessageData().packageFlag == 2) {
                                if(creditBuffer.toString().length() == 0) {
                                    creditBuffer.append("<span class=\"icon04\">&nbsp;</span>");
                                } else {
                                    creditBuffer.append("<span class=\"icon04\">/</span>");
                                }
                            }
                            if(creditBuffer.toString().length() > 0) {
                                if("invalid".equals(getMessageData().messageAwardStatus)) {
                                    creditBuffer.append("（奖励已失效）");
                                } else {
                                    creditBuffer.append("（已领取）");
                                }
                            }
                            line = line.replace(CREDITS_PLACEHOLDER, creditBuffer.toString());
                        } else if(line.contains(DATE_PLACEHOLDER)) {
                            line = line.replace(DATE_PLACEHOLDER, getMessageData().createdAt);
                        } else if(line.contains(AE_CONTENT_PLACEHOLDER)) {
                            if(TextUtils.isEmpty(getMessageData().aeContent)) {
                                line = "";
                            } else {
                                line = line.replace(AE_CONTENT_PLACEHOLDER, getMessageData().aeContent);
                            }
                        } else if(line.contains(SUPPORT_PLACEHOLDER)) {
                            // A message not yet liked gets a link that calls doSupport() in the
                            // page. A liked one gets the thumb_icon style and no onclick. Both
                            // show supportCount inside span_support_cnt.
                            line = line.replace(SUPPORT_PLACEHOLDER,
                                    getMessageData().isSupport == 0 ? "<a id=\"a_support\" class=\"thumb\" href=\"javascript:void(0)\" onclick=\"doSupport()\"><span id=\"span_support_cnt\">" + getMessageData().supportCount + "</span></a>"
                                            : "<a id=\"a_support\" class=\"thumb thumb_icon\" href=\"javascript:void(0)\"><span id=\"span_support_cnt\">" + getMessageData().supportCount + "</span></a>");
                        }

                        // This chain runs independently of the one above. An empty ad source, an
                        // empty video path, or a vote label that is not collapsed with a non-empty
                        // sourceName each blank their whole line.
                        if(line.contains(AD_THUMB_PLACEHOLDER)) {
                            if(!TextUtils.isEmpty(getMessageData().source)) {
                                line = line.replace(AD_THUMB_PLACEHOLDER, "<img src=\"" + getMessageData().source + "\" width=\"100%\" />");
                            } else {
                                line = "";
                            }
                        } else if(line.contains(NEWS_IMG_VIDEO_PLACEHOLDER)) {
                            // The video tag uses preload="none" and the video's thumbnail as its
                            // poster. Playback starts through the page's playVideo() calls made
                            // from the Java side.
                            if(!TextUtils.isEmpty(getMessageData().mobileVideoPath)) {
                                line = line.replace(NEWS_IMG_VIDEO_PLACEHOLDER,
                                        "<video id=\"video_1\" width=\"100%\" style='display:block' preload=\"none\" controls='controls' src='"
                                                + getMessageData().mobileVideoPath + "' poster='"
                                                + getMessageData().mobileVideoThumb + "' />");
                            } else {
                                line = "";
                            }
                        } else if(line.contains(CURRENT_VOTE_PLACEHOLDER)) {
                            if(getMessageData().isCollapsed == 1 && !TextUtils.isEmpty(getMessageData().sourceName)) {
                                line = line.replace(CURRENT_VOTE_PLACEHOLDER, getMessageData().sourceName);
                            } else {
                                line = "";
                            }
                        }

                        // The MR block placeholders are substituted only when related messages
                        // exist; with none, this code leaves those four lines unchanged.
                        if(getMessageData().relatedMessages != null && getMessageData().relatedMessages.size() > 0) {
                            if(line.contains(MR_AVATAR_PLACEHOLDER)) {
                                line = line.replace(MR_AVATAR_PLACEHOLDER, " <img class=\"d_pic\" src=\"" + getMessageData().expert.emrAvatar + "\" />");
                            } else if(line.contains(MR_NAME_PLACEHOLDER)) {
                                line = line.replace(MR_NAME_PLACEHOLDER, getMessageData().expert.managerName);
                            } else if(line.contains(MR_COMPANY_NAME_PLACEHOLDER)) {
                                line = line.replace(MR_COMPANY_NAME_PLACEHOLDER, MessageParser.markTrademark(getMessageData().expert.nameCn));
                            } else if(line.contains(MR_LINK_LIST_PLACEHOLDER)) {
                                StringBuilder linksBuffer = new StringBuilder();
                                for (int i = 0; i < getMessageData().relatedMessages.size(); i++) {
                                    Message2 message = getMessageData().relatedMessages.get(i);
                                    linksBuffer.append("<div class=\"new_box\">");
                                    // The "new" badge takes precedence; the unread badge appears
                                    // only on items that are not new and have isRead 0. Each title
                                    // links to openMessageInApp(id,'from') in the page.
                                    if(message.isNew == 1) {
                                        linksBuffer.append("<div class=\"new_icon\">新</div>");
                                    } else {
                                        // isRead 为 0 表示未读
                                        if(message.isRead == 0) {
                                            linksBuffer.append("<div class=\"new_icon\">未读</div>");
                                        }
                                    }
                                    String from = message.from;
                                    // A null from becomes "" so the generated call gets an empty
                                    // string argument instead of the text "null".
                                    if(from == null){
                                        from = "";
                                    }
                                    linksBuffer.append("<div class=\"new_tit\"><a href=\"javascript:openMessageInApp(" + message.id + ",'" + from + "')\">" + message.title + "</a></div>");
                                    if(message.credits > 0) {
                                        if(message.creditType == 1) {
                                            linksBuffer.append("<span class=\"prize prize_icon01\">+" + message.credits + "</span>");
                                        } else {
                                            linksBuffer.append("<span class=\"prize prize_icon02\">+" + message.credits + "</span>");
                                        }
                                    }
                                    if(message.listPackageFlag == 1) {
                                        linksBuffer.append("<span class=\"prize prize_icon03\">&nbsp;</span>");
                                    }
                                    linksBuffer.append("</div>");
                                }
                                line = line.replace(MR_LINK_LIST_PLACEHOLDER, linksBuffer.toString());
                            }
                        }
                        // isVoteFlag 0 puts "none" into the debate display slot and any other
                        // value puts "". The two percentage slots come from voteDetail, or are
                        // empty when it is null.
                        if(line.contains(DEBATE_DISPLAY_PLACEHOLDER)) {
                            if(getMessageData().isVoteFlag == 0) {
                                line = line.replace(DEBATE_DISPLAY_PLACEHOLDER, "none");
                            } else {
                                line = line.replace(DEBATE_DISPLAY_PLACEHOLDER, "");
                            }
                        } else if(line.contains(DEBATE_VOTE_PERC_LEFT_PLACEHOLDER)) {
                            if(getMessageData().voteDetail != null) {
                                line = line.replace(DEBATE_VOTE_PERC_LEFT_PLACEHOLDER, String.valueOf(getMessageData().voteDetail.perc1));
                            } else {
                                line = line.replace(DEBATE_VOTE_PERC_LEFT_PLACEHOLDER, "");
                            }
                        } else if(line.contains(DEBATE_VOTE_PERC_RIGHT_PLACEHOLDER)) {
                            if(getMessageData().voteDetail != null) {
                                line = line.replace(DEBATE_VOTE_PERC_RIGHT_PLACEHOLDER, String.valueOf(getMessageData().voteDetail.perc2));
                            } else {
                                line = line.replace(DEBATE_VOTE_PERC_RIGHT_PLACEHOLDER, "");
                            }
                        }
                        // readLine strips line terminators and none are added back, so the
                        // assembled page contains no newline characters from the template.
                        buffer.append(line);
                    }
                    // The page is loaded with a fixed http base URL, so relative resources and
                    // same-origin checks resolve against that host and not a data: origin.
                    getContentWebView().loadDataWithBaseURL("http://api.portal.example", buffer.toString(), "text/html", "utf-8", null);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                } finally {
                    // The content WebView becomes visible even when reading or filling the
                    // template failed.
                    getContentWebView().setVisibility(View.VISIBLE);
                    try {
                        // Closing the BufferedReader also closes the reader it wraps; both are
                        // closed in their own null checks, so a failure on open skips whatever was
                        // never created.
                        if(isr != null) {
                            isr.close();
                        }
                        if(br != null) {
                            br.close();
                        }
                    } catch (Exception exception) {
                        Log.e(TAG, exception.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Reports the statistics id, the whole seconds spent on the page and the reported video play
     * time. It does not check the network first, and a failure is only logged because it usually
     * runs while the activity is finishing.
     */
    private class OnlineTimeTask extends AsyncTask<Object, Integer, String> {

        private long startTime;
        private long durationSeconds;
        private long videoPlayTime;
        private Exception error;

        public OnlineTimeTask(long startTime, long durationSeconds, long videoPlayTime) {
            this.startTime = startTime;
            this.durationSeconds = durationSeconds;
            this.videoPlayTime = videoPlayTime;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.statisticsOnlineTime(getUserToken(), this.startTime, this.durationSeconds, this.videoPlayTime);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                Log.e(TAG, String.valueOf(this.error.getMessage()));
            }
        }

    }

    /**
     * Reports the start of video playback against the statistics id; a failure shows the exception
     * message in a toast.
     */
    private class VideoStartTask extends AsyncTask<Object, Integer, String> {

        private long startTime;
        private Exception error;

        public VideoStartTask(long startTime) {
            this.startTime = startTime;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.statisticsVideoStart(getUserToken(), this.startTime);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
            }
        }

    }

    /**
     * Records the statement choice, where 1 means accepted and 0 rejected. Success gives no
     * feedback; only errors and server messages on failure are shown.
     */
    private class StatementAgreeTask extends AsyncTask<Object, Integer, String> {
        private long messageId;
        private int agreeFlag;
        private Exception error;

        public StatementAgreeTask(long messageId, int agreeFlag) {
            this.messageId = messageId;
            this.agreeFlag = agreeFlag;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.commitMrStatementAgree(getUserToken(), this.messageId, this.agreeFlag);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                String msg = jsonObject.optString("msg");
                if(!success) {
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }

    }

    /**
     * Fetches the expert-visit prompt for this message and passes it to the page's
     * initVisitChoose. When is_show_visit_flag is not 1 the defaults are sent instead, giving
     * initVisitChoose("","N",'0',""). JSONObject.quote produces double-quoted, escaped literals
     * that are safe to embed in the javascript: URL.
     */
    private class MrVisitTask extends AsyncTask<Object, Integer, String> {
        private Message2 message;
        private Exception error;

        public MrVisitTask(Message2 message) {
            this.message = message;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.getMrVisitV2(getUserToken(), this.message.id);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                if(!success) {
                    String msg = jsonObject.optString("msg");
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
                JSONObject result = jsonObject.optJSONObject("datalist");
                int isShowVisitFlag = result.optInt("is_show_visit_flag", 0);
                String visitMsg = "";
                String userChoose = "N";
                int isTop = 0;
                String visitMsgDetail = "";
                if(isShowVisitFlag == 1) {
                    visitMsg = result.optString("visit_msg");
                    userChoose = result.optString("user_choose");
                    isTop = result.optInt("is_top");
                    visitMsgDetail = result.optString("visit_msg_detail");
                }
                getContentWebView().loadUrl("javascript:initVisitChoose(" + JSONObject.quote(visitMsg) + "," + JSONObject.quote(userChoose) + ",'" + isTop + "'," + JSONObject.quote(visitMsgDetail) + ")");
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }

    }

    /**
     * Submits the visit choice the page passes through the bridge. On success the server's msg is
     * shown, or a default thank-you when msg is empty.
     */
    private class CommitVisitChooseTask extends AsyncTask<Object, Integer, String> {
        private long messageId;
        private int choice;
        private Exception error;

        public CommitVisitChooseTask(long messageId, int choice) {
            this.messageId = messageId;
            this.choice = choice;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.commitMrVisitChooseV2(getUserToken(), this.messageId, this.choice);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                String msg = jsonObject.optString("msg");
                if(!success) {
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
                if(TextUtils.isEmpty(msg)) {
                    msg = "谢谢你的参与";
                }
                showToast(msg);
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }
    }

    /**
     * Submits a like. On success it thanks the user and calls the page's afterSupport(), so the
     * page updates its own count.
     */
    private class SupportTask extends AsyncTask<Object, Integer, String> {
        private long messageId;
        private Exception error;
        public SupportTask(long messageId) {
            this.messageId = messageId;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.supportMessage(getUserToken(), this.messageId);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                if(!success) {
                    String msg = jsonObject.optString("msg");
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    return;
                }
                showToast("谢谢您的参与");
                getContentWebView().loadUrl("javascript:afterSupport()");
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }

    }

    /**
     * Submits a debate vote and stores the returned percentages on messageData, then passes them
     * to the page. Example: perc1 60 and perc2 40 give afterDebateVote('60','40').
     */
    private class DebateVoteTask extends AsyncTask<Object, Integer, String> {
        private long messageId;
        private int choice;
        private Exception error;

        public DebateVoteTask(long messageId, int choice) {
            this.messageId = messageId;
            this.choice = choice;
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.debateVote(getUserToken(), this.messageId, this.choice);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                // Only a failure that carries a message returns here; a failure with an empty msg
                // goes on to read datalist like a success.
                if(!success) {
                    String msg = jsonObject.optString("msg");
                    if(!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                        return;
                    }
                }
                JSONObject result = jsonObject.optJSONObject("datalist");
                if(result != null) {
                    VoteDetail voteDetail = new VoteDetail();
                    voteDetail.perc1 = result.optInt("perc1");
                    voteDetail.vote1 = result.optInt("vote1");
                    voteDetail.perc2 = result.optInt("perc2");
                    voteDetail.vote2 = result.optInt("vote2");
                    getMessageData().voteDetail = voteDetail;
                    showToast("谢谢您的参与");
                    getContentWebView().loadUrl("javascript:afterDebateVote('" + voteDetail.perc1 + "','" + voteDetail.perc2 + "')");
                }
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }

    }


    /**
     * Submits a phone number for the data-package prize. The input and submit button are disabled
     * during the request and enabled again on error, empty response or failure, so after a success
     * they stay disabled.
     */
    private class MobilePackagePrizeTask extends AsyncTask<Object, Integer, String> {
        private long messageId;
        private String mobile;
        private Exception error;

        public MobilePackagePrizeTask(long messageId, String mobile) {
            this.messageId = messageId;
            this.mobile = mobile;
        }

        @Override
        protected void onPreExecute() {
            getMobileInput().setEnabled(false);
            getConfirmView().setEnabled(false);
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                response = DorvebexMrSyncApi.mobilePackagePrize(getUserToken(), this.messageId, this.mobile);
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(this.error != null) {
                showToast(this.error.getMessage());
                getMobileInput().setEnabled(true);
                getConfirmView().setEnabled(true);
                return;
            }
            if(TextUtils.isEmpty(response)) {
                getMobileInput().setEnabled(true);
                getConfirmView().setEnabled(true);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                if(!jsonObject.optBoolean("success")) {
                    getMobileInput().setEnabled(true);
                    getConfirmView().setEnabled(true);
                }
                String msg = jsonObject.optString("msg");
                // The server's msg goes into the dialog's result view; if setting it throws, the
                // same text is shown as a toast instead.
                try{
                    getResultView().setText(msg);
                    getResultView().setVisibility(View.VISIBLE);
                }catch (Exception e){
                    showToast(msg);
                }
            } catch (Exception exception) {
                showToast(exception.getMessage());
            }
        }

    }

    /**
     * One class serves the three page-side lists, selected by type: previous/next navigation,
     * expert recommendations and hot items. Each result is sent to its page function, including an
     * empty list.
     */
    private class RecommendTask extends AsyncTask<Object, Integer, String> {

        private boolean networkAvailable = false;
        private Exception error;
        private long messageId;
        private String type;

        public RecommendTask(long messageId, String type) {
            this.messageId = messageId;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            if(SystemUtil.getNetworkType(getContext()) == 0) {
                networkAvailable = false;
            } else {
                networkAvailable = true;
            }
        }

        @Override
        protected String doInBackground(Object... object) {
            String response = null;
            try {
                if(this.networkAvailable) {
                    response = DorvebexMrSyncApi.getMessageRecommend(getUserToken(), this.messageId, this.type);
                }
            } catch (Exception exception) {
                this.error = exception;
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            if(!this.networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if(this.error != null) {
                showToast(this.error.getMessage());
                return;
            }
            if(TextUtils.isEmpty(response)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.optBoolean("success");
                if(!success) {
                    return;
                }
                switch (this.type) {
                    case TYPE_PREVIOUS_AND_NEXT:
                        // A missing previous or next item is sent as id 0 and from "". Example: no
                        // previous and next {id 812, from "hot"} gives
                        // setPageTurn(0,"",812,"hot").
                        JSONObject result = jsonObject.optJSONObject("datalist");
                        JSONObject previous = result.optJSONObject("previous");
                        JSONObject next = result.optJSONObject("next");
                        long previousId = 0;
                        String previousFrom = "";
                        long nextId = 0;
                        String nextFrom = "";
                        if(previous != null) {
                            previousId = previous.optLong("id");
                            previousFrom = previous.optString("from");
                        }
                        if(next != null) {
                            nextId = next.optLong("id");
                            nextFrom = next.optString("from");
                        }
                        getContentWebView().loadUrl("javascript:setPageTurn(" + previousId + "," + JSONObject.quote(previousFrom) + "," + nextId + "," + JSONObject.quote(nextFrom) + ")");
                        break;
                    case TYPE_RECOMMEND_VISIT:
                        // Items are parsed by the MessageDetail(JSONObject) constructor. With no
                        // items, setRecommendVisit still gets "" so the page can clear or hide
                        // that block.
                        JSONArray visitList = jsonObject.optJSONArray("datalist");
                        String htmlVisit = "";
                        if(visitList != null && visitList.length() > 0) {
                            ArrayList<MessageDetail> details = new ArrayList<MessageDetail>();
                            for (int i = 0; i < visitList.length(); i++) {
                                JSONObject item = visitList.optJSONObject(i);
                                MessageDetail detail = new MessageDetail(item);
                                details.add(detail);
                            }
                            if(details.size() > 0) {
                                htmlVisit = buildRecommendVisitHtml(details);
                            }
                        }
                        getContentWebView().loadUrl("javascript:setRecommendVisit(" + JSONObject.quote(htmlVisit) + ")");
                        break;
                    case TYPE_RECOMMEND_HOT_EXCEPT_VISIT:
                        JSONArray hotList = jsonObject.optJSONArray("datalist");
                        String htmlHot = "";
                        if(hotList != null && hotList.length() > 0) {
                            ArrayList<MessageDetail> details = new ArrayList<MessageDetail>();
                            for (int i = 0; i < hotList.length(); i++) {
                                JSONObject item = hotList.optJSONObject(i);
                                // Hot items are assembled by hand from id, title, thumb, hits and
                                // from. An AwardInfo is attached only when credits or the package
                                // flag is positive, and fillRecommendHotItem depends on that null
                                // check.
                                Message2 m = new Message2();
                                m.id = item.optLong("id");
                                m.title = item.optString("title");
                                m.messageMobileThumbIndex = item.optString("thumb");
                                m.hits = item.optInt("hits");
                                m.from = item.optString("from");
                                MessageDetail detail = new MessageDetail();
                                detail.message = m;
                                int credits = item.optInt("credits");
                                int listPackageFlag = item.optInt("is_flow_package_flag");
                                if(credits > 0 || listPackageFlag > 0) {
                                    AwardInfo info = new AwardInfo();
                                    info.creditType = item.optInt("credit_type");
                                    info.credits = credits;
                                    info.listPackageFlag = listPackageFlag;
                                    detail.award = info;
                                }
                                details.add(detail);
                            }
                            if(details.size() > 0) {
                                htmlHot = buildRecommendHotHtml(details);
                            }
                        }
                        getContentWebView().loadUrl("javascript:setRecommendHot(" + JSONObject.quote(htmlHot) + ")");
                        break;
                    default:
                        break;
                }
            } catch (Exception exception) {
                Log.e(TAG, exception.getMessage());
                showToast(exception.getMessage());
            }
        }

    }

    /**
     * The content WebView stays hidden until a detail is rendered. It gets JavaScript, the bridge
     * under the name "newslistener" and the fullscreen-aware chrome client. Each survey WebView
     * gets its own client that handles the ymt:: close and jump commands.
     */
    private void initViews() {
        setStatusBarLightMode();

        this.headerLayout = findViewById(R.id.header);
        this.backButton = findViewById(R.id.app_header_left);
        this.backButton.setVisibility(View.VISIBLE);
        this.shareButton = findViewById(R.id.app_header_share);
        this.progressView = findViewById(R.id.progress);

        this.contentWebView = findViewById(R.id.wv_content);
        this.contentWebView.setVisibility(View.GONE);
        WebSettings ws = this.contentWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        this.contentWebView.addJavascriptInterface(new JsBridge(getContext()), "newslistener");
        this.chromeClient = new CustomViewChromeClient();
        this.contentWebView.setWebChromeClient(this.chromeClient);
        this.contentWebView.setWebViewClient(new WebViewClient() {

            // Runs after each page load finishes. A video autoplays when the message asks for it
            // or on Wi-Fi (type 1); otherwise the cellular prompt appears unless the user already
            // allowed it. The visit prompt and the three recommendation requests start only after
            // this, because their results call functions defined in the loaded page.
            @Override
            public void onPageFinished(WebView view, String url) {
                if(!TextUtils.isEmpty(getMessageData().mobileVideoPath)) {
                    if(getMessageData().isVideoAutoplay == 1) {
                        getContentWebView().loadUrl("javascript:playVideo()");
                    } else {
                        // 判定网络环境，wifi自动播放
                        if(SystemUtil.getNetworkType(getContext()) == 1) {
                            getContentWebView().loadUrl("javascript:playVideo()");
                        } else {
                            // 非 wifi 网络且未允许流量播放时弹窗提示
                            if(getVideoPlayState() == 0) {
                                showVideoPlayDialog();
                            }
                        }
                    }
                }
                // A delay of 0 shows the mobile package dialog as soon as the page loads; a
                // positive delay waits for setHtml5VideoTime to report that same play time.
                if(getMessageData().isPackageCustomFlag > 0 && getMessageData().flowPackageDelayTime == 0) {
                    if(getDialogShown() == 0) {
                        showMobileDialog();
                    }
                }
                if(getMessageData().relatedMessages != null && getMessageData().relatedMessages.size() > 0) {
                    getContentWebView().loadUrl("javascript:setLinkInfo(1)");
                }

                setMrVisitTask(new MrVisitTask(getMessageData()));
                getMrVisitTask().execute();

                setPreviousNextTask(new RecommendTask(getMessageData().id, TYPE_PREVIOUS_AND_NEXT));
                getPreviousNextTask().execute();
                setRecommendVisitTask(new RecommendTask(getMessageData().id, TYPE_RECOMMEND_VISIT));
                getRecommendVisitTask().execute();
                setRecommendHotTask(new RecommendTask(getMessageData().id, TYPE_RECOMMEND_HOT_EXCEPT_VISIT));
                getRecommendHotTask().execute();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override = true;
                if(!TextUtils.isEmpty(url) && !"about:blank".equals(url)) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return override;
            }

        });

        this.surveyWebView = findViewById(R.id.wv_survey);
        ws = this.surveyWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        this.surveyWebView.setScrollbarFadingEnabled(false);
        this.surveyWebView.setHorizontalScrollBarEnabled(false);
        this.surveyWebView.setWebViewClient(new WebViewClient() {

            // A finished survey load switches the screen to the survey WebView and hides the
            // article, the choice page and the toolbar.
            @Override
            public void onPageFinished(WebView view, String url) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getContentWebView().setVisibility(View.GONE);
                        getSurveyWebView().setVisibility(View.VISIBLE);
                        getSurveyChooseWebView().setVisibility(View.GONE);
                        getToolbarLayout().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!TextUtils.isEmpty(url)) {
                    // Close commands are "ymt::close" or "ymt::close::true". Example:
                    // "ymt::close".split("::") gives ["ymt","close"]. Both forms bring the article
                    // back. Returning true keeps this WebView from following any link, recognised
                    // or not.
                    String[] result = url.split("::");
                    if((result.length == 2) && result[0].equalsIgnoreCase("ymt") && result[1].equalsIgnoreCase("close")) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getSurveyWebView().setVisibility(View.GONE);
                                getContentWebView().setVisibility(View.VISIBLE);
                            }
                        });
                        getToolbarLayout().setVisibility(View.VISIBLE);
                    } else if((result.length == 3) && result[0].equalsIgnoreCase("ymt") && result[1].equalsIgnoreCase("close") && result[2].equalsIgnoreCase("true")) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getSurveyWebView().setVisibility(View.GONE);
                                getContentWebView().setVisibility(View.VISIBLE);
                            }
                        });
                        getToolbarLayout().setVisibility(View.VISIBLE);
                    }
                }
                return true;
            }
        });
        this.surveyWebView.setWebChromeClient(new WebChromeClient() {

            // Page alerts become a non-cancelable native dialog whose OK button confirms the
            // JsResult and so unblocks the waiting script; returning true tells the WebView the
            // alert was handled.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(getContext()).setTitle("javaScript dialog").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setCancelable(false).create().show();
                return true;
            }
        });

        this.surveyChooseWebView = findViewById(R.id.wv_survey_choose);
        ws = this.surveyChooseWebView.getSettings();
        ws.setJavaScriptEnabled(true);
        this.surveyChooseWebView.setScrollbarFadingEnabled(false);
        this.surveyChooseWebView.setHorizontalScrollBarEnabled(false);
        this.surveyChooseWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getContentWebView().setVisibility(View.GONE);
                        getSurveyWebView().setVisibility(View.GONE);
                        getSurveyChooseWebView().setVisibility(View.VISIBLE);
                        getToolbarLayout().setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!TextUtils.isEmpty(url)) {
                    String[] result = url.split("::");
                    if((result.length == 2) && result[0].equalsIgnoreCase("ymt") && result[1].equalsIgnoreCase("close")) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getSurveyWebView().setVisibility(View.GONE);
                                getSurveyChooseWebView().setVisibility(View.GONE);
                                getContentWebView().setVisibility(View.VISIBLE);
                            }
                        });
                        getToolbarLayout().setVisibility(View.VISIBLE);
                    } else if((result.length == 3) && result[0].equalsIgnoreCase("ymt") && result[1].equalsIgnoreCase("close") && result[2].equalsIgnoreCase("true")) {
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                getSurveyWebView().setVisibility(View.GONE);
                                getSurveyChooseWebView().setVisibility(View.GONE);
                                getContentWebView().setVisibility(View.VISIBLE);
                            }
                        });
                        getToolbarLayout().setVisibility(View.VISIBLE);
                    } else if(result.length == 3 && result[0].equalsIgnoreCase("ymt") && result[1].equalsIgnoreCase("jump")) {
                        // 跳转到资料展示页
                        Intent intent = new Intent(getContext(), MrSurveyChooseWebViewActivity.class);
                        intent.putExtra("url", result[2]);
                        intent.putExtra("title", "资料展示");
                        getContext().startActivity(intent);
                    }
                }
                return true;
            }
        });
        this.surveyChooseWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(getContext()).setTitle("javaScript dialog").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setCancelable(false).create().show();
                return true;
            }
        });

        // init mr detail view
        this.mrInfoLayout = (LinearLayout) LayoutInflater.from(this.activityContext).inflate(R.layout.mr_message_detail_mr_info, this.contentWebView, false);
        this.avatarView = this.mrInfoLayout.findViewById(R.id.iv_user_avatar);
        this.nameView = this.mrInfoLayout.findViewById(R.id.tv_user_nick);
        this.companyView = this.mrInfoLayout.findViewById(R.id.tv_company);

        this.toolbarLayout = findViewById(R.id.toolbar);
        this.surveySection = findViewById(R.id.layout_survey);
        this.surveyChooseSection = findViewById(R.id.layout_survey_choose);
        this.creditsView = findViewById(R.id.tv_answer_credits);
        // The MR row is prefilled from the intent message's expert, if one came with it;
        // MessageDetailTask fills it only while the name is still empty.
        if(getMessageData().expert != null) {
            String avatar = getMessageData().expert.emrAvatar;
            if(!TextUtils.isEmpty(avatar)) {
                ImageLoader.getInstance().displayImage(avatar, this.getAvatarView());
            }
            this.getNameView().setText(getMessageData().expert.managerName);
            String companyName = getMessageData().expert.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", "");
            this.getCompanyView().setText(companyName);
        }
    }

    private void bindListeners() {
        // Does the same online-time report and result propagation as onBackPressed, but finishes
        // directly without first checking for fullscreen video.
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long onlineTime = (System.currentTimeMillis() - getPageStartTime());
                // 在线时长
                if(getStatStartTime() > 0 && onlineTime > 0) {
                    // 参数单位是秒
                    setOnlineTimeTask(new OnlineTimeTask(getStatStartTime(), onlineTime / 1000, getVideoPlayTime()));
                    getOnlineTimeTask().execute();
                }
                if(getNeedRefreshResult() == 1) {
                    setResult(RESULT_REFRESH);
                }
                finish();
            }

        });
        if(this.shareButton != null) {
            this.shareButton.setOnClickListener(this.headerShareListener);
        }
        // Loads the survey page for this message, with the user token in the path after
        // DorvebexMrSyncApi.URL_MR_SURVEY and msgid and device_type as query parameters.
        this.surveySection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long id = getMessageData().id;
                String surveyUrl = DorvebexMrSyncApi.URL_MR_SURVEY + getUserToken() + "?skipauth=1&msgid=" + id + "&device_type=android";
                getSurveyWebView().loadUrl(surveyUrl);
            }

        });
        this.surveyChooseSection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                long id = getMessageData().id;
                String surveyUrl = "http://api.portal.example/apisurvey/survey-choose/" + getUserToken() + "?skipauth=1&msgid=" + id + "&device_type=android";
                getSurveyChooseWebView().loadUrl(surveyUrl);
            }

        });
    }


    /**
     * Calls WebView.onPause or onResume by reflection on the content WebView. Any failure,
     * including a missing method, is swallowed so the lifecycle callbacks continue.
     */
    private void pauseOrResumeWebView(boolean isPause) {
        try {
            Class.forName("android.webkit.WebView").getMethod(isPause ? "onPause" : "onResume").invoke(this.contentWebView);
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Leaving fullscreen first puts the content WebView back into its parent before it is hidden
     * and destroyed.
     */
    private void releaseWebView() {
        if(this.chromeClient != null) {
            this.chromeClient.onHideCustomView();
        }
        if(this.contentWebView != null) {
            this.contentWebView.setVisibility(View.GONE);
            this.contentWebView.destroy();
        }
    }

    private class JsBridge {

        JsBridge(Context context) {
            activityContext = context;
        }

        /**
         * Cancels any like request still running, so a quick repeat leaves one live request.
         */
        @JavascriptInterface
        public void goSupport() {
            // 点赞
            if(getSupportTask() != null) {
                getSupportTask().cancel(true);
            }
            setSupportTask(new SupportTask(getMessageData().id));
            getSupportTask().execute();
        }

        @JavascriptInterface
        public void doCommitVisitChoose(int choice) {
            if(getCommitVisitChooseTask() != null) {
                getCommitVisitChooseTask().cancel(true);
            }
            setCommitVisitChooseTask(new CommitVisitChooseTask(getMessageData().id, choice));
            getCommitVisitChooseTask().execute();
        }

        @JavascriptInterface
        public void doDebateVote(int choice) {
            // 辩论
            if(getDebateVoteTask() != null) {
                getDebateVoteTask().cancel(true);
            }
            setDebateVoteTask(new DebateVoteTask(getMessageData().id, choice));
            getDebateVoteTask().execute();
        }

        //以下设置内容字体大小
        @JavascriptInterface
        public int getTextSize() {
            // The saved text-size label, "中号字" (medium) by default, is converted to a number by
            // TextSizeHelper so the page can size its text.
            String textSizeTxt = SharedManager.userSetting.getString("user_content_text_size", "中号字");
            return TextSizeHelper.getIntTextSize(textSizeTxt);
        }

        /**
         * "playing" marks playback and reports a video start. "play" on Wi-Fi does the same and
         * also calls playVideo(); off Wi-Fi it shows the prompt when cellular playback is not
         * allowed, and otherwise does nothing here. Any other status marks playback stopped and
         * may change the fullscreen state.
         */
        @JavascriptInterface
        public void setHtml5VideoState(String status) {
            if("playing".equals(status)) {
                setHtml5PlayState(1);
                setVideoStartTask(new VideoStartTask(getStatStartTime()));
                getVideoStartTask().execute();
            }
            else if("play".equals(status)){
                // 判定网络环境，wifi自动播放
                if(SystemUtil.getNetworkType(getContext()) != 1) {
                    // 非 wifi 网络且未允许流量播放时弹窗提示
                    if(getVideoPlayState() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showVideoPlayDialog();
                            }
                        });
                    }
                } else {
                    setHtml5PlayState(1);
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getContentWebView().loadUrl("javascript:playVideo()");
                        }
                    });
                    setVideoStartTask(new VideoStartTask(getStatStartTime()));
                    getVideoStartTask().execute();
                }
            }
            else {
                setHtml5PlayState(0);
                // These change events are treated as toggles. Example: from 0, the first event
                // gives 1 (landscape, no header or toolbar) and the next gives 0 (portrait, both
                // shown again).
                if("webkitfullscreenchange".equals(status) || "fullscreenchange".equals(status)) {
                    if(getFullScreenState() == 0) {
                        setFullScreenState(1);
                    } else {
                        setFullScreenState(0);
                    }
                }
                else if("webkitbeginfullscreen".equals(status)) {
                    setFullScreenState(1);
                }
                else if("webkitendfullscreen".equals(status)) {
                    setFullScreenState(0);
                }

                // The window flags are read now, on the bridge thread, and the posted runnable
                // uses that copy to decide whether to set FLAG_FULLSCREEN.
                final int flag = getWindow().getAttributes().flags;
                if(getFullScreenState() == 1) {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getToolbarLayout().setVisibility(View.GONE);
                            getHeaderLayout().setVisibility(View.GONE);
                            if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            }
                            if((flag & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            }
                        }
                    });
                } else {
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            getHeaderLayout().setVisibility(View.VISIBLE);
                            getToolbarLayout().setVisibility(View.VISIBLE);
                            if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    });
                }
            }
            // The wake lock follows html5PlayState: acquired while playing and released for every
            // other status.
            if(getHtml5PlayState() == 1) {
                if(getWakeLock() != null) {
                    getWakeLock().acquire();
                }
            } else {
                if(getWakeLock() != null) {
                    getWakeLock().release();
                }
            }
        }

        /**
         * The page reports play time here. The mobile dialog opens only when a reported value
         * exactly equals flowPackageDelayTime, so with a delay of 30 a report of 30 triggers it
         * and a jump from 29 to 31 does not.
         */
        @JavascriptInterface
        public void setHtml5VideoTime(long playtime) {
            setVideoPlayTime(playtime);
            if(getMessageData().isPackageCustomFlag > 0 && getMessageData().flowPackageDelayTime == getVideoPlayTime()) {
                if(getDialogShown() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMobileDialog();
                        }
                    });
                }
            }
        }

        /**
         * Starting the player touches dialogs and activities, so it is moved to the UI thread from
         * the bridge thread.
         */
        private void openVideoPlayerOnUiThread() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    openVideoPlayer(getMessageData().mobileVideoPath);
                }
            });
        }

        /**
         * Repeats the autoplay rules of onPageFinished for the native player: autoplay or Wi-Fi
         * opens it, and off Wi-Fi it opens only after cellular playback was allowed, otherwise the
         * prompt appears.
         */
        @JavascriptInterface
        public void openVideo(String url) {
            if(!TextUtils.isEmpty(getMessageData().mobileVideoPath)) {
                if(getMessageData().isVideoAutoplay == 1) {
                    openVideoPlayerOnUiThread();
                } else {
                    // 判定网络环境，wifi自动播放
                    if(SystemUtil.getNetworkType(getContext()) == 1) {
                        openVideoPlayerOnUiThread();
                    } else {
                        // 非 wifi 网络且未允许流量播放时弹窗提示
                        if(getVideoPlayState() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showVideoPlayDialog();
                                }
                            });
                        } else {
                            openVideoPlayerOnUiThread();
                        }
                    }
                }
            }
        }

        /**
         * Opens the tapped image in ViewImageActivity with its URL and the "no_downlad" flag set
         * to 1.
         */
        @JavascriptInterface
        public void openImage(String url) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("no_downlad", 1);
            Intent intent = new Intent(getContext(), ViewImageActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }

        /**
         * Opens the chosen message in a fresh MessageDetailActivity and finishes this one, so
         * moving between linked messages does not stack screens.
         */
        @JavascriptInterface
        public void openMessageInApp(long messageId, String from) {
            Message2 message = new Message2();
            message.id = messageId;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", message);
            if(!TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            Intent intent = new Intent(getContext(), MessageDetailActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
            finish();
        }

        /**
         * The URL goes into the bundle through putSerializable under "url" for MrWebViewActivity.
         */
        @JavascriptInterface
        public void openInMrWeb(String url) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("url", url);
            Intent intent = new Intent(getContext(), MrWebViewActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }

    }

    /**
     * In package mode (isFlowPackageFlag 1) with packageFlag neither 1 nor 2, a positive delay
     * plays with a time limit, for example delay 30 passes time_video_delay_close=30 and expects a
     * result. A delay of 0 shows a reward dialog instead of playing, unless one has already
     * appeared, in which case the video plays with no limit.
     */
    private void openVideoPlayer(String url) {
        boolean hasLimit = false;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        if(getMessageData().isFlowPackageFlag == 1) {
            if(getMessageData().packageFlag != 1 && getMessageData().packageFlag != 2) {
                if(getMessageData().flowPackageDelayTime > 0) {
                    hasLimit = true;
                    bundle.putInt("time_video_delay_close", getMessageData().flowPackageDelayTime);
                } else {
                    if(getMessageData().isPackageCustomFlag > 0) {
                        if(getDialogShown() == 0) {
                            showMobileDialog();
                            return;
                        }
                    } else {
                        if(getDialogShown() == 0) {
                            showLotteryDialog();
                            return;
                        }
                    }
                }
            }
        }
        Intent intent = new Intent(getContext(), ViewVideoActivity.class);
        intent.putExtras(bundle);
        // Only the limited case waits for a result; onActivityResult then handles
        // RESULT_SHOW_DIALOG or RESULT_REFRESH from the player.
        if(!hasLimit) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, REQUEST_VIDEO_PLAY);
        }
    }

    /**
     * Shows fullscreen HTML5 video by taking the content WebView out of its parent and putting the
     * supplied view in its place, then reverses the swap on hide. A media completion or error also
     * ends fullscreen.
     */
    private class CustomViewChromeClient extends WebChromeClient implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
        private View customView = null;
        private CustomViewCallback customViewCallback = null;

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            onHideCustomView();
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one is active is refused at once by reporting the new
            // view as hidden.
            if(this.customViewCallback != null) {
                callback.onCustomViewHidden();
                return;
            }
            ViewGroup parent = (ViewGroup) getContentWebView().getParent();
            parent.removeView(getContentWebView());
            parent.addView(view);
            this.customView = view;
            this.customViewCallback = callback;
            setCustomViewShowing(true);
        }

        @Override
        public void onHideCustomView() {
            // Tells the WebView its custom view is gone, then puts the content WebView back into
            // the parent the custom view was in. The flag is cleared even when nothing was
            // showing, so it is safe to call from releaseWebView.
            if(this.customView != null) {
                if(this.customViewCallback != null) {
                    this.customViewCallback.onCustomViewHidden();
                    this.customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) this.customView.getParent();
                parent.removeView(this.customView);
                parent.addView(getContentWebView());
                this.customView = null;
            }
            setCustomViewShowing(false);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            new AlertDialog.Builder(getContext()).setTitle("javaScript dialog").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setCancelable(false).create().show();
            return true;
        }

    }

    /**
     * 抽奖弹窗
     */
    private void showLotteryDialog() {
        if(lotteryDialog == null) {
            final long msgId = getMessageData().id;
            View.OnClickListener cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLotteryDialog().dismiss();
                }
            };
            View.OnClickListener confirmListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLotteryDialog().dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putLong("msgid", msgId);
                    Intent intent = new Intent(getContext(), LotteryDrawActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_LOTTERY);
                }
            };
            lotteryDialog = DialogFactory.createLotteryDialog(this.activityContext, confirmListener, cancelListener);
        }
        lotteryDialog.show();
        setDialogShown(1);
    }

    /**
     * 流量包弹窗
     */
    private void showMobileDialog() {
        TextView ruleView = null;
        TextView confirmView = null;
        LinearLayout prizeLayout = null;
        if(mobileDialog == null) {
            mobileDialog = new Dialog(this.activityContext, R.style.dialog_translucent);
            Window window = mobileDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.setAttributes(params);
            // The width wraps its content, and the height stays at the window's current value.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
            mobileDialog.setCanceledOnTouchOutside(true);
            View ruleLayout = LayoutInflater.from(this.activityContext).inflate(R.layout.mr_dialog_mobile_package, null);
            ImageView closeButton = ruleLayout.findViewById(R.id.iv_close);
            prizeLayout = ruleLayout.findViewById(R.id.layout_prize);
            ruleView = ruleLayout.findViewById(R.id.tv_message);
            confirmView = ruleLayout.findViewById(R.id.tv_message_confirm);
            this.resultView = ruleLayout.findViewById(R.id.tv_result);
            this.confirmView = ruleLayout.findViewById(R.id.tv_confirm);
            this.mobileInput = ruleLayout.findViewById(R.id.et_mobile);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMobileDialog().dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMobileDialog().dismiss();
                }
            });
            this.confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mobile = getMobileInput().getText().toString();
                    if(TextUtils.isEmpty(mobile)) {
                        return;
                    }
                    if(getmMblePackagePrizeTask() != null) {
                        getmMblePackagePrizeTask().cancel(true);
                    }
                    setmMbilePackagePrizeTask(new MobilePackagePrizeTask(getMessageData().id, mobile));
                    getmMblePackagePrizeTask().execute();
                }
            });
            mobileDialog.setContentView(ruleLayout);
        }

        if(getMessageData().isPackageCustomFlag == 1) {
            ruleView.setText(getMessageData().isPackageCustomMsg);
            confirmView.setVisibility(View.VISIBLE);
        } else if(getMessageData().isPackageCustomFlag == 2) {
            ruleView.setText(getMessageData().isPackageCustomMsg);
            confirmView.setVisibility(View.GONE);
            prizeLayout.setVisibility(View.VISIBLE);
        }
        mobileDialog.show();
        setDialogShown(1);
    }

    /**
     * 视频播放提示弹窗
     */
    private void showVideoPlayDialog() {
        videoPlayDialog = new Dialog(this.activityContext, R.style.dialog_translucent);
        Window window = videoPlayDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        videoPlayDialog.setCanceledOnTouchOutside(true);
        View videoPlayLayout = LayoutInflater.from(this.activityContext).inflate(R.layout.mr_dialog_video_play, null);
        TextView cancelView = videoPlayLayout.findViewById(R.id.tv_cancel);
        TextView okButton = videoPlayLayout.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVideoPlayDialog().dismiss();
                setVideoPlayState(0);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getContentWebView().loadUrl("javascript:pauseVideo()");
                    }
                });
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVideoPlayDialog().dismiss();
                setVideoPlayState(1);
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        getContentWebView().loadUrl("javascript:playVideo()");
                        // HTML5视频开始播放统计
                        setVideoStartTask(new VideoStartTask(getStatStartTime()));
                        getVideoStartTask().execute();
                    }
                });
            }
        });
        videoPlayDialog.setContentView(videoPlayLayout);
        videoPlayDialog.show();
    }

    /**
     * The share text is the content HTML reduced to plain text. The video thumbnail is used as the
     * image, and the title serves as both title and comment.
     */
    private void shareMessage(Message2 message) {
        String url = MESSAGE_SHARE_URL_PREFIX + message.id;

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(Html.fromHtml(message.title).toString());
        oks.setTitleUrl(url);
        // 分享文本，去掉占位符和换行
        oks.setText(Html.fromHtml(message.messageContent).toString().replace("\uFFFC", "").replace("\n", ""));
        oks.setImageUrl(message.mobileVideoThumb);
        oks.setUrl(url);
        oks.setComment(Html.fromHtml(message.title).toString());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(getString(R.string.site_url));
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Two passes turn share links and then mobile message links into in-app calls. Example:
     * href="<share prefix>4567?x=1" becomes href="javascript:openMessageInApp(4567,'')". The lazy
     * (.*?) stops at the first closing quote, and any query string is cut at "?" when it comes
     * after the id.
     */
    private String rewriteMessageLinks(String htmlString) {
        Pattern sharePattern = Pattern.compile("href=\\\"http://share.portal.example/show/(.*?)\\\"");
        Matcher shareMatcher = sharePattern.matcher(htmlString);
        boolean foundShareLink = shareMatcher.find();
        StringBuffer shareBuffer = new StringBuffer();
        while (foundShareLink) {
            String idString = shareMatcher.group(1);
            int idIndex = idString.indexOf("?");
            if(idIndex > 0) {
                idString = idString.substring(0, idIndex);
            }
            String nativeLink = "href=\"javascript:openMessageInApp(" + idString + ",'')\"";
            shareMatcher.appendReplacement(shareBuffer, nativeLink);
            foundShareLink = shareMatcher.find();
        }
        shareMatcher.appendTail(shareBuffer);

        String eventResult = shareBuffer.toString();

        Pattern messagePattern = Pattern.compile("href=\\\"http://mobile.portal.example/mr/message/(.*?)\\\"");
        Matcher messageMatcher = messagePattern.matcher(eventResult);
        boolean foundMessageLink = messageMatcher.find();
        StringBuffer messageBuffer = new StringBuffer();
        while (foundMessageLink) {
            String idString = messageMatcher.group(1);
            int idIndex = idString.indexOf("?");
            if(idIndex > 0) {
                idString = idString.substring(0, idIndex);
            }
            String nativeLink = "href=\"javascript:openMessageInApp(" + idString + ",'')\"";
            messageMatcher.appendReplacement(messageBuffer, nativeLink);
            foundMessageLink = messageMatcher.find();
        }
        messageMatcher.appendTail(messageBuffer);

        eventResult = messageBuffer.toString();

        return eventResult;
    }

    /**
     * Returns "" for an empty list or when the template cannot be read; otherwise it joins one
     * filled template copy per item in list order.
     */
    private String buildRecommendHotHtml(ArrayList<MessageDetail> details) {
        if(details != null && details.size() > 0) {
            if(TextUtils.isEmpty(this.recommendHotTemplate)) {
                this.recommendHotTemplate = this.readAssetText("mr/message_content_recommend_hot_list_item.html");
            }

            if(!TextUtils.isEmpty(this.recommendHotTemplate)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < details.size(); i++) {
                    MessageDetail detail = details.get(i);
                    String item = this.fillRecommendHotItem(this.recommendHotTemplate, detail, i);
                    sb.append(item);
                }
                return sb.toString();
            }
        }
        return "";
    }


    /**
     * Substitutes id, title, thumb and hits, then from, or "" when from is empty. The award slot
     * gets a credit span (type 1 or other) when credits are positive and a package span when
     * listPackageFlag is 1; with no award it becomes empty.
     */
    private String fillRecommendHotItem(String template, MessageDetail detail, int index) {
        String itemString = template.replace(RECOMMEND_HOT_ITEM_ID_PLACEHOLDER, String.valueOf(detail.message.id))
                .replace(RECOMMEND_HOT_ITEM_TITLE_PLACEHOLDER, detail.message.title)
                .replace(RECOMMEND_HOT_ITEM_THUMB_PLACEHOLDER, detail.message.messageMobileThumbIndex)
                .replace(RECOMMEND_HOT_ITEM_HITS_PLACEHOLDER, String.valueOf(detail.message.hits));
        if(!TextUtils.isEmpty(detail.message.from)) {
            itemString = itemString.replace(RECOMMEND_HOT_ITEM_FROM_PLACEHOLDER, detail.message.from);
        } else {
            itemString = itemString.replace(RECOMMEND_HOT_ITEM_FROM_PLACEHOLDER, "");
        }
        StringBuilder award = new StringBuilder();
        if(detail.award != null) {
            if(detail.award.credits > 0) {
                if(detail.award.creditType == 1) {
                    award.append("<span class=\"prize prize_icon01\">+" + detail.award.credits + "</span>");
                } else {
                    award.append("<span class=\"prize prize_icon02\">+" + detail.award.credits + "</span>");
                }
            }
            if(detail.award.listPackageFlag == 1) {
                award.append("<span class=\"prize prize_icon03\">&nbsp;</span>");
            }
        }
        itemString = itemString.replace(RECOMMEND_HOT_ITEM_AWARD_PLACEHOLDER, award.toString());
        return itemString;
    }

    /**
     * Works like buildRecommendHotHtml but uses the visit template cache and
     * fillRecommendVisitItem.
     */
    private String buildRecommendVisitHtml(ArrayList<MessageDetail> details) {
        if(details != null && details.size() > 0) {
            if(TextUtils.isEmpty(this.visitHtmlTemplate)) {
                this.visitHtmlTemplate = this.readAssetText("mr/message_content_recommend_visit_list_item.html");
            }

            if(!TextUtils.isEmpty(this.visitHtmlTemplate)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < details.size(); i++) {
                    MessageDetail detail = details.get(i);
                    String item = this.fillRecommendVisitItem(this.visitHtmlTemplate, detail, i);
                    sb.append(item);
                }
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Like the hot item fill, without hits and with three expert fields; the expert comes from the
     * MessageDetail(JSONObject) parse in RecommendTask.
     */
    private String fillRecommendVisitItem(String template, MessageDetail data, int index) {
        String itemString = template.replace(RECOMMEND_VISIT_ITEM_ID_PLACEHOLDER, String.valueOf(data.message.id))
                .replace(RECOMMEND_VISIT_ITEM_TITLE_PLACEHOLDER, data.message.title)
                .replace(RECOMMEND_VISIT_ITEM_THUMB_PLACEHOLDER, data.message.messageMobileThumbIndex);
        if(!TextUtils.isEmpty(data.message.from)) {
            itemString = itemString.replace(RECOMMEND_VISIT_ITEM_FROM_PLACEHOLDER, data.message.from);
        } else {
            itemString = itemString.replace(RECOMMEND_VISIT_ITEM_FROM_PLACEHOLDER, "");
        }
        itemString = itemString
                .replace(RECOMMEND_VISIT_ITEM_EMR_AVATAR_PLACEHOLDER, data.expert.emrAvatar)
                .replace(RECOMMEND_VISIT_ITEM_EMR_MANAGER_NAME_PLACEHOLDER, data.expert.managerName)
                .replace(RECOMMEND_VISIT_ITEM_EMR_NAME_CN_PLACEHOLDER, data.expert.nameCn);

        StringBuilder award = new StringBuilder();
        if(data.award != null) {
            if(data.award.credits > 0) {
                if(data.award.creditType == 1) {
                    award.append("<span class=\"prize prize_icon01\">+" + data.award.credits + "</span>");
                } else {
                    award.append("<span class=\"prize prize_icon02\">+" + data.award.credits + "</span>");
                }
            }
            if(data.award.listPackageFlag == 1) {
                award.append("<span class=\"prize prize_icon03\">&nbsp;</span>");
            }
        }
        itemString = itemString.replace(RECOMMEND_VISIT_ITEM_AWARD_PLACEHOLDER, award.toString());
        return itemString;
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. Any failure is
     * logged and returns null, which the callers treat as empty, so the read is tried again on the
     * next build.
     */
    private String readAssetText(String fileName) {
        String result;
        try (InputStream in = this.getAssets().open(fileName)) {
            int length = in.available();
            byte[] bytes = new byte[length];
            in.read(bytes);
            result = new String(bytes, "utf8");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            result = null;
        }
        return result;
    }

}
