/*
 * Shows a user's home page with tabs for messages, debates, prescriptions and common questions.
 * onCreate only takes a Doctor from the extras under "mr" and starts LoadHomeDataTask; the layout
 * is chosen and views are built only when that task returns, so view fields stay null until then.
 * setupTabs fills TabPagerAdapter and tabTitles in the same order. The follow and unfollow buttons
 * start tasks whose callbacks swap the two icons, toggle the message menu item and set
 * followChanged. On leaving, that flag or the message fragment's resultFlag makes the screen
 * return RESULT_OK. onDestroy cancels running tasks.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppPrefs;
import app.util.DeviceUtils;
import app.model2.Doctor;
import app.model2.UserProfile;
import app.task.BoxAdTask;
import app.task.CertifyCheckTask;
import app.task.SimpleFetchTask;

import api.ApiClient;
import api.UserApi;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;
import cn.dorvebex.emrandroid.mr.fragment.CommonQaFragment;
import cn.dorvebex.emrandroid.mr.fragment.MrDebateListFragment;
import cn.dorvebex.emrandroid.mr.fragment.MrMessageListFragment;
import cn.dorvebex.emrandroid.mr.fragment.PrescriptionFragment;
import cn.dorvebex.emrandroid.widget.CircleImageView;
import cn.dorvebex.emrandroid.widget.FixedTabsWithTipView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import com.nostra13.universalimageloader.core.ImageLoader;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 账号主页（显示动态、处方、常见问题等信息）
 *
 */
public class MrAccountHomeActivity extends BaseCompatActivity {

    /**
     * Log tag used when parsing the home data fails.
     */
    public static String TAG = MrAccountHomeActivity.class.getName();

    public Activity hostActivity;

    /**
     * Tasks are kept in fields so a repeated click can cancel the previous follow or unfollow
     * task, and so onDestroy can cancel them.
     */
    public LoadHomeDataTask homeDataTask;
    public BoxAdTask floatLoadTask;
    public CertifyCheckTask followTask;
    public SimpleFetchTask unfollowTask;
    public LoadFollowDataTask followLoadTask;
    public Dialog loadingDialog;

    /**
     * Created in setupTabs; the follow callbacks and the back handlers read it.
     */
    public MrMessageListFragment messageFragment;
    public FragmentManager fragmentManager;
    public TabPagerAdapter pagerAdapter;

    public ImageView followAddIcon, followCancelIcon;

    public ViewPager viewPager;
    public FixedTabsWithTipView tabView;
    /**
     * Kept in the same order as the tabs added to pagerAdapter, and handed to tabView.
     */
    public List<String> tabTitles = new ArrayList<>();

    // 参数
    public Doctor userInfo;
    /**
     * Filled only by LoadFollowDataTask from the "data" object of the user info response.
     */
    public UserProfile doctorInfo;
    public String userToken;

    /**
     * Set by both follow callbacks; on leaving, it makes the screen return RESULT_OK.
     */
    public boolean followChanged = false;

    public static final String TAB_TITLE_1 = "动态";
    public static final String TAB_TITLE_2 = "来争鸣";
    public static final String TAB_TITLE_3 = "简明处方";
    public static final String TAB_TITLE_4 = "常见问题";

    /**
     * Set in onCreateOptionsMenu; the follow callbacks call setVisible on it directly.
     */
    public MenuItem messageMenuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TabPagerAdapter(fragmentManager);

        // 取意图对象
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // 参数检查
        if (bundle != null) {
            userInfo = (Doctor) bundle.getSerializable("mr");
        }
        // Covers both missing extras and a missing "mr" entry.
        if (userInfo == null) {
            finish();
            return;
        }

        hostActivity = this;

