/*
 * Shows one clinical path detail whose id arrives as the "id" intent extra. initViews wires the
 * views and starts a background load, whose result fills the title, date, maker and overview and
 * stores the preview path. Tapping preview needs a logged-in user and a stored path, then opens
 * the path in ViewWebActivity with scene params appended. The login state is refreshed on every
 * onResume.
 */
package com.ky.medical.reference.clinical;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.auth.UrlParams;

import app.http2.SystemUtil;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BranchPSDetailActivity extends BaseActivity {
    public String detailId;
    /**
     * Null or empty until a load succeeds, and the preview tap does nothing while it is empty.
     */
    public String path;

    public TextView titleView;
    public TextView pushTimeView;
    public TextView framerView;
    public TextView contentView;
    public TextView previewView;

    /**
     * Starts true and is refreshed in onResume, which runs after onCreate, so it holds the real
     * login state before any tap.
     */
    public boolean loggedIn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_ps_detail);
        setStatusBarLightMode();
        setHeaderTitle("临床路径");
        setHeaderLeftButton();

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        loggedIn = UserUtils.hasLogin();
    }

    /**
     * Returns false after calling login2 when the user is logged out; the caller then stops, so
     * the tap must be repeated after login.
     */
    private boolean ensureLoggedIn() {
        if (!loggedIn) {
            login2("", 12);
        }

        return loggedIn;
    }

    private void initViews() {
        Intent intent = getIntent();
        detailId = intent.getStringExtra("id");

        titleView = (TextView) findViewById(R.id.tv_title);
        pushTimeView = (TextView) findViewById(R.id.tv_push_time);
        framerView = (TextView) findViewById(R.id.tv_framer);
        contentView = (TextView) findViewById(R.id.tv_content);
        previewView = (TextView) findViewById(R.id.tv_preview);
        previewView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ensureLoggedIn()) return;

                Intent intent = new Intent(BranchPSDetailActivity.this, ViewWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "预览");
                // This check comes after the login check, so a logged-out user is sent to login
                // even when there is no path to preview.
                if (TextUtils.isEmpty(path)) return;
                bundle.putString("url", UrlParams.appendSceneParams(path));

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        DetailLoadTask detailLoadTask = new DetailLoadTask();
        // Each onCreate runs one load, since an AsyncTask instance can only be executed once.
        detailLoadTask.execute();
    }

    public class DetailLoadTask extends AsyncTask<Object, Integer, String> {

        // true 表示网络可用
        public boolean networkError = false;
        public Exception error;

        @Override
        public void onPreExecute() {
            // Measured before the request starts. The request still runs when this is false, but
            // onPostExecute then discards its result and shows the network toast.
            networkError = SystemUtil.getNetworkType(context) != 0;
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                return AppCommonApi.getBranchPSDetail(detailId);
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is kept for onPostExecute and null is returned, so the failure
                // message is shown from the main thread.
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The network check comes before the request error, so a false network state always
            // shows the network message.
            if (!networkError) {
                showToast("请检查您的网络");
                return;
            } else if (error != null) {
                // A request failure shows a message. An empty body ends quietly without any message.
                showToast("加载失败");
                return;
            }

            if (TextUtils.isEmpty(result)) {
                return;
            }

            // Expects data.detail nested in the response; a missing data or detail object ends
            // quietly with no message.
            try {
                JSONObject resp = new JSONObject(result);
                JSONObject data = resp.optJSONObject("data");
                if (data == null) {
                    return;
                }
                JSONObject detail = data.optJSONObject("detail");
                if (detail == null) {
                    return;
                }

                String overview = detail.optString("overview");
                // optString gives "" when path is absent, which keeps the preview tap inert.
                path = detail.optString("path");
                String year = detail.optString("year");
                String maker = detail.optString("maker");
                String title = detail.optString("title");

                titleView.setText(title);
                pushTimeView.setText("发布日期：" + year);
                framerView.setText("制定者：" + maker);
                contentView.setText(overview);

            } catch (JSONException e) {
                // A body that is not valid JSON is logged and reported with a message.
                e.printStackTrace();
                showToast("加载失败");
            }
        }
    }
}
