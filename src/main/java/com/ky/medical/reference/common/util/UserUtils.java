/*
 * Static helpers over the shared userConfig preferences, which hold the logged-in user's session,
 * profile, certification and activation state, one-time click flags and cached subscribed
 * branches. saveLoginUser fills these keys, the getters read them back, and delLoginUser wipes
 * them. Invite counts are read from userSetting, which delLoginUser does not clear. Each Context
 * overload ignores its argument and delegates to the matching no-argument method. Whether a user
 * counts as professional is derived from several of these keys.
 */
package com.ky.medical.reference.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ky.medical.reference.bean.Branch;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.user.CertifyStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import database.CacheDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.DateUtils;

import app.storage.UserInfo;

import app.drug.DrugPermissionUtil;

public class UserUtils {

    /**
     * The context is ignored; this only delegates, as the other Context overloads below do.
     */
    public static void clearProductActivationCode(Context context) {
        clearProductActivationCode();
    }

    public static void clearProductActivationCode() {
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        editor.remove("activity_code");
        // commit writes synchronously on the calling thread, unlike the apply used in
        // saveLoginUser.
        editor.commit();
    }

    public static String getUserId(Context context) {
        return getUserId();
    }

    public static String getUserId() {
        // Returns an empty string when nobody is logged in or after delLoginUser has cleared the
        // preferences.
        return SharedManager.userConfig.getString("user_id", "");
    }

    public static String getUserNick(Context context) {
        return getUserNick();
    }

    public static String getUserNick() {
        return SharedManager.userConfig.getString("user_nick", "");
    }

    public static String getUserToken(Context context) {
        return getUserToken();
    }

    public static String getUserToken() {
        return SharedManager.userConfig.getString("user_token", "");
    }

    public static boolean isXieheUser(Context context) {
        return isXieheUser();
    }

    public static boolean isXieheUser() {
        // Both conditions must hold: is_email_bind is 1 (it defaults to 0 when absent), and the
        // stored email ends with the fixed domain suffix.
        int emailBind = SharedManager.userConfig.getInt("is_email_bind", 0);
        String email = SharedManager.userConfig.getString("user_email", "");
        return emailBind == 1 && email.endsWith("@hospital.example");
    }

    public static void clearCertifying() {
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        editor.remove("is_certifying");
        editor.commit();
    }

    /**
     * 删除用户
     */
    public static void delLoginUser(Context context) {
        // Read before the clear below, which also removes user_id.
        String userId = SharedManager.userConfig.getString("user_id", null);
        // 删除该用户
        CacheDatabase.getInstance(context).deleteUser(userId);
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        // 清除用户信息
        editor.clear();
        editor.commit();
    }

    /**
     * 获取药品资讯数据
     */
    public static String getDrugNewsData() {
        SharedPreferences modem = SharedManager.userConfig;
        return modem.getString("drug_news_data", "");
    }

    /**
     * 获取用户激活码
     */
    public static String getProductActivationCode() {
        return SharedManager.userConfig.getString("activity_code", "");
    }