        // 获取userToken
        userToken = AppPrefs.userPrefs.getString("user_token", "");
        // 请求数据
        homeDataTask = new LoadHomeDataTask();
        // Only starts the request; the layout is set in the task's onPostExecute.
        homeDataTask.execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mr_menu_account_home, menu);

        // 私信图表处理
        messageMenuItem = menu.getItem(0);
        // Both branches give the same result: the item is visible exactly when closeQaFlag is 1,
        // whatever isAttentionFlag is. getItem(0) takes the first item of the inflated menu.
        if (userInfo.isAttentionFlag == 1) {// 关注用户
            if (userInfo.closeQaFlag == 1) {// 显示图标
                messageMenuItem.setVisible(true);
            } else {// 不显示图标
                messageMenuItem.setVisible(false);
            }

        } else {// 未关注用户
            if (userInfo.closeQaFlag == 1) {// 显示图标
                messageMenuItem.setVisible(true);
            } else {// 不显示图标
                messageMenuItem.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 顶部返回按钮
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // 私信按钮
        else if (item.getItemId() == R.id.action_message) {
            // Records an analytics event, then opens the user's message list, passing the same
            // Doctor under "mr".
            SensorsDataAPI.sharedInstance(hostActivity).track("emr_letter_confirm_click", null);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("mr", userInfo);
            Intent intent = new Intent(hostActivity, UserQAListActivity.class);
            intent.putExtras(mBundle);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // messageFragment is null if back is pressed before the home data has loaded. When both
        // conditions hold, the second setResult replaces the first and drops the intent; the code
        // is RESULT_OK either way.
        if (messageFragment != null && messageFragment.resultFlag == 1) {
            setResult(Activity.RESULT_OK, getIntent());
        }
        if (followChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each task is cancelled and its field cleared so that a late result is not delivered to
        // this destroyed screen.
        if (homeDataTask != null) {
            homeDataTask.cancel(true);
            homeDataTask = null;
        }
        if (floatLoadTask != null) {
            floatLoadTask.cancel(true);
            floatLoadTask = null;
        }
        if (followTask != null) {
            followTask.cancel(true);
            followTask = null;
        }
        if (unfollowTask != null) {
            unfollowTask.cancel(true);
            unfollowTask = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 关注用户回调函数
     */
    public final ResultCallback followCallback = new ResultCallback() {
        @Override
        public void onResult(JSONObject jo) {
            // After a follow succeeds, the cancel icon replaces the add icon and is re-enabled.
            // The message list reloads for the now-followed user.
            followAddIcon.setVisibility(View.GONE);
            followCancelIcon.setVisibility(View.VISIBLE);
            followCancelIcon.setEnabled(true);
            // 显示私信按钮
            messageMenuItem.setVisible(true);

            followChanged = true;

            messageFragment.reload();
        }
    };

    /**
     * 取消关注用户回调函数
     */
    public final ResultCallback unfollowCallback = new ResultCallback() {
        @Override
        public void onResult(JSONObject jo) {
            // Mirrors followCallback: the add icon returns, and the message list shows its
            // not-following tip instead of reloading.
            followAddIcon.setVisibility(View.VISIBLE);
            followCancelIcon.setVisibility(View.GONE);
            followAddIcon.setEnabled(true);
            // 隐藏私信按钮
            messageMenuItem.setVisible(false);

            followChanged = true;

            messageFragment.showNoFollowTip(null);
        }
    };

    /**
     * 加载首页数据
     */
    public class LoadHomeDataTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set on the background thread and read in onPostExecute on the UI thread.
         */
        public Exception loadError;

        @Override
        public String doInBackground(Object... args) {
            // Remains null when the request throws.
            String jsonString = null;

            try {
                // 请求数据
                jsonString = ApiClient.getMrAccountHome(
                        userToken,
                        userInfo.userId);

            } catch (Exception e) {
                loadError = e;
            }

            return jsonString;
        }

        @Override
        public void onPostExecute(String jsonString) {
            // On a failed request no layout has been set yet, so a message is shown and the screen closes.
            if (loadError != null) {
                showToast("网络错误");
                finish();
                return;
            }
            try {
                // An empty or null response does nothing here, so no layout is set.
                if (!TextUtils.isEmpty(jsonString)) {
                    JSONObject jo = new JSONObject(jsonString);

                    // Only a failure that carries a non-empty msg aborts, showing msg and closing
                    // the screen. A failure without a message still goes on to parse "datalist".
                    if (!jo.optBoolean("success")) {
                        String msg = jo.optString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg);
                            finish();
                            return;
                        }
                    }

                    // The parsed Doctor replaces the one from the extras, so the tabs and views
                    // below use the server's flags.
                    JSONObject joData = jo.optJSONObject("datalist");
                    userInfo = new Doctor(joData);

                    // Example: all three flags 0 selects the plain layout; any one flag at 1
                    // selects the tab layout. initViews checks tabView for null, which covers a
                    // layout without it.
                    if (userInfo.showQuestionFlag == 0 && userInfo.showPrescriptionFlag == 0 && userInfo.isShowDebate == 0) {
                        setContentView(R.layout.mr_account_home);
                    } else {
                        setContentView(R.layout.mr_account_home_with_tab);
                    }
                    // initViews must come first, because bindActions attaches listeners to
                    // followAddIcon and followCancelIcon, which initViews assigns.
                    initViews();
                    bindActions();
                }
            } catch (Exception e) {
                // A parse or view error is only logged.
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Guarded because the menu may not have been created yet.
     */
    public void setMessageMenuVisible(boolean isVisible) {
        if (messageMenuItem != null) {
            messageMenuItem.setVisible(isVisible);
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        applyHeaderLayout();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tabanim_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.mipmap.header_btn_back_n);
            ab.setDisplayShowTitleEnabled(false);
        }

        // 初始化viewpager
        viewPager = (ViewPager) findViewById(R.id.tabanim_viewpager);

        // viewPager must be found before this call, because setupTabs ends by setting the adapter
        // on it.
        setupTabs();

        tabView = (FixedTabsWithTipView) findViewById(R.id.tab_view);
        if (tabView != null) {
            tabView.setFontSizeModifyEnable(false);
            tabView.setAllTitle(tabTitles);
            tabView.setViewPager(viewPager);
            tabView.setAnim(true);
        }
        // 初始化viewpager end

        // 初始化CollapsingToolbarLayout
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar);
        collapsingToolbar.setTitleEnabled(false);
        // Posted so the height is read after layout. Example: a height of 400 px sets the scrim
        // trigger to 320 px.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                collapsingToolbar.setScrimVisibleHeightTrigger((int) (collapsingToolbar.getHeight() * 0.8));
            }
        });
        // 初始化CollapsingToolbarLayout end

        CircleImageView userAvatarIcon = (CircleImageView) findViewById(R.id.iv_user_avatar);
        TextView userNickTextView = (TextView) findViewById(R.id.tv_user_nick);
        TextView companyTextView = (TextView) findViewById(R.id.tv_company);
        TextView introductionTextView = (TextView) findViewById(R.id.tv_introduction);

        // 更新UI
        if (!TextUtils.isEmpty(userInfo.emrAvatar)) {
            ImageLoader.getInstance().displayImage(
                    userInfo.emrAvatar, userAvatarIcon);
        }
        userNickTextView.setText(userInfo.managerName);
        if (!TextUtils.isEmpty(userInfo.nameCn)) {
            // Removes <sup> and </sup> tags from the name. Example: "Name<sup>1</sup>" becomes
            // "Name1".
            companyTextView.setText(userInfo.nameCn.replaceAll("<sup>", "").replaceAll("</sup>", ""));
        }
        if (!TextUtils.isEmpty(userInfo.introduction)) {
            introductionTextView.setText(userInfo.introduction);
        } else {
            // INVISIBLE keeps the view's space in the header, unlike GONE.
            introductionTextView.setVisibility(View.INVISIBLE);
        }

        followAddIcon = (ImageView) findViewById(R.id.tv_follow_add);
        followCancelIcon = (ImageView) findViewById(R.id.tv_follow_cancel);
        // Only a followed user switches the icons; otherwise they keep the visibility set in the
        // layout.
        if (userInfo.isAttentionFlag == 1) {
            followAddIcon.setVisibility(View.GONE);
            followCancelIcon.setVisibility(View.VISIBLE);
        }
        // 更新UI end

        // 初始化浮窗
        View loadTarget = findViewById(R.id.layout_float);
        // Kept in a field so onDestroy can cancel it.
        floatLoadTask = new BoxAdTask(hostActivity, loadTarget, userInfo.userId, null);
        floatLoadTask.execute();
    }

    /**
     * 绑定事件
     */
    private void bindActions() {

        // Gives the same result as onBackPressed but finishes directly. messageFragment is already
        // set here, because setupTabs ran in initViews before bindActions.
        Toolbar toolbar = (Toolbar) hostActivity.findViewById(R.id.tabanim_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (messageFragment.resultFlag == 1) {

                        hostActivity.setResult(Activity.RESULT_OK, hostActivity.getIntent());

                    }

                    if (followChanged) {
                        hostActivity.setResult(Activity.RESULT_OK);
                    }

                    hostActivity.finish();
                }
            });
        }

        followAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancels the previous request so repeated taps do not run two at once.
                if (followTask != null) {
                    followTask.cancel(true);
                }

                // The task receives the clicked icon and followCallback, which updates the screen
                // on success.
                followTask = new CertifyCheckTask(hostActivity, userInfo.userId, followAddIcon, loadingDialog, followCallback);
                followTask.execute();

                SensorsDataAPI.sharedInstance(hostActivity).track("emr_user_follow_click", null);
            }
        });

        followCancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (unfollowTask != null) {
                    unfollowTask.cancel(true);
                }

                // Works the same way as the follow click, with unfollowCallback as the result
                // handler.
                unfollowTask = new SimpleFetchTask(hostActivity, userInfo.userId, followCancelIcon, unfollowCallback);
                unfollowTask.execute();

                SensorsDataAPI.sharedInstance(hostActivity).track("emr_user_no_follow_click", null);
            }
        });

    }

    /**
     * 加载tab数据
     */
    public class LoadFollowDataTask extends AsyncTask<Object, Integer, String> {
        /**
         * Shadows the outer userInfo; it is filled from args[0] in doInBackground.
         */
        public Doctor userInfo;
        public Exception error;
        public boolean networkAvailable = false;

        @Override
        public void onPreExecute() {
            // Network type 0 is treated as offline; this is checked on the UI thread before the
            // request runs.
            if (DeviceUtils.getNetworkType(hostActivity) == 0) {
                networkAvailable = false;
            } else {
                networkAvailable = true;
            }
        }

        public String doInBackground(Object... args) {
            String jsonString = null;
            // The first argument must be a Doctor; a call with no arguments throws here.
            userInfo = (Doctor) args[0];
            try {
                jsonString = UserApi.getUserInfo(userToken, null);
            } catch (Exception e) {
                error = e;
            }

            return jsonString;
        }

        @Override
        public void onPostExecute(String jsonString) {
            // The offline check comes first, so its message wins over any request error.
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }

            if (error != null) {
                showToast(error.getMessage());
                return;
            }

            try {
                // A null response makes the JSONObject constructor throw, which lands in the catch
                // and shows the network error toast.
                JSONObject jo = new JSONObject(jsonString);
                JSONObject joData = jo.optJSONObject("data");
                doctorInfo = new UserProfile(joData);

                if (userInfo == null) {
                    return;
                }

                // 简明处方
                if (userInfo.showPrescriptionFlag == 1) {
                    // These tabs are appended after any existing ones. Setting the adapter again
                    // below makes the pager pick up the new count.
                    pagerAdapter.addTab(PrescriptionFragment.newInstance(doctorInfo.userId), TAB_TITLE_3);
                    tabTitles.add(TAB_TITLE_3);
                }

                // 常见问题
                if (userInfo.showQuestionFlag == 1) {
                    pagerAdapter.addTab(CommonQaFragment.newInstance(doctorInfo.userId), TAB_TITLE_4);
                    tabTitles.add(TAB_TITLE_4);
                }

                if (tabView != null) {
                    tabView.setAllTitle(tabTitles);
                }

                viewPager.setAdapter(pagerAdapter);
            } catch (Exception e) {
                showToast("网络错误");
            }
        }
    }

    /**
     * 加入tab
     */
    public final void setupTabs() {
        // The message tab is always first. Example: with isShowDebate 1, showPrescriptionFlag 0
        // and showQuestionFlag 1, the tabs are TAB_TITLE_1, TAB_TITLE_2 and TAB_TITLE_4.
        messageFragment = MrMessageListFragment.newInstance(userInfo);
        pagerAdapter.addTab(messageFragment, TAB_TITLE_1);
        tabTitles.add(TAB_TITLE_1);

        // 来争鸣
        if (userInfo.isShowDebate == 1) {
            pagerAdapter.addTab(MrDebateListFragment.newInstance(userInfo), TAB_TITLE_2);
            tabTitles.add(TAB_TITLE_2);
        }

        // 简明处方
        if (userInfo.showPrescriptionFlag == 1) {
            pagerAdapter.addTab(PrescriptionFragment.newInstance(userInfo.userInfo.userId), TAB_TITLE_3);
            tabTitles.add(TAB_TITLE_3);
        }

        // 常见问题
        if (userInfo.showQuestionFlag == 1) {
            pagerAdapter.addTab(CommonQaFragment.newInstance(userInfo.userInfo.userId), TAB_TITLE_4);
            tabTitles.add(TAB_TITLE_4);
        }

        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * tabpage adapter
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: the same index gives a tab's fragment and its title. addTab keeps the
         * two lists aligned.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from fragments alone, which relies on addTab keeping titles the same
            // length.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the added tabs throws from List.get.
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addTab(Fragment fragment, String title) {
            // Both lists grow together, so the fragment at index i always has the title at index
            // i.
            fragments.add(fragment);
            titles.add(title);
        }
    }


}
