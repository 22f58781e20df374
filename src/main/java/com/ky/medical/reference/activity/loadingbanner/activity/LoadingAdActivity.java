/*
 * Shows a full-screen launch advert whose image and link arrive as intent extras, then moves on to
 * MainTabsActivity after a three-second countdown. onCreate reads the extras and closes at once
 * when there is no image URL. Otherwise it builds the views, reports a "show" statistic and starts
 * the timer last. The timer's onFinish, the skip button and onDestroy all share countDownTimer,
 * and each manual exit cancels it first. Tapping the advert reports a "click" and opens the link
 * in the browser, a WeChat mini program or the in-app web loader, chosen by openType, then closes
 * without opening MainTabsActivity.
 */
package com.ky.medical.reference.activity.loadingbanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.http2.DebugLog;

import com.bumptech.glide.Glide;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.task.AppLoadingADStatTask;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import analytics.AnalyticsTracker;

public class LoadingAdActivity extends BaseActivity {

    public TextView btnGo;
    public String loadingAdImgUrl;
    public String loadingAdLinkUrl;
    public String openType;
    public String miniProgram;
    public int coverId;
    public String coverTitle;

    /**
     * Runs for 3000 ms with a tick every 500 ms, so the label is rewritten about twice per second.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 500) {
        @Override
        public void onFinish() {
            goToMainTabs();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Dividing rounds down, so adding 1 makes the label count 3, 2, 1 and never 0. For
            // example, 2999 ms gives 2 + 1 = 3, 1200 ms gives 2 and 400 ms gives 1.
            int second = (int) (millisUntilFinished / 1000 + 1);
            // btnGo is assigned in initViews, which is why onCreate starts the timer only after
            // the views exist.
            btnGo.setText(String.format(Locale.CHINA, "%s %d", getString(R.string.text_close), second));
        }
    };

    private void bindSkipListener() {
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from launching MainTabsActivity a second time.
                countDownTimer.cancel();
                goToMainTabs();
            }
        });
    }

    /**
     * Finishing removes the advert from the back stack, so Back from the main tabs does not return
     * here.
     */
    public final void goToMainTabs() {
        startActivity(new Intent(this, MainTabsActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending onFinish from opening MainTabsActivity after this activity is gone. When
        // the image URL is missing the timer was never started and the cancel does nothing.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // With no extras, every field stays null or 0, so the empty-image check below closes the
        // activity.
        if (null != bundle) {
            coverId = bundle.getInt("cover_id");
            coverTitle = bundle.getString("cover_title");
            loadingAdImgUrl = bundle.getString("url_loading_ad_img");
            loadingAdLinkUrl = bundle.getString("url_loading_ad_link");
            openType = bundle.getString("open_type");
            miniProgram = bundle.getString("miniprogram");
        }

        // A null or empty image URL closes this screen before any layout is set, and nothing else
        // is opened from here.
        if(TextUtils.isEmpty(loadingAdImgUrl)){
            finish();
            return;
        }

        // 设置全屏样式
        setFullScreen();
        setContentView(R.layout.loading_ad);
        context = this;

        initViews();
        bindSkipListener();

        new AppLoadingADStatTask(coverId, "drugs", "show").execute();

        countDownTimer.start();
    }

    private void initViews() {
        btnGo = (TextView) findViewById(R.id.btn_go);

        ImageView adView = (ImageView) findViewById(R.id.iv_ad);

        TextView adJump = (TextView) findViewById(R.id.ad_start);
        adJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_kaiping_click", "首页-开屏-点击");
                countDownTimer.cancel();
                new AppLoadingADStatTask(coverId, "drugs", "click").execute();
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "home_tanchuang_click", "G-药物详情-底部广告点击");
                // TextUtils.equals is null-safe, so a missing or unknown openType falls through to
                // the in-app web view branch.
                if (TextUtils.equals("browser", openType)) {//外部浏览器打开
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(loadingAdLinkUrl));
                    startActivity(intent);
                } else if (TextUtils.equals("miniprogram", openType)) {//跳转微信小程序
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.path = loadingAdLinkUrl;   //小程序路径
                    req.userName = miniProgram; // 小程序原始id
                    req.miniprogramType = 0;//小程序类型
                    IWXAPI api = WXAPIFactory.createWXAPI(LoadingAdActivity.this, "YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                } else {//webview打开相关网页
                    Intent intent = new Intent(getContext(), QuickWebLoader.class);
                    String url = IntentUtil.getAppUrl(context, loadingAdLinkUrl);
                    url = IntentUtil.addUrlParam(context, url);
                    QuickBean bean = new QuickBean(url);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                // Every branch finishes here, so the advert never returns.
                finish();
            }
        });
        Glide.with(this).load(loadingAdImgUrl).into(adView);
        DebugLog.logInfo("abc", loadingAdImgUrl);
    }
}
