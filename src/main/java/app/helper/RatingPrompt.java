/*
 * Decides when to ask the user to rate the app and builds that request dialog. Counts of prompts
 * this week and of articles read, plus a flag for whether a prompt fired today, are kept as one
 * JSON string in a SharedPreferences entry. getTodayStats loads them and resets them when the
 * stored date falls outside the current week, or clears the daily flag when it belongs to an
 * earlier day. countOpen applies the limits and saves the updated counts; callers show
 * createRatingDialog only when it returns true.
 */
package app.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.FeedbackActivity;
import com.ky.medical.reference.common.constant.SharedManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.SystemUtil;

/**
 * 好评提示业务类：每周最多提醒三次，每天最多一次
 */
public class RatingPrompt {
    public static final String OPEN_COUNT_KEY = "openCount";// 打开次数
    public static final String READ_COUNT_KEY = "readCount";// 阅读文章次数
    public static final String DATE_KEY = "date";// 配置最后更新日期yyyyMMdd
    public static final String TODAY_OPEN_COUNT_KEY = "todayOpenCount"; //当天是否已经打开
    /**
     * WEEK_FORMAT combines year, month and week-of-month, so a week that spans two months counts
     * as two different weeks.
     */
    public static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyyMMdd"); //天格式
    public static SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("yyyyMMW"); //周格式

    /**
     * 进入app启动计数
     * @param isRead
     * @return Boolean, true表示符合条件可以弹出提示框
     */
    public static boolean countOpen(boolean isRead) {
        // Each call makes one decision and saves the result, so calling it twice for the same
        // event counts twice.
        Map<String, Object> statisticsMap = getTodayStats();
        int openCount = (Integer) statisticsMap.get(OPEN_COUNT_KEY);
        int readCount = (Integer) statisticsMap.get(READ_COUNT_KEY);
        int todayOpenCount =(Integer) statisticsMap.get(TODAY_OPEN_COUNT_KEY);
        // 无论是否"阅读文章", 每周最多启动提醒三次
        if (openCount >= 3) {
            return false;
        }
        // 如果当天已经拉起好评，不再拉起
        if (todayOpenCount>0){
            return false;
        }
        // 处于"阅读文章"需要阅读次数足够
        if (isRead) {
            // On the reading path the first three calls only count reads: with readCount at 0, 1
            // and 2 they return false and store 1, 2 and 3, and the fourth call, seeing 3, fires
            // the prompt. The read count is not reset after a prompt, so later reads in the same
            // week pass this check at once.
            if (readCount < 3) {
                statisticsMap.put(READ_COUNT_KEY, (readCount + 1));
                // This save leaves DATE_KEY unchanged, so the stored date still marks the last
                // prompt or the last reset.
                saveStats(statisticsMap);
                return false;
            } else {
                statisticsMap.put(TODAY_OPEN_COUNT_KEY, 1);
                statisticsMap.put(OPEN_COUNT_KEY, openCount + 1);
                statisticsMap.put(READ_COUNT_KEY, readCount + 1);
                // DATE_KEY is set to today only when a prompt fires; getTodayStats compares it to
                // clear the daily flag and the weekly counts.
                statisticsMap.put(DATE_KEY, DAY_FORMAT.format(new Date()));
                saveStats(statisticsMap);
                return true;
            }
        } else {
            // Without the reading condition, any allowed call fires the prompt at once and still
            // uses up one of the three weekly prompts.
            statisticsMap.put(TODAY_OPEN_COUNT_KEY, 1);
            statisticsMap.put(OPEN_COUNT_KEY, openCount + 1);
            statisticsMap.put(DATE_KEY, DAY_FORMAT.format(new Date()));
            saveStats(statisticsMap);
            return true;
        }
    }

    /**
     * 判断是否为今天
     */
    public static boolean isToday(String date){
        // Compares formatted strings, so date must be in yyyyMMdd form to match.
        String today = DAY_FORMAT.format(new Date());
        return today.equals(date);
    }

    /**
     * 是否与今天处于同一周
     * @param date 指定日期，格式=yyyyMMdd
     * @return boolean
     */
    public static boolean isSameWeek(String date) {
        try {
            // An unparsable date returns false, which makes getTodayStats start fresh counts.
            String styleDate = WEEK_FORMAT.format(DAY_FORMAT.parse(date));
            String today = WEEK_FORMAT.format(new Date());
            return styleDate.equals(today);
        } catch (ParseException ignored) {

        }
        return false;
    }