    /**
     * The stored JSON is parsed on each subscription, on whatever thread subscribes, and exactly
     * one list is emitted before completion.
     */
    public static Observable<List<Branch>> getSubscribedBranches() {
        return Observable.create(new ObservableOnSubscribe<List<Branch>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Branch>> emitter) throws Exception {
                List<Branch> data = new ArrayList<>();
                // Expected shape: an object whose "data" array holds items with "name" and integer
                // "id".
                String json = SharedManager.userConfig.getString("user_subscribed_branches", "");
                // Missing or empty JSON emits an empty list. A parse error part way through emits
                // the branches read before the error instead of failing the stream.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            jsonObject = dataArray.getJSONObject(i);
                            Branch branch = new Branch(
                                    jsonObject.getString("name"),
                                    jsonObject.getInt("id"));
                            data.add(branch);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                emitter.onNext(data);
                emitter.onComplete();
            }
        });
    }

    /**
     * 获取订阅的条目id
     */
    public static Observable<String> getSubscribedBranchIds() {
        return getSubscribedBranches()
                .map(new Function<List<Branch>, List<Branch>>() {
                    @Override
                    public List<Branch> apply(List<Branch> branches) throws Exception {
                        // Any negative id discards the whole list. For example, ids 3 and -1
                        // produce an empty string downstream.
                        for (Branch branch : branches) {
                            if (branch.getId() < 0) {
                                return Collections.emptyList();
                            }
                        }
                        return branches;
                    }
                })
                .map(new Function<List<Branch>, String>() {
                    @Override
                    public String apply(List<Branch> branches) throws Exception {
                        // Each id is followed by a comma, the last one included. Ids 3 and 7 give
                        // "3,7,", and an empty list gives "".
                        StringBuilder idBuilder = new StringBuilder();
                        for (Branch branch : branches) {
                            idBuilder.append(branch.getId())
                                    .append(",");
                        }
                        return idBuilder.toString();
                    }
                });
    }

    /**
     * 获取用户头像
     */
    public static String getUserAvatar() {
        SharedPreferences modem = SharedManager.userConfig;
        return modem.getString("user_avatar", "");
    }

    /**
     * 获取是否认证
     */
    public static String getUserCertify() {
        SharedPreferences modem = SharedManager.userConfig;
        // Falls back to the name of UN_CERTIFY when no certification status has been stored.
        return modem.getString("is_certify", CertifyStatus.UN_CERTIFY.getName());
    }

    /**
     * 判断药品不良反应点击标记
     */
    public static boolean hasAdverseReactionClick() {
        SharedPreferences modem = SharedManager.userConfig;
        return modem.getBoolean("adverse_reaction_click", false);
    }

    /**
     * 判断更新是否点击
     */
    public static boolean hasClickUpdate() {
        return SharedManager.userConfig.getBoolean("is_update_click", false);
    }

    /**
     * 判断药品知识点击标记
     */
    public static boolean hasDrugKnowledgeClick() {
        SharedPreferences modem = SharedManager.userConfig;
        return modem.getBoolean("drug_knowledge_click", false);
    }

    /**
     * 判断介绍是否点击
     */
    public static boolean hasIntroductionClickUpdate() {
        return SharedManager.userConfig.getBoolean("is_introduction_click", false);
    }

    /**
     * 判断是否登录
     */
    public static boolean hasLogin() {
        // Login is judged only by a non-empty token; the user id is not checked.
        String token = SharedManager.userConfig.getString("user_token", "");
        return !TextUtils.isEmpty(token);
    }

    /**
     * 判断“我的”是否点击
     */
    public static boolean hasMyClickUpdate() {
        return SharedManager.userConfig.getBoolean("is_my_click", false);
    }

    /**
     * 是否正在认证
     */
    public static boolean isCertifying() {
        return SharedManager.userConfig
                .getBoolean("is_certifying", false);
    }

    /**
     * 判断邀请是否在有效期内
     */
    public static boolean isInviteMaxDate() {
        String userId = SharedManager.userConfig.getString("user_id", "");
        // Uses 0 when no id is stored. A stored id that is not numeric makes parseLong throw
        // NumberFormatException.
        long user_id = Long.parseLong(TextUtils.isEmpty(userId) ? "0" : SharedManager.userConfig.getString("user_id", "0"));
        // Invite data is keyed per user id in userSetting, for example user_invite_num_42 and
        // user_invite_max_date_42.
        int user_invite_num = SharedManager.userSetting.getInt("user_invite_num_" + user_id, 0);
        long user_max_date = SharedManager.userSetting.getLong("user_invite_max_date_" + user_id, 0);
        long currentTime = DateUtils.currentTime();
        // True only with at least one invite and the current time not past the stored expiry. For
        // example, expiry 1000 and now 900 give -100, which is true. With no stored expiry, 0 is
        // used, and any positive current time makes the result false.
        return user_invite_num > 0 && currentTime - user_max_date <= 0;
    }

    public static boolean isProfessional() {
        String activationCode = getProductActivationCode();
        boolean certifying = isCertifying();
        boolean auth = false;
        boolean vip = false;
        // The double negation reduces to certifying or status equal to CERTIFIED, so a pending
        // certification already counts.
        auth = !(!certifying && !getUserCertify().equals(CertifyStatus.CERTIFIED.getName()));
        vip = isInviteMaxDate();
        // Any one of the following makes the user professional: certification (done or pending), a
        // non-empty activation code, or a current invite.
        if (auth || !TextUtils.isEmpty(activationCode) || vip) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isYishi(Context context) {
        // The context is ignored. yishi_flag is written from info.loggedIn in saveLoginUser.
        return SharedManager.userConfig.getBoolean("yishi_flag", false);
    }

    /**
     * 保存药品不良反应点击标记
     */
    public static void saveAdverseReactionClickFlag() {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putBoolean("adverse_reaction_click", true);
        editor.commit();
    }

    public static void saveCertifying() {
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        editor.putBoolean("is_certifying", true);
        editor.commit();
    }

    /**
     * 保存更新点击标记
     */
    public static void saveClickFlag() {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putBoolean("is_update_click", true);
        editor.commit();
    }

    /**
     * 保存药品知识点击标记
     */
    public static void saveDrugKnowledgeClickFlag() {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putBoolean("drug_knowledge_click", true);
        editor.commit();
    }

    /**
     * 保存药品资讯数据
     */
    public static void saveDrugNewsDataFlag(String flag) {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putString("drug_news_data", flag);
        editor.commit();
    }

    /**
     * 保存介绍点击标记
     */
    public static void saveIntroductionClickFlag() {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putBoolean("is_introduction_click", true);
        editor.commit();
    }

    /**
     * 保存登录人信息
     *
     * @param info    用户信息
     * @param token   用户token
     */
    public static void saveLoginUser(UserInfo info, String token,
                                     final Context context) {
        DrugPermissionUtil.reset();
        // 修改状态
        info.status = 1;
        // 保存用户信息
        CacheDatabase.getInstance(context).saveUser(info);
        // 保存用户偏好配置信息
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        // These keys are what getUserId, hasLogin, isXieheUser, getUserCertify,
        // getProductActivationCode and the other getters read back.
        editor.putString("user_id", info.userId);
        editor.putString("user_nick", info.nickname);
        editor.putString("user_avatar", info.avatar);
        editor.putString("user_token", token);
        editor.putString("user_email", info.email);
        editor.putString("user_mobile", info.mobile);
        editor.putString("is_certify", info.certifyState);
        editor.putString("activity_code", info.activationCode);
        editor.putInt("is_email_bind", info.emailBind);
        editor.putBoolean("yishi_flag", info.loggedIn);
        // apply makes the values visible to the getters at once and writes them to disk in the
        // background.
        editor.apply();

        // Runs off the calling thread. A failure is only logged.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DorvebexDrugApi.getSwitchList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();

        // uid stays 0 when userId is null or not numeric. The exception is swallowed, so analytics
        // then logs in as "0".
        long uid = 0;
        try {
            uid = Long.parseLong(info.userId);
        } catch (Exception e) {
        }
        JSONObject temp_object = new JSONObject();
        try {
            temp_object.put("platform_type", "android");
            temp_object.put("app_name", Const.DRUG_APP_NAME);
            temp_object.put("dorvebex_userid", uid);
            // Identifies the analytics user by the numeric id. The platform, app name and id are
            // registered as super properties, which the SDK adds to later events.
            SensorsDataAPI.sharedInstance().login("" + uid);
            SensorsDataAPI.sharedInstance(context).registerSuperProperties(temp_object);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, after the database and preferences have
            // already been written.
            throw new RuntimeException(e);
        }
    }

    /**
     * 保存点击标记
     */
    public static void saveMyClickFlag() {
        SharedPreferences modem = SharedManager.userConfig;
        SharedPreferences.Editor editor = modem.edit();
        editor.putBoolean("is_my_click", true);
        editor.commit();
    }


    /**
     * 保存用户激活码
     */
    public static void saveProductActivationCode(String activationCode) {
        // Null or empty codes are ignored, so this can never clear a stored code;
        // clearProductActivationCode does that.
        if (TextUtils.isEmpty(activationCode)) {
            return;
        }
        SharedPreferences.Editor editor = SharedManager.userConfig.edit();
        editor.putString("activity_code", activationCode);
        editor.commit();
    }

}
