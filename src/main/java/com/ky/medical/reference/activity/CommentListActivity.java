/*
 * Shows a paged list of comments for one content item, lets a user with a token post a comment
 * through a bottom dialog, and lets them report a comment with a category and free text. The
 * content id, url and title come from the launching intent's extras, and the user token and id
 * come from UserUtils. Three AsyncTask subclasses do the network work: loads fill the shared
 * comments list and page counter 20 at a time, a successful post starts a fresh first load, and a
 * successful report finishes the activity with RESULT_OK. Each task field holds the latest
 * instance, which is cancelled before a replacement starts and again in onDestroy. login2 is
 * always called with request code 12, and onActivityResult uses that code to reread the token and
 * user id.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.adapter.ReportAdapter;
import app.http2.DeviceIdUtil;
import app.http2.SystemUtil;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Comment;
import com.ky.medical.reference.bean.ReportBean;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.PullToRefreshListView;
import com.seltavel.PagingListView;
import com.seltavel.PullToRefreshPagingListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentListActivity extends BaseActivity {
    /**
     * Number of pages already loaded; CommentLoadTask asks for offset page * 20, and only a
     * non-empty result advances it. A first load, a pull refresh and a successful post set it back
     * to 0.
     */
    private int page = 0;

    private View progressView;
    private PullToRefreshPagingListView pagingListView;
    private TextView commentTextView; //底部评论TextView

    private Dialog commentDialog;
    private CommentLoadTask loadTask;
    private CommentAddTask addTask;

    private InputMethodManager inputMethodManager;
    /**
     * The list handed to the adapter through setComments; null until a load succeeds, and set to
     * null again by a first load or a successful post.
     */
    private ArrayList<Comment> comments;

    private TextView titleView;
    private TextView replyView;
    private EditText commentEdit;
    private CommentAdapter adapter;
    private String userToken;

    private Context activityContext;
    /**
     * True only when the last non-empty load returned at least 20 comments; the load-more listener
     * checks it before making any request.
     */
    private boolean hasMore = false;

    /**
     * Used only by CommentAddTask to post a delayed action on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Both ids are captured by each CommentLoadTask at creation; contentId stays 0 when the intent
     * has no extras, and userId is 0 when no user id is stored.
     */
    private long contentId;
    private long userId;

    /**
     * Given to CommentAdapter; a message with what 0 shows the same login toast and login2 call as
     * the comment button, with request code 12 so onActivityResult picks up the new token.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showToast("登录才能发表评论");
                login2("", 12);
            }
        }
    };

    /**
     * Must run after initViews and initCommentDialog, since it dereferences commentTextView and
     * pagingListView at once and shows commentDialog on click.
     */
    private void bindListeners() {


        // "评论" 点击事件
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a token the dialog is never shown; login2 is called instead.
                if (TextUtils.isEmpty(userToken)) {
                    showToast("登录才能发表评论");
                    login2("", 12);
                } else {

                    // The dialog, its title view and the edit box are also handed to
                    // CommentAdapter, so the title and the text are reset here before each show.
                    titleView.setText(com.ky.medical.reference.R.string.comment);
                    if (commentEdit != null) {
                        commentEdit.setText("");
                    }

                    // 显示弹出输入框
                    commentDialog.show();
                }
            }
        });
        pagingListView.setPagingableListener(new PagingListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // A pending load is cancelled first, so only the latest load task can update the
                // list.
                if (hasMore) {
                    if (loadTask != null) {
                        loadTask.cancel(true);
                    }

                    loadTask = new CommentLoadTask("load_more", userId, contentId);
                    loadTask.execute();
                } else {

                    // With nothing more to fetch, the footer is ended at once and no request is
                    // made.
                    pagingListView.onLoadComplete(false, null);
                }
            }
        });
        pagingListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull refresh always reloads from page 0, cancelling any load in flight,
                // whatever hasMore says.
                if (loadTask != null) {
                    loadTask.cancel(true);
                }

                loadTask = new CommentLoadTask("load_pull_refresh", userId, contentId);
                loadTask.execute();
            }
        });
    }

    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("评论");
        setHeaderLeftButton();
        progressView = findViewById(com.ky.medical.reference.R.id.progress);
        pagingListView = (PullToRefreshPagingListView) findViewById(com.ky.medical.reference.R.id.paging_list_view);
        // Paging stays off until a load sets hasMore from a full page.
        pagingListView.setHasMoreItems(false);
        commentTextView = (TextView) findViewById(com.ky.medical.reference.R.id.tv_comment);
    }

    /**
     * Any earlier add still in flight is cancelled; the comment goes in as params[0], which is the
     * only parameter CommentAddTask reads.
     */
    private void startAddComment(Comment comm) {

        if (addTask != null) {
            addTask.cancel(true);
        }
        addTask = new CommentAddTask();
        addTask.execute(comm, null);

    }

    /**
     * 解析评论列表
     */

    private ArrayList<Comment> parseCommentList(String str) throws Exception {

        // Returns null for an empty string and for a missing or empty data_list, and throws with
        // the server's err_msg when that field is non-empty. Example: {"err_msg":"x"} throws
        // Exception("x"), while {"data_list":[]} returns null, which the load task treats as no
        // more comments.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        JSONObject json = new JSONObject(str);
        String errMsg = json.optString("err_msg");
        if (!TextUtils.isEmpty(errMsg)) {
            throw new Exception(errMsg);
        }
        JSONArray array = json.optJSONArray("data_list");
        if (array == null || array.length() == 0) {
            return null;
        }

        ArrayList<Comment> comments = new ArrayList<Comment>();
        for (int i = 0; i < array.length(); i++) {
            // Each element goes through the Comment JSON constructor; getJSONObject throws when an
            // element is not an object, failing the whole parse.
            comments.add(new Comment(array.getJSONObject(i)));
        }
        return comments;
    }

    /**
     * Called once from onCreate; the same dialog, title view and edit box are reused for every
     * comment.
     */
    private void initCommentDialog() {

        commentDialog = new Dialog(activityContext, com.ky.medical.reference.R.style.dialog_translucent);
        RelativeLayout root = (RelativeLayout) findViewById(com.ky.medical.reference.R.id.root);
        // root is passed only so the inflated layout gets its layout params; attachToRoot is
        // false, so the view is not added to the activity.
        View releaseView = LayoutInflater.from(activityContext).inflate(com.ky.medical.reference.R.layout.new_detail_pop_comment, root, false);
        TextView cancelTv = (TextView) releaseView.findViewById(com.ky.medical.reference.R.id.tv_cancel);
        titleView = (TextView) releaseView.findViewById(com.ky.medical.reference.R.id.tv_title);
        replyView = (TextView) releaseView.findViewById(com.ky.medical.reference.R.id.tv_reply);
        commentEdit = (EditText) releaseView.findViewById(com.ky.medical.reference.R.id.et_comment);


        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before the dialog is dismissed.
                hideKeyboard(inputMethodManager);

                commentDialog.dismiss();
            }
        });

        replyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(userToken)) {
                    showToast("登录才能发表评论");
                    login2("", 12);
                } else {
                    // Text is trimmed, so whitespace alone does nothing and the dialog stays open.
                    String content = commentEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }

                    hideKeyboard(inputMethodManager);

                    // CommentAddTask sends only content from this object, together with the
                    // activity's own contentId and userToken; content_sub_id 0 is set but not
                    // sent.
                    Comment newComment = new Comment();
                    newComment.content_id = contentId;
                    newComment.content_sub_id = 0;
                    newComment.content = content;
                    startAddComment(newComment);
                }
            }
        });


        titleView.setText("评论");
        commentDialog.setContentView(releaseView);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // inputMethodManager is assigned in onCreate after this method runs, which works
                // only because this listener first fires when the dialog is shown.
                inputMethodManager.showSoftInput(commentEdit, 0);
            }
        });

        // Anchors the dialog to the bottom of the screen at full width.
        Window window = commentDialog.getWindow();
        if (window != null) {
            LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }

    }

    private Dialog reportDialog; // 举报弹框

    /**
     * Builds five ReportBean items with keys 1 to 5 in display order, shown in a two-column grid.
     * Example: tapping position 2 selects the third label and sets reportType to 3.
     */
    private void initReportList(View headView) {
        List<ReportBean> listData = new ArrayList<>();
        List<String> mListData = new ArrayList<>();
        mListData.add("广告软文");
        mListData.add("内容质量差");
        mListData.add("低俗色情");
        mListData.add("未经允许转载");
        mListData.add("其他");

        for (int i = 0; i < mListData.size(); i++) {

            int key = i + 1;

            ReportBean bean = new ReportBean();

            bean.setKey(key);
            bean.setValue(mListData.get(i));
            bean.setSelected(false);

            listData.add(bean);
        }


        RecyclerView recyclerView = (RecyclerView) headView.findViewById(com.ky.medical.reference.R.id.recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        ReportAdapter verticalAdapter = new ReportAdapter(activityContext, listData);
        verticalAdapter.setListener(new ReportAdapter.OnReportClickListener() {
            @Override
            public void onReportClick(int position) {
                // Single choice: every item except the tapped one is deselected, then the whole
                // list is passed back to the adapter.
                for (int i = 0; i < listData.size(); i++) {
                    boolean isAtPos = (position == i) ? true : false;
                    listData.get(i).setSelected(isAtPos);
                }
                verticalAdapter.setReports(listData);
                reportType = listData.get(position).getKey();

                // Picking a category can enable submit if feedback text is already present.
                refreshSubmitButton();

            }
        });
        recyclerView.setAdapter(verticalAdapter);
    }

    /**
     * These views are created on the first showReportDialog call; refreshSubmitButton and
     * CommentReportTask read them, so they must not run before it.
     */
    private View headView;
    private EditText feedbackEdit;
    private Button submitButton;
    private CommentReportTask reportTask;
    /**
     * The comment of the latest showReportDialog call; the submit listener reports it.
     */
    private Comment reportComment;
    private int reportType = 0; //举报类型  1广告软文 2内容质量差 3低俗色情 4未经允许转载 5其他

    /**
     * Sent with every report; they stay empty when the intent has no extras.
     */
    private String url = "";
    private String title = "";

    private void showReportDialog(Comment comment) {

        // The dialog, its views and the submit listener are created on the first call only. Later
        // calls show the same dialog, and the listener reports the comment of the latest call.
        reportComment = comment;
        if (reportDialog == null) {

            reportDialog = new Dialog(activityContext, com.ky.medical.reference.R.style.dialog_translucent);

            Window window = reportDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setPadding(0, 0, 0, 0);

            // The window's attributes, with WRAP_CONTENT size and centre gravity, are reused as
            // the head view's layout params.
            headView = LayoutInflater.from(activityContext).inflate(com.ky.medical.reference.R.layout.report_comment_layout, null);
            LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            headView.setLayoutParams(layoutParams);
            reportDialog.setContentView(headView);

            feedbackEdit = (EditText) headView.findViewById(com.ky.medical.reference.R.id.feedback_et_content);
            submitButton = (Button) headView.findViewById(com.ky.medical.reference.R.id.btnSubmit);

            //初始化数据
            initReportList(headView);

            addFeedbackTextWatcher();

            //提交按钮监听
            submitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Any report still in flight is cancelled; the new task takes reportComment as
                    // it stands at click time.
                    if (reportTask != null) {
                        reportTask.cancel(true);
                    }
                    reportTask = new CommentReportTask(reportComment);
                    reportTask.execute();
                }
            });
        }

        reportDialog.show();
    }

    /**
     * Only afterTextChanged acts, so every edit re-checks the submit button.
     */
    private void addFeedbackTextWatcher() {
        feedbackEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                refreshSubmitButton();
            }
        });
    }

    private void refreshSubmitButton() {
        // Submit is enabled only with non-empty feedback (spaces count, no trim) and a chosen
        // category. Example: typing "a" while reportType is 0 keeps it disabled in grey; tapping a
        // category then enables it in white.
        if (feedbackEdit.getText().toString().length() > 0 && reportType > 0) {
            submitButton.setTextColor(getResources().getColor(com.ky.medical.reference.R.color.white));
            submitButton.setEnabled(true);
        } else {
            submitButton.setTextColor(getResources().getColor(com.ky.medical.reference.R.color.color999));
            submitButton.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 12 rereads the token and user id and updates the
        // adapter without reloading.
        if (RESULT_OK == resultCode) {
            if (requestCode == 12) {
                userToken = UserUtils.getUserToken();
                userId = Long.parseLong(UserUtils.getUserId());
                adapter.setCurrentUserId(userId);
            } else {
                // For any other request code, a result carrying extras triggers a fresh first
                // load; a missing intent or bundle does nothing.
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }

                if (loadTask != null) {
                    loadTask.cancel(true);
                }

                loadTask = new CommentLoadTask("load_first", userId, contentId);
                loadTask.execute();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.ky.medical.reference.R.layout.horizon_comment_list);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (null != bundle) {

            contentId = bundle.getLong("content_id");
            url = bundle.getString("url");
            title = bundle.getString("title");
        }

        activityContext = this;
        userToken = UserUtils.getUserToken();

        // An empty stored id means no user: userId stays 0 and the adapter's current user is not
        // set.
        if (TextUtils.isEmpty(UserUtils.getUserId())) {
            userId = 0;
        } else {
            userId = Long.parseLong(UserUtils.getUserId());
        }


        initViews();
        initCommentDialog();
        bindListeners();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // comments is still null here; each load later passes the list in through setComments. The
        // reply callback opens the report dialog for that comment, or calls login2 when there is
        // no token.
        adapter = new CommentAdapter(activityContext, inputMethodManager, commentDialog, commentEdit, titleView, comments, messageHandler,new CommentAdapter.OnReplyListener() {
            @Override
            public void onReply(Comment comment) {
                if (TextUtils.isEmpty(userToken)) {
                    login2("", 12);
                } else {
                    showReportDialog(comment);
                }
            }
        });
        adapter.setImageLoader(ImageLoader.getInstance());
        if (userId > 0) {
            adapter.setCurrentUserId(userId);
        }

        pagingListView.setAdapter(adapter);
        // The first load shows the full-screen progress view and starts at page 0.
        loadTask = new CommentLoadTask("load_first", userId, contentId);
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (addTask != null) {
            addTask.cancel(true);
            addTask = null;
        }
        if (reportTask != null) {
            reportTask.cancel(true);
            reportTask = null;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
    }

    /**
     * action is one of load_first, load_pull_refresh or load_more; the ids are fixed at creation,
     * while page is read from the activity when the request runs.
     */
    private class CommentLoadTask extends AsyncTask<Object, Integer, String> {

        Exception error;
        boolean networkAvailable = false;
        String action;
        long userId;
        long contentId;

        public CommentLoadTask(String action, long userId, long contentId) {
            this.action = action;
            this.contentId = contentId;
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {

            int networkType = SystemUtil.getNetworkType(activityContext);
            // A network type of 0 is treated as offline. doInBackground then makes no request, and
            // onPostExecute only ends the indicators and shows a toast.
            if (networkType == 0) {
                networkAvailable = false;
                return;
            } else {
                networkAvailable = true;
            }

            if ("load_first".equals(action)) {
                progressView.setVisibility(View.VISIBLE);
                // A first load drops the current list and starts again at page 0, and onPostExecute
                // then creates a new one.
                comments = null;
                page = 0;
            } else if ("load_pull_refresh".equals(action)) {
                progressView.setVisibility(View.GONE);
                page = 0;
            }
        }

        @Override
        protected String doInBackground(Object... params) {

            String jsonResult = null;

            try {
                if (networkAvailable) {
                    // Example: after two full pages page is 2, so load_more asks for offset 40 and
                    // count 20.
                    jsonResult = DorvebexNewsSyncApi.getCommentList(userId, contentId, CommentListActivity.this.page * 20, 20);
                }
            } catch (Exception e) {
                error = e;
            }

            // A request that returns an empty body without throwing is turned into a server-busy
            // error.
            if (networkAvailable && error == null) {
                if (TextUtils.isEmpty(jsonResult)) {
                    error = new Exception("服务器繁忙，请稍后再试");
                }
            }

            return jsonResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // The indicators end before any early return, so every outcome stops the spinner and
            // the footer; onLoadComplete runs here with the previous hasMore and again below with
            // the new value.
            progressView.setVisibility(View.GONE);

            pagingListView.onRefreshComplete();
            pagingListView.onLoadComplete(hasMore, null);

            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }

            ArrayList<Comment> comments = null;
            try {
                comments = parseCommentList(result);
            } catch (Exception e) {
                showToast(e.getMessage());
                return;
            }

            // First and pull-refresh loads replace the list, while load_more appends to it (or
            // starts a new one where a failed first load left none).
            if (CommentListActivity.this.comments == null || "load_first".equals(action) || "load_pull_refresh".equals(action)) {
                if (CommentListActivity.this.comments != null) {
                    CommentListActivity.this.comments.clear();
                } else {
                    CommentListActivity.this.comments = new ArrayList<>();
                }
            }
            // Example: 20 comments set hasMore true and advance page by one; 7 comments set it
            // false. An empty or null result sets hasMore false and leaves page unchanged.
            if (comments != null && comments.size() > 0) {
                if (comments.size() < 20) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                CommentListActivity.this.comments.addAll(comments);
                CommentListActivity.this.page += 1;
                pagingListView.setHasMoreItems(hasMore);
                pagingListView.onLoadComplete(hasMore, comments);


            } else {
                hasMore = false;
                pagingListView.setHasMoreItems(false);
            }
            // The adapter gets the same list object each time, followed by a full redraw.
            adapter.setComments(CommentListActivity.this.comments);
            adapter.notifyDataSetChanged();
        }
    }

    // 添加评论
    private class CommentAddTask extends AsyncTask<Object, Integer, String> {

        /**
         * error holds a thrown exception or an empty-response error; networkAvailable is decided
         * on the main thread in onPreExecute.
         */
        Exception error;
        boolean networkAvailable = false;

        @Override
        protected void onPreExecute() {

            int networkType = SystemUtil.getNetworkType(activityContext);
            if (networkType == 0) {
                networkAvailable = false;
                return;
            } else {
                networkAvailable = true;
            }
            // replyView is disabled while the post is in flight and re-enabled at the start of
            // onPostExecute; when offline it is never disabled.
            replyView.setEnabled(false);
        }

        @Override
        protected String doInBackground(Object... params) {
            Comment comment = (Comment) params[0];
            String jsonResult = null;

            try {
                if (networkAvailable) {
                    // The token is read when the request runs, so a login finished meanwhile is
                    // used.
                    jsonResult = DorvebexNewsSyncApi.addComment(userToken, contentId, comment.content);
                }
            } catch (Exception e) {
                error = e;
            }

            if (networkAvailable && error == null) {
                if (TextUtils.isEmpty(jsonResult)) {
                    error = new Exception("服务器繁忙，请稍后再试");
                }
            }

            return jsonResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // Re-enabled before any early return, so the user can retry after a failure.
            replyView.setEnabled(true);
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(result);
                // Only a success value reading "false" counts as failure, since optString turns a
                // boolean false into that string; a missing field counts as success. The toast
                // uses msg, or a default when msg is absent.
                if ("false".equals(jsonObject.optString("success"))) {
                    String msg = jsonObject.optString("msg", "评论提交失败");
                    showToast(msg);
                    return;
                }
                handler.postDelayed(new Runnable() {
                    public void run() {
                        replyView.setEnabled(true);
                    }
                }, 15000);
                showToast("提交成功");
                commentEdit.setText(null);
                commentEdit.clearFocus();
                hideKeyboard(inputMethodManager);
                commentDialog.dismiss();
                // After a successful post the list and page are reset and a first load runs, so
                // the list is rebuilt from page 0.
                page = 0;
                comments = null;
                loadTask = new CommentLoadTask("load_first", userId, contentId);
                loadTask.execute();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    // 举报评论
    private class CommentReportTask extends AsyncTask<Object, Integer, JSONObject> {

        /**
         * Fixed at creation, so a later showReportDialog call does not change what this task
         * reports.
         */
        public Comment comment;

        public CommentReportTask(Comment comment) {
            this.comment = comment;
        }

        @Override
        protected void onPreExecute() {
            submitButton.setEnabled(false);
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Object... params) {

            // The device id is used as reporter only when UserUtils returns null.
            String reporterId = UserUtils.getUserId();
            if (reporterId == null) {
                reporterId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            return DorvebexNewsSyncApi.reportComment(
                    reporterId,
                    contentId,
                    reportType,
                    comment.commentid,
                    comment.content,
                    url,
                    feedbackEdit.getText().toString(),
                    title
            );
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            // Re-enabled on every result, so a failed report can be retried.
            submitButton.setEnabled(true);

            try {
                // A non-empty err_msg is shown and the dialog stays open; anything else counts as
                // success, which sets RESULT_OK and finishes the activity.
                if (!jsonObject.isNull("err_msg") && !TextUtils.isEmpty(jsonObject.getString("err_msg"))) {
                    showToast(jsonObject.getString("err_msg"));
                } else {
                    //提交成功
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }

        @Override
        protected void onCancelled() {
            submitButton.setEnabled(true);

            super.onCancelled();
        }
    }
}
