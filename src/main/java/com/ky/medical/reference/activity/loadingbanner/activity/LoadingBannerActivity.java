/*
 * Serves as the launch screen and registers MagicWindow mLink routes before anything is shown. A
 * config flag that is false or not yet stored shows a four-page promotional banner. Otherwise
 * launch routing runs: a launch carrying a data URI opens MainTabsActivity and hands the URI to
 * the mLink router, while a plain launch asks mLink's checkYYB and opens InitActivity when that
 * check fails. Links keyed "q", or with the path "/drug/q", open FaqActivity, and any other link
 * opens MainTabsActivity. onNewIntent stores the newest intent so later reads of getIntent see it.
 */
package com.ky.medical.reference.activity.loadingbanner.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.InitActivity;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.activity.loadingbanner.util.PageFrameLayout;
import com.ky.medical.reference.faq.FaqActivity;

import java.util.Map;

public class LoadingBannerActivity extends BaseActivity {

    public PageFrameLayout pageFrameLayout;

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Routes are registered and the full-screen flag is set before super.onCreate and before
        // setupLaunchFlow sets any layout.
        MLinkAPIFactory.createAPI(LoadingBannerActivity.this).registerWithAnnotation(this);
        registerMLinkCallbacks(LoadingBannerActivity.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setupLaunchFlow();
    }

    /**
     * Used as the default route. For example, a URI with path "/drug/q" opens FaqActivity, while
     * "/drug/x" or a null path opens MainTabsActivity.
     */
    public static void routeMLink(Map params, Uri uri, Context context) {
        if("/drug/q".equals(uri.getPath())){
            MLinkIntentBuilder.buildIntent(params, context, FaqActivity.class);
        }else {
            MLinkIntentBuilder.buildIntent(params, context, MainTabsActivity.class);
        }
    }

    private void handleIntentData() {
        if(getIntent().getData() != null) {//分享URL等链接进来
            startActivity(new Intent(context, MainTabsActivity.class));
            MLinkAPIFactory.createAPI(this).router(this, getIntent().getData());
            finish();
        }else{//直接启动
            // onSuccess only finishes, and onFailed opens InitActivity before finishing.
            MLinkAPIFactory.createAPI(this).checkYYB(new YYBCallback() {
                @Override public void onFailed(Context context) {//启动初始化引导页
                    // The callback's context parameter hides the activity field, so the field is
                    // reached through LoadingBannerActivity.this.
                    Intent intent = new Intent(LoadingBannerActivity.this.context, InitActivity.class);
                    startActivity(intent);
                    finish();
                }
                @Override public void onSuccess() {
                    finish();
                }
            });
        }
    }

    public final void setupLaunchFlow() {
        // A missing value reads as false, which shows the banner. The banner path never calls
        // handleIntentData, so a data URI is not routed on that launch.
        boolean isOpen = DrugrefApplication.configPrefs.getBoolean("is_frist_open_version_30", false);
        if(!isOpen) {//版本升级，展示启动宣传页
            setContentView(R.layout.loading_banner_acivity);
            pageFrameLayout = (PageFrameLayout) findViewById(R.id.contentFrameLayout);
            // Four page layouts, with banner_on and banner_off drawables for the selected and
            // unselected page indicator.
            pageFrameLayout.setUpViews(new int[]{
                    R.layout.loading_banner_page_tab1,
                    R.layout.loading_banner_page_tab2,
                    R.layout.loading_banner_page_tab3,
                    R.layout.loading_banner_page_tab4
            }, R.drawable.banner_on, R.drawable.banner_off);
        }else {//正常启动
            handleIntentData();
        }
    }

    public final void registerMLinkCallbacks(Context context) {
        MLinkAPIFactory.createAPI(context).register("q", new MLinkCallback() {

            @Override public void execute(Map paramsMap, Uri uri, Context context) {
                MLinkIntentBuilder.buildIntent(paramsMap, context, FaqActivity.class);
            }
        });
        // Links whose key has no route of its own fall back to routeMLink.
        MLinkAPIFactory.createAPI(context).registerDefault((paramsMap, uri, context1) -> routeMLink(paramsMap, uri, context1));
    }
}
