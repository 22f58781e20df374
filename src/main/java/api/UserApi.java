/*
 * Holds the user, collection and dictionary endpoint URLs and one request method, getUserInfo,
 * which looks up a user's profile by id or by token. Fields built by concatenation are computed
 * once at class initialization, so reassigning a base field later doesn't rebuild them.
 * getUserInfo sends a GET through HttpUtil2 with the stored user id and returns the raw response
 * string, logging and rethrowing any failure.
 */
package api;

import android.text.TextUtils;
import android.util.Log;

import app.util.HttpUtil2;

import java.util.HashMap;

public class UserApi extends ApiBase {
    public static final String SYNC_WORD_BOOK_URL = "http://dict.apphost.example/api/syncWordBook.do";
    /**
     * The log tag is the name of ApiBase, not of this class, so getUserInfo errors are logged
     * under the base class's name.
     */
    public static final String CLASS_TAG = ApiBase.class.getName();
    /**
     * Base for the user endpoints; its trailing slash lets the paths below be appended directly.
     */
    public static String USER_BASE_URL = "https://api.apphost.example/user/";
    public static String AVATAR_EDIT_URL = USER_BASE_URL + "user_avatar_edit.php";
    public static String CHECK_USERINFO_URL = USER_BASE_URL + "check_userinfo_complete.php";

    public static String COLLECT_BASE_URL = "https://api.apphost.example/collect/";
    public static String ADD_COLLECT_URL = COLLECT_BASE_URL + "add_collect.php";
    public static String DEL_COLLECT_URL = COLLECT_BASE_URL + "del_collect.php";
    public static String GET_COLLECT_LIST_URL = COLLECT_BASE_URL + "get_collect_list.php";

    public static String LOGIN_MOBILE_CODE_URL = USER_BASE_URL + "get_login_mobile_code.php";
    public static String OPEN_MOBILE_CODE_URL = USER_BASE_URL + "user_open_mobile_code_v3.php";
    public static String OPEN_MOBILE_CHECK_URL = USER_BASE_URL + "user_open_mobile_check.php";
    public static String REG_URL = USER_BASE_URL + "user_reg.php";
    public static String REG_MOBILE_CODE_URL = USER_BASE_URL + "get_reg_mobile_code.php";
    public static String REG_MOBILE_CODE_V2_URL = USER_BASE_URL + "get_reg_mobile_code_v2.php";
    public static String REG_CHECK_URL = USER_BASE_URL + "user_reg_check.php";
    public static String EDIT_PWD_BY_MOBILE_URL = USER_BASE_URL + "pwd/edit_by_mobile.php";
    public static String RESET_PWD_CODE_URL = USER_BASE_URL + "get_reset_pwd_code.php";
    public static String PWD_MOBILE_CODE_URL = USER_BASE_URL + "pwd/mobile_get_code.php";

    public static String EXT_HOSPITAL_URL = USER_BASE_URL + "get_ext_hospital.php";
    public static String EXT_SCHOOL_URL = USER_BASE_URL + "get_ext_school.php";
    public static String EXT_PROFESSION_URL = USER_BASE_URL + "get_ext_profession.php";
    public static String EXT_CARCLASS_URL = USER_BASE_URL + "get_ext_carclass.php";
    public static String EDIT_USER_URL = USER_BASE_URL + "user_edit.php";
    public static String GET_USER_INFO_URL = USER_BASE_URL + "get_user_info.php";
    public static String GET_USER_ACCOUNT_URL = USER_BASE_URL + "get_user_account.php";
    public static final String MAILI_TASK_URL = USER_BASE_URL + "get_maili_task.php";
    /**
     * Holds the same URL as CHECK_USERINFO_URL.
     */
    public static String CHECK_USERINFO_COMPLETE_URL = USER_BASE_URL + "check_userinfo_complete.php";

    public static String getUserInfo(String token, String uid) throws Exception {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // A non-empty uid takes priority, and the token is then not sent. With a null or empty
            // uid, only the token is sent, even if it is null.
            if (!TextUtils.isEmpty(uid)) {
                params.put("user_id", uid);
            } else {
                params.put("token", token);
            }
            return HttpUtil2.httpGetWithParams(GET_USER_INFO_URL, params, getUserId());
        } catch (Exception e) {
            Log.e(CLASS_TAG, e.getMessage());
            throw e;
        }
    }

}
