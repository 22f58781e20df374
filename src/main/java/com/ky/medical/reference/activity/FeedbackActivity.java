/*
 * Collects a feedback text and a phone contact and submits them in the background through
 * AppCommonApi.doFeedback, closing the screen when the reply has no error message. The commit
 * button's handler first checks for a network and for non-empty fields, then starts a new
 * FeedbackTask. The task reads both fields on the UI thread in onPreExecute, keeps the button
 * disabled until it finishes or is cancelled, and reports the outcome as a toast. A "from" extra
 * of "push" together with a non-empty "feedback" extra first shows a dialog that can open the
 * app's store page through openMarket. The "push" source also makes the back button reopen
 * MainTabsActivity before closing.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;

import org.json.JSONObject;

import app.http2.DialogHelper;
import app.http2.StringUtils;
import app.http2.SystemUtil;

/**
 * 意见反馈还有评分
 *
 */
public class FeedbackActivity extends BaseActivity {
    public EditText contentEditText;
    public EditText contactEditText;
    public Button commitButton;

    /**
     * Holds the latest submission; cleared and cancelled on a new valid commit and in onDestroy.
     */
    public FeedbackTask feedbackTask;
    /**
     * Value of the "from" extra; "push" enables the rating dialog and the return to
     * MainTabsActivity on back.
     */
    public String fromSource; //标记来源
    /**
     * Its own button listeners dismiss it through this field, so it is assigned before either
     * button can be pressed.
     */
    public Dialog pushDialog;

    public View headerBackView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        setStatusBarLightMode();
        context = this;

        contentEditText = (EditText) findViewById(R.id.feedback_et_content);
        contactEditText = (EditText) findViewById(R.id.feedback_et_contact_info);
        commitButton = (Button) findViewById(R.id.btn_commit);

        setHeaderTitle("意见反馈");
        headerBackView = findViewById(R.id.app_header_left);
        if (headerBackView != null) {
            headerBackView.setVisibility(View.VISIBLE);
            headerBackView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //从推送进入时先回到主界面
                    if ("push".equals(fromSource)) {
                        Intent intent = new Intent(context, MainTabsActivity.class);
                        // With CLEAR_TOP, an existing MainTabsActivity in the task is reused and
                        // the activities above it are removed, rather than a second copy being
                        // stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    finish();
                }
            });
        }

        //获取传入的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSource = bundle.getString("from");

            // Both conditions must hold; a push entry without a non-empty "feedback" extra shows
            // only the form.
            if ("push".equals(fromSource) && StringUtils.isNotEmpty(bundle.getString("feedback"))) {
                pushDialog = DialogHelper.createConfirmDialog(getContext(), "期待您的反馈", "新版本觉得如何，快来吐槽一下吧", "去吐槽", "残忍拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pushDialog.dismiss();
                        openMarket(getApplication().getPackageName());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pushDialog.dismiss();
                    }
                });
                // Back presses and outside touches do not dismiss it, so the user must choose one
                // of the two buttons.
                pushDialog.setCancelable(false);
                pushDialog.show();
            }
        }

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A network type of 0 is taken as no connection, and the commit stops before any
                // field check.
                int networkType = SystemUtil.getNetworkType(FeedbackActivity.this);
                if (networkType == 0) {
                    showToast("没有网络！请连接网络后再发送信息！");
                    return;
                }

                if (feedbackTask != null) {
                    feedbackTask.cancel(true);
                    feedbackTask = null;
                }

                String content = contentEditText.getText().toString();
                String contact = contactEditText.getText().toString();

                // Content is checked before contact, so with both empty only the content message
                // appears.
                if (TextUtils.isEmpty(content)) {
                    showToast("意见内容不能为空!");
                } else if (TextUtils.isEmpty(contact)) {
                    showToast("手机号不能为空!");
                } else {
                    if (feedbackTask != null) {
                        feedbackTask.cancel(true);
                        feedbackTask = null;
                    }

                    feedbackTask = new FeedbackTask();
                    feedbackTask.execute();
                }
            }
        });
    }

    /**
     * 异步任务，进行反馈
     *
     */
    public class FeedbackTask extends AsyncTask<Object, Integer, JSONObject> {
        public String contentText;
        public String contactText;

        public FeedbackTask() {
            super();
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // Uses the values captured in onPreExecute, because this runs off the UI thread and
            // must not read the EditTexts.
            return AppCommonApi.doFeedback(contentText, contactText, FeedbackActivity.this);
        }

        @Override
        public void onPostExecute(JSONObject json) {
            // Re-enabled before the reply is inspected, so the user can submit again whatever the
            // outcome.
            commitButton.setEnabled(true);
            try {
                // Only a present, non-empty "err_msg" counts as failure; for example,
                // {"err_msg":""} or a reply without the key toasts 提交成功 and closes the screen.
                if (!json.isNull("err_msg")
                        && !TextUtils.isEmpty(json.getString("err_msg"))) {
                    showToast(json.getString("err_msg"));
                } else {
                    showToast("提交成功");
                    finish();
                }
            } catch (Exception e) {
                // A parsing or other exception is reported only through its message text.
                showToast(e.getMessage());
            }
        }

        @Override
        public void onCancelled() {
            // After cancel(true), onPostExecute is not called, so the button has to be re-enabled
            // here.
            commitButton.setEnabled(true);
            super.onCancelled();
        }

        @Override
        public void onPreExecute() {
            // Disabling the button here prevents repeated taps from sending duplicates while the
            // request is running.
            commitButton.setEnabled(false);
            contentText = contentEditText.getText().toString();
            contactText = contactEditText.getText().toString();
            super.onPreExecute();
        }
    }

    @Override
    public void onDestroy() {
        if (feedbackTask != null) {
            feedbackTask.cancel(true);
            feedbackTask = null;
        }
        super.onDestroy();
    }

    /**
     * Tries the market: scheme first; if no app can handle it, startActivity throws and the web
     * URL is tried instead, and a second failure is only logged.
     */
    public final void openMarket(String appPackage) {
        String marketMarket = "market://details?id=" + appPackage;
        String marketWeb = "http://market.android.com/details?id=" + appPackage;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketMarket)));
        } catch (Exception e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketWeb)));
            } catch (Exception e2) {
                Log.e(tag, e2.toString());
            }
        }
    }
}