    public static Map<String, Object> getTodayStats(){
        Map<String, Object> map = loadStats();
        //如果map = null 或者 不是本周
        if(map==null || !isSameWeek((String) map.get(DATE_KEY))) {
            map = new HashMap<>();
            map.put(DATE_KEY, DAY_FORMAT.format(new Date()));
            map.put(OPEN_COUNT_KEY, 0);
            map.put(READ_COUNT_KEY, 0);
            map.put(TODAY_OPEN_COUNT_KEY, 0);
        }
        //如果"用户当天访问过"的标识不是今天的,则重置为0
        if (((Integer) map.get(TODAY_OPEN_COUNT_KEY))>0 && !isToday((String) map.get(DATE_KEY))){
            map.put(TODAY_OPEN_COUNT_KEY, 0);
        }
        return map;
    }

    /**
     * 读取统计信息
     * @return Map
     */
    public static Map<String, Object> loadStats() {
        Map<String, Object> resultMap = new HashMap<>();
        String jsonInfo;
        // Empty or absent stored text means nothing has been saved yet and yields null.
        jsonInfo = SharedManager.appGoodReputationConfig.getString("user_third_access_config","");
        if (TextUtils.isEmpty(jsonInfo)) {
            return null;
        } else {
            // 解析内容
            try {
                JSONObject jsonObj = new JSONObject(jsonInfo);

                // Values are read through toString and parseInt, so they parse whether they were
                // stored as JSON numbers or as numeric strings; a missing key throws JSONException
                // before any put, so the exception is logged and an empty map is returned.
                int todayOpenCount=Integer.parseInt(jsonObj.get(TODAY_OPEN_COUNT_KEY).toString());
                int openCount = Integer.parseInt(jsonObj.get(OPEN_COUNT_KEY).toString());
                int readCount = Integer.parseInt(jsonObj.get(READ_COUNT_KEY).toString());
                String date = String.valueOf(jsonObj.get(DATE_KEY));
                resultMap.put(TODAY_OPEN_COUNT_KEY,todayOpenCount);
                resultMap.put(OPEN_COUNT_KEY, openCount);
                resultMap.put(READ_COUNT_KEY, readCount);
                resultMap.put(DATE_KEY, date);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return resultMap;
    }

    public static void openMarket(Context context) {
        // Lists the launcher activities only to log their names and packages, then opens the store
        // page.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        String packageName = "";
        String launcherActivityName = "";
        List<ResolveInfo> launchables = pm.queryIntentActivities(intent, 0);
        // After the loop, packageName holds the package of the last launcher entry returned; the
        // market link uses this app's own package.
        for (int i = 0; i < launchables.size(); i++) {
            launcherActivityName = launchables.get(i).activityInfo.name;
            packageName = launchables.get(i).activityInfo.packageName;
            Log.i("appappinfo", i + " -- launcherActivityName: "
                    + launcherActivityName);
            Log.e("appappinfo", i + " -- packageName: "
                    + packageName);
        }
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(marketIntent);
    }

    public static void saveStats(Map<String, Object> statisticsMap) {

        // The map is written as a JSON string under the same key that loadStats reads, and commit
        // writes it synchronously.
        SharedPreferences.Editor editor = SharedManager.appGoodReputationConfig.edit();

        JSONObject jsonObject;
        jsonObject = new JSONObject(statisticsMap);

        editor.putString("user_third_access_config",jsonObject.toString());

        editor.commit();
    }


    public static Dialog createRatingDialog(final Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_beg_for_five_star, null);
        TextView goodReputationTv = (TextView) view.findViewById(R.id.good_reputation_tv);
        TextView feedBackTv = (TextView) view.findViewById(R.id.feedback_tv);
        TextView ignoreTv = (TextView) view.findViewById(R.id.ignore_tv);
        final Dialog dialog = new AlertDialog.Builder(context).setView(view).create();

        goodReputationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page through SystemUtil, then records the installed versionCode
                // under version_config in a separate preferences file; the removal for a zero
                // value is part of the same edit, and nothing is committed if the package lookup
                // fails.
                SystemUtil.openMarket(context,
                        context.getPackageName());

                SharedPreferences.Editor editor = SharedManager.versionConfig.edit();
                int versionCode = SharedManager.versionConfig.getInt("version_config",0);
                if (versionCode==0){
                    editor.remove("version_config");
                }
                try {
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    editor.putInt("version_config", versionCode);
                    editor.commit();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });

        feedBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each button closes the dialog after its action, and the dialog is returned
                // unshown.
                Intent intent = new Intent(context,
                        FeedbackActivity.class);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        ignoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
