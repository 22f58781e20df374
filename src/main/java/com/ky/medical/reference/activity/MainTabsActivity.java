/*
 * Hosts the app's five bottom tabs, each backed by a fragment that is looked up by tag, added on
 * first selection and afterwards hidden or shown within one transaction per tap. On creation it
 * checks the login state. A logged-out user goes through a quick-login check. For a logged-in
 * user, UserInfoTask fetches the profile, stores the certification state and then pushes the local
 * favorites to the server through FavoriteSyncTask. It also starts a badge update, a CDN update
 * task and a delayed app-update check, and on resume it may log app access and request one popup
 * ad. Zero-height views pinned to the top and bottom are sized to the system bars and tinted
 * together with them.
 */
package com.ky.medical.reference.activity;

import static com.uber.autodispose.AutoDispose.autoDisposable;
import static app.common.RxHelper.ioToMainObservable;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.ISharedPreferenceNames;
import com.ky.medical.reference.common.constant.ITabsName;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.fragment.CategoryFragment;
import com.ky.medical.reference.home.fragment.HomePageFragment;
import com.ky.medical.reference.home.fragment.InteractionFragment;
import com.ky.medical.reference.home.fragment.MyFragment;
import com.ky.medical.reference.knowledge.fragment.KnowledgeFragment;
import com.ky.medical.reference.promotion.Ad;
import com.ky.medical.reference.promotion.AdDialogActivity;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.user.CertifyStatus;
import app.user.UserInfo;
import app.network.ApiManager2;
import app.network.BaseObserver;
import app.drug.DrugPermissionUtil;
import database.CacheDatabase;
import analytics.AnalyticsTracker;
import app.http2.AppUtils;
import app.http2.BadgeManager;
import app.http2.DeviceIdUtil;
import app.http2.SystemUtil;
import app.storage.FavoriteRecord;
import cyvovik.UserDao;
import app.update.CdnUpdateTask;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTabsActivity extends BaseActivity implements View.OnClickListener, ITabsName {

    /**
     * Fragment tags shared by initTabs and onClick, so fragments restored after recreation are
     * found again instead of added twice.
     */
    public static final String TAG_SEARCH = "SEARCH";
    public static final String TAG_CATE = "CATE";
    public static final String TAG_INTERACTION = "INTERACTION";
    public static final String TAG_KNOWLEDGE = "KNOWLEDGE";
    public static final String TAG_MY = "MY";
    /**
     * Passed to QuickLoginUnionCheckTask and matched again in onActivityResult to start the
     * profile fetch after a successful login.
     */
    public static final int REQUEST_LOGIN = 12; // 用于标识登录的requestCode
    public static final int EXIT_INTERVAL = 2000;

    public FragmentManager fragmentManager;
    public RadioButton searchTab, categoryTab, interactionTab, knowledgeTab, myTab;
    public HomePageFragment homePageFragment;
    public CategoryFragment categoryFragment;
    public InteractionFragment interactionFragment;
    public KnowledgeFragment knowledgeFragment;
    public MyFragment myFragment;

    /**
     * Set to this activity in onCreate and returned by getContext; it is null before onCreate
     * runs.
     */
    public Context activityContext;
    public String loginCheckDeviceId;// 请求参数备用

    /**
     * Kept so onDestroy can cancel the running profile request.
     */
    public UserInfoTask userInfoTask;
    /**
     * Filled in onPreExecute on the main thread, before doInBackground reads it.
     */
    public String userToken;
    /**
     * Set in onCreate; syncFavorites and FavoriteSyncTask.onPostExecute both read and change
     * favorites through it.
     */
    public UserDao favoriteManager;
    public View myHintView;
    public View header;
    public View topInsetView;
    public View bottomInsetView;

    @Override
    public Context getContext() {
        return activityContext;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key-down is handed to handleBackPress and consumed, so the default back handling
        // never sees it; key-up and every other key still go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                handleBackPress();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initLoginCheck, which reads the channel through this context when the
        // user is not logged in.
        activityContext = this;
        setContentView(R.layout.main_tabs);
        initLoginCheck();
        new BadgeManager().updateBadge();
        initTabs();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        favoriteManager = CacheDatabase.getUserDao(activityContext);
        // The needExpandFlag extra removes the USER_LOGIN_FIRST entry from the configuration
        // preferences.
        if (getIntent() != null) {
            boolean goToUpdate = getIntent().getBooleanExtra("needExpandFlag", false);
            if (goToUpdate) {
                SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
                editor.remove(ISharedPreferenceNames.USER_LOGIN_FIRST);
                editor.apply();
            }
        }
        new CdnUpdateTask(this, 2, null).execute();
        //检查版本更新
        checkAppUpdate();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that onResume, which runs after this call, reads the
        // "type" extra from the newest intent.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 发送使用应用统计，APP启动时只发送一次
        if (UserUtils.hasLogin() && !accessLogged) {
            AppCommonApi mediHomeCommonApi = new AppCommonApi();
            mediHomeCommonApi.userAccessApp();
            accessLogged = true;
        }
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            // The "20" type from the intent switches to the search tab on every resume while that
            // intent is current.
            if (!TextUtils.isEmpty(type) && type.equals("20")) {
                searchTab.performClick();
            }
        }

        if (UserUtils.hasLogin()) {
            loadPromotionAd();
        }

    }

    public final void initLoginCheck() {
        // The device id has to be stored before checkLoginAndLoad, which passes it to the
        // quick-login check.
        loginCheckDeviceId = DeviceIdUtil.INSTANCE.getDeviceId();
        checkLoginAndLoad();
    }

    /**
     * Set before the request is sent, so later onResume calls skip loadPromotionAd for the life of
     * this activity, whether the request succeeds or fails.
     */
    public boolean adRequested;
    public boolean accessLogged;

    // 查询ad服务器
    public final void loadPromotionAd() {
        if (adRequested) return;
        adRequested = true;
        HashMap<String, String> map = new HashMap<>(9);
        map.put("place", "drug_app_index_popup");
        // When no branch id is stored, the request sends "0".
        int branch = SharedManager.userConfig.getInt("user_profession_branchid", 0);
        map.put("branch", String.valueOf(branch));
        map.put("start", "0");
        map.put("number", "1");
        String id = UserUtils.getUserId();
        map.put("userid", id);
        map.put("add_log_flg", "Y");//是否记录日志
        map.put("app_name", Const.DRUG_APP_NAME);//app 标识
        map.put("device_type", "android");
        map.put("is_need_mini", "Y");
        ApiManager2.getDrugStringService()
                .getPromotionAd(map)
                .compose(ioToMainObservable())
                .map(Ad.first())//只取第一条
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(MainTabsActivity.this)))
                .subscribe(new BaseObserver<Ad>() {
                    @Override
                    public void onSuccess(Ad ad) {
                        if (ad != null) {
                            //加载ad成功
                            startActivity(AdDialogActivity.newIntent(MainTabsActivity.this, ad, true));
                        }
                    }

                    @Override
                    public void onFinish() {
                        adRequested = true;
                    }
                });
    }


    // [UI] 初始化底部按钮
    private void initTabs() {
        // All five tab buttons share this activity as their click listener, so onClick decides
        // which fragment to show by view id.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        searchTab = findViewById(R.id.tab_rb_s);
        categoryTab = findViewById(R.id.tab_rb_c);
        interactionTab = findViewById(R.id.tab_rb_i);
        knowledgeTab = findViewById(R.id.tab_rb_k);
        myTab = findViewById(R.id.tab_rb_m);

        searchTab.setOnClickListener(this);
        categoryTab.setOnClickListener(this);
        interactionTab.setOnClickListener(this);
        knowledgeTab.setOnClickListener(this);
        myTab.setOnClickListener(this);
        myHintView = findViewById(R.id.my_hint);
        header = findViewById(R.id.header);

        // Runs before any tab is shown, so the inset views exist when onClick calls
        // setStatusBarStyle.
        setupInsetViews();

        // The knowledge tab is added up front. The performClick below hides it again in a later
        // transaction, and the two transactions run in commit order.
        // After recreation the FragmentManager already holds restored fragments, so they are
        // looked up by tag and the knowledge tab is only added when it is not there yet.
        homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag(TAG_SEARCH);
        categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag(TAG_CATE);
        interactionFragment = (InteractionFragment) fragmentManager.findFragmentByTag(TAG_INTERACTION);
        myFragment = (MyFragment) fragmentManager.findFragmentByTag(TAG_MY);
        knowledgeFragment = (KnowledgeFragment) fragmentManager.findFragmentByTag(TAG_KNOWLEDGE);
        if (knowledgeFragment == null) {
            knowledgeFragment = new KnowledgeFragment();
            transaction.add(android.R.id.tabcontent, knowledgeFragment, TAG_KNOWLEDGE);
        }
        transaction.commit();

        showMyHintOnce(myHintView);
        // Selecting the search tab through a click reuses onClick, which hides every fragment,
        // including the knowledge tab added above, and shows or adds the home page.
        searchTab.performClick();
    }

    /**
     * Fetches the logged-in user's profile off the main thread. Any exception is stored in error,
     * and onPostExecute then does nothing.
     */
    public class UserInfoTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public String doInBackground(Object... params) {
            String jsonStr = null;
            try {
                jsonStr = DorvebexUserApi.getUserInfo(userToken, null);
            } catch (Exception e) {
                error = e;
            }
            return jsonStr;
        }

        @Override
        public void onPreExecute() {
            userToken = SharedManager.userConfig.getString("user_token", null);
        }

        @Override
        public void onPostExecute(String result) {
            // A parse failure is caught below and only printed, so in that case neither the
            // certification state nor the favorites are touched.
            if (error == null) {
                try {
                    JSONObject jso = new JSONObject(result);
                    // Code "20002" clears the local login and drug permissions and opens
                    // the login. No profile fields are saved in that case.
                    if (jso.optString("result_code").equals("20002")) {
                        showToast(jso.optString("err_msg"));
                        UserUtils.delLoginUser(DrugrefApplication.Instance);
                        DrugPermissionUtil.reset();
                        login2("", -1);
                    } else {

                        UserInfo user = new UserInfo(jso.optJSONObject("data"));
                        // Only an isCertifying value of exactly "N" clears the
                        // pending-certification flag; any other value saves it.
                        if (user.isCertifying.equals("N")) {
                            UserUtils.clearCertifying();
                        } else {
                            UserUtils.saveCertifying();
                        }

                        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
                        // When certifyFlag is empty, "is_certify" keeps whatever value it already
                        // had.
                        if (!TextUtils.isEmpty(user.certifyFlag))
                            editor.putString("is_certify", CertifyStatus.CERTIFIED.getName());

                        editor.apply();

                        // Favorites are synced only after a successful, non-20002 profile
                        // response, so the user id read in FavoriteSyncTask belongs to a valid
                        // login.
                        syncFavorites();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 同步收藏数据
     */
    public final void syncFavorites() {

        List<FavoriteRecord> records;

        // 同步notice收藏
        records = favoriteManager.getFavorites(UserFavoriteTypeEnum.notice);
        if (records != null && records.size() > 0) {
            String[] itemIds;
            for (FavoriteRecord rec : records) {
                // Notice fids are split on "_" and the first part is sent; for example, fid "7_15"
                // sends 7.
                itemIds = rec.fid.split("_");
                FavoriteSyncTask task = new FavoriteSyncTask("drugNotice",
                        Integer.parseInt(itemIds[0]), UserFavoriteTypeEnum.notice, rec.fid);
                task.execute();
            }
        }

        // 同步药品
        records = favoriteManager.getFavorites(UserFavoriteTypeEnum.drug);
        if (records != null && records.size() > 0) {
            String[] itemIds;

            for (FavoriteRecord rec : records) {
                // Drug fids send their second part; for example, fid "12_345" sends 345.
                itemIds = rec.fid.split("_");

                FavoriteSyncTask task = new FavoriteSyncTask("drugDetail",
                        Integer.parseInt(itemIds[1]), UserFavoriteTypeEnum.drug, rec.fid);
                task.execute();
            }
        }
        //同步资讯收藏
        records = favoriteManager.getFavorites(UserFavoriteTypeEnum.news);
        if (records != null && records.size() > 0) {
            for (FavoriteRecord rec : records) {
                FavoriteSyncTask task = new FavoriteSyncTask("news",
                        Integer.parseInt(rec.fid), UserFavoriteTypeEnum.news, rec.fid);
                task.execute();
            }
        }
    }

    /**
     * Reports one local favorite to the server. A result of 2 means failure, whether it comes from
     * the server or from an exception, and a result of 0 deletes the local record.
     */
    public class FavoriteSyncTask extends AsyncTask<Object, Integer, Integer> {

        public Exception error;
        public String category, value;
        public UserFavoriteTypeEnum favoriteType;
        public int itemId;

        public FavoriteSyncTask(String category, int itemId, UserFavoriteTypeEnum type, String value) {
            this.category = category;
            this.favoriteType = type;
            this.value = value;
            this.itemId = itemId;
        }

        @Override
        public Integer doInBackground(Object... params) {
            int ret;

            try {
                String userId = UserUtils.getUserId();
                ret = AppCommonApi.syncFavorite(userId, category, itemId);
            } catch (Exception e) {
                error = e;
                // Returning 2 makes onPostExecute keep the local record, the same as a failed
                // sync.
                ret = 2;
            }

            return ret;
        }

        @Override
        public void onPostExecute(Integer result) {

            if (error == null && result != 2) {
                if (result == 0) {
                    // The record is deleted by its full fid and type, the same key that
                    // syncFavorites read.
                    favoriteManager.removeFavorite(value, favoriteType);
                }

            }
        }

    }

    public final void showMyHintOnce(View myHintView) {
        // The hint is shown only until the flag is saved, which happens the first time this runs,
        // so later launches hide it at once.
        if (UserUtils.hasMyClickUpdate()) {
            myHintView.setVisibility(View.GONE);
        } else {
            // Posting defers the margin calculation until after layout, when getMeasuredWidth
            // returns the real width.
            myHintView.post(() -> adjustRightMargin(myHintView));

            UserUtils.saveMyClickFlag();
        }
    }


    //  计算设置RIGHT MARGIN
    public final void adjustRightMargin(View myHintView) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide screen the tab width is 135; a hint 90 pixels wide gives
        // 90 * 1.3 / 9 = 13, so the right margin becomes 122.
        int tabWidth = dm.widthPixels / 8;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) myHintView
                .getLayoutParams();
        int width = myHintView.getMeasuredWidth();
        params.rightMargin = (int) (tabWidth - width * 1.3 / 9);
        myHintView.setLayoutParams(params);
    }

    // [UI] 设置底部按钮功能
    @Override
    public void onClick(View v) {
        // Every tab is unchecked and every existing fragment hidden first, and then only the
        // clicked tab is checked and shown. The fragment for the clicked tab is hidden and then
        // shown again in the same transaction; operations run in order, so it ends up visible.
        categoryTab.setChecked(false);
        interactionTab.setChecked(false);
        knowledgeTab.setChecked(false);
        myTab.setChecked(false);
        searchTab.setChecked(false);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有fragment
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }

        if (categoryFragment != null) {
            transaction.hide(categoryFragment);
        }

        if (interactionFragment != null) {
            transaction.hide(interactionFragment);
        }

        if (knowledgeFragment != null) {
            transaction.hide(knowledgeFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }


        // Applies the default top color for every tab; the knowledge branch below overrides it
        // with white.
        setStatusBarStyle(R.color.main_top_bg_new);

        if (v.getId() == R.id.tab_rb_s) {
            homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag(TAG_SEARCH);
            if (homePageFragment == null) {
                homePageFragment = new HomePageFragment();
                transaction.add(android.R.id.tabcontent, homePageFragment, TAG_SEARCH);
            } else {
                transaction.show(homePageFragment);
            }

            searchTab.setChecked(true);
            // Right after setChecked(true) this is true, so the home page is asked to refresh on
            // every tap of the search tab, including the programmatic click in initTabs.
            if (searchTab.isChecked()) {
                homePageFragment.refreshContent();
            }
        } else if (v.getId() == R.id.tab_rb_c) {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_classification_click", "首页-查询点击");
            categoryFragment = (CategoryFragment) fragmentManager.findFragmentByTag(TAG_CATE);
            if (categoryFragment == null) {
                categoryFragment = new CategoryFragment();
                transaction.add(android.R.id.tabcontent, categoryFragment, TAG_CATE);
            } else {
                transaction.show(categoryFragment);
            }
            categoryTab.setChecked(true);
        } else if (v.getId() == R.id.tab_rb_i) {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_examination_click", "首页-查询点击");
            interactionFragment = (InteractionFragment) fragmentManager.findFragmentByTag(TAG_INTERACTION);
            if (interactionFragment == null) {
                interactionFragment = new InteractionFragment();
                transaction.add(android.R.id.tabcontent, interactionFragment, TAG_INTERACTION);
            } else {
                transaction.show(interactionFragment);
            }
            interactionTab.setChecked(true);
        } else if (v.getId() == R.id.tab_rb_k) {
            setStatusBarStyle(R.color.white);
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_disease_click", "首页-知识库底部tab点击");
            knowledgeFragment = (KnowledgeFragment) fragmentManager.findFragmentByTag(TAG_KNOWLEDGE);
            if (knowledgeFragment == null) {
                knowledgeFragment = new KnowledgeFragment();
                transaction.add(android.R.id.tabcontent, knowledgeFragment, TAG_KNOWLEDGE);
            } else {
                transaction.show(knowledgeFragment);
            }
            knowledgeTab.setChecked(true);
        } else if (v.getId() == R.id.tab_rb_m) {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_account_click", "首页-查询点击");
            myFragment = (MyFragment) fragmentManager.findFragmentByTag(TAG_MY);
            if (myFragment == null) {
                myFragment = new MyFragment();
                transaction.add(android.R.id.tabcontent, myFragment, TAG_MY);
            } else {
                transaction.show(myFragment);
            }
            myTab.setChecked(true);
            // Once the My tab is opened, the hint stays hidden for the rest of this activity.
            myHintView.setVisibility(View.GONE);
        }
        transaction.commit();
    }

    /**
     * Tints the status bar and the top inset view with the given color, while the header, the
     * bottom inset view and the navigation bar are always white. The navigation bar is then given
     * dark icons so they stay visible on white.
     */
    public final void setStatusBarStyle(int colorId) {
        CommonUtil.setWindowStatusBarColor(this, colorId);//这个是背景颜色

        if (header != null) {
            header.setBackgroundResource(R.color.white);
        }
        if (topInsetView != null) {
            // The inset views stay null when the content view is not a FrameLayout, so they are
            // tinted only if setupInsetViews created them.
            topInsetView.setBackgroundResource(colorId);
        }
        if (bottomInsetView != null) {
            bottomInsetView.setBackgroundResource(R.color.white);
        }
        int version = Build.VERSION.SDK_INT;
        //底部导航栏
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

        // 导航栏使用浅色外观（深色图标）
        if (version >= Build.VERSION_CODES.R) {//安卓R以上版本

            final WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
        } else {
            int old = getWindow().
                    getDecorView().
                    getSystemUiVisibility();

            // ORing the flag into the current visibility bits keeps every other system UI flag
            // already set on the decor view.
            int flagL = old | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().
                    getDecorView().
                    setSystemUiVisibility(flagL);
        }

    }

    // 从登录界面跳转回来，会调起这个方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen re-fetches the profile, which then also
        // syncs favorites.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                userInfoTask = new MainTabsActivity.UserInfoTask();
                userInfoTask.execute();
            }
        }
    }

    public final void checkLoginAndLoad() {
        // A logged-out user goes to the quick-login check, whose result is delivered to
        // loginHandler with REQUEST_LOGIN. A logged-in user has the profile fetched directly.
        if (!UserUtils.hasLogin()) {
            String channel = AppUtils.getChannel(activityContext);
            new QuickLoginUnionCheckTask(loginHandler, "", REQUEST_LOGIN)
                    .execute(loginCheckDeviceId, channel);
        } else {
            userInfoTask = new MainTabsActivity.UserInfoTask();
            userInfoTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        if (userInfoTask != null) {
            // Cancelling with interruption stops the profile request, so its onPostExecute does
            // not run against a destroyed activity.
            userInfoTask.cancel(true);
            userInfoTask = null;
        }
        super.onDestroy();
    }

    /**
     * 检查版本更新
     */
    public final void checkAppUpdate() {

        // The catches are required because a call in this try declares these checked exceptions;
        // if one is thrown, no update check is made.
        try {
            ApiManager2.getDrugStringService()
                    .checkUpdateInfo(SystemUtil.buildDeviceParams())
                    .delay(3, TimeUnit.SECONDS)
                    .compose(ioToMainObservable())
                    .as(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jo = new JSONObject(result);
                                String  update= jo.optString("update"); //是否需要更新
                                // Only the string "1" in the "update" field opens UpdateActivity,
                                // which receives the whole raw response.
                                if("1".equals(update)){
                                    Intent intent = UpdateActivity.newIntent(MainTabsActivity.this, result);
                                    startActivity(intent);
                                    return;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFinish() {

                        }
                    });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds one zero-height view at the top and one at the bottom of the content FrameLayout and
     * lets the inset listener size them to the status bar and navigation bar. The null checks mean
     * that calling this again adds no second pair.
     */
    public final void setupInsetViews() {
        // 仅当 android.R.id.content 是 FrameLayout 时适用
        View contentView = findViewById(android.R.id.content);
        if (!(contentView instanceof FrameLayout)) return;

        FrameLayout content = (FrameLayout) contentView;

        // top inset view
        if (topInsetView == null) {
            topInsetView = new View(this);
            topInsetView.setClickable(false);
            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            tlp.gravity = Gravity.TOP;
            content.addView(topInsetView, tlp);
        }

        // bottom inset view (for nav bar / gesture area)
        if (bottomInsetView == null) {
            bottomInsetView = new View(this);
            bottomInsetView.setClickable(false);
            FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            blp.gravity = Gravity.BOTTOM;
            content.addView(bottomInsetView, blp);
        }

        // apply window insets
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> applyWindowInsets(v, insets));
        // Requests an inset pass right away, so the views get their first height without waiting
        // for the next layout.
        ViewCompat.requestApplyInsets(content);
    }


    public final WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        // Only the top of the status-bar insets and the bottom of the navigation-bar insets are
        // used. A bar that is absent reports 0, which keeps the matching view at zero height.
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

        FrameLayout.LayoutParams tlp = (FrameLayout.LayoutParams) topInsetView.getLayoutParams();
        tlp.height = top;
        topInsetView.setLayoutParams(tlp);

        FrameLayout.LayoutParams blp = (FrameLayout.LayoutParams) bottomInsetView.getLayoutParams();
        blp.height = bottom;
        bottomInsetView.setLayoutParams(blp);

        // The insets are returned unchanged rather than consumed.
        return insets;
    }

}
