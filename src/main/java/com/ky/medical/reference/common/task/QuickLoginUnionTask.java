/*
 * Performs quick login for two given values and finishes the hosting activity when the server
 * returns a user with a token. The context must be an Activity, because the constructor casts it.
 * The optional TextView shows a loading text during the request and is reset afterwards. Errors
 * become centered toasts. A missing data object or result_code "20001" clears the local login and
 * opens UserLoginActivity with request code 12. A successful login saves the user, returns
 * RESULT_OK and may broadcast an activation change.
 */
package com.ky.medical.reference.common.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.login.UserLoginActivity;

import app.drug.DrugPermissionUtil;

import org.json.JSONObject;

import app.storage.UserInfo;

public class QuickLoginUnionTask extends AsyncTask<String, Integer, String> {

  private Context mContext;
  private Activity activity;
  private TextView tv_continue;
  private boolean activate_has_chang = false;
  private Exception mException;

  public QuickLoginUnionTask(Context context, TextView textView) {
    mContext = context;
    activity = (Activity) context;
    tv_continue = textView;
  }

  @Override
  public void onPreExecute() {
    if (tv_continue != null) {
      tv_continue.setText("登录中...");
    }
  }

  @Override
  public String doInBackground(String... params) {
    String jsonStr = null;
    try {
      jsonStr = DorvebexUserCountSyncApi.productUserLoginUnion(params[0], params[1]);
    } catch (Exception e) {
      mException = e;
    }
    return jsonStr;
  }

  @Override
  public void onPostExecute(String result) {
    if (tv_continue != null) {
      tv_continue.setText("继续");
    }
    if (mException != null) {
      showToast(mException.getMessage());
      return;
    }

    try {
      JSONObject json = new JSONObject(result);
      String err = json.optString("err_msg");
      if (!TextUtils.isEmpty(err)) {
        showToast(json.getString("err_msg"));
        return;
      }

      JSONObject dataObj = json.optJSONObject("data");
      String resultCode = json.optString("result_code");
      if (dataObj == null || resultCode.equals("20001")) {
        UserUtils.delLoginUser(DrugrefApplication.Instance);
        DrugPermissionUtil.reset();
        Bundle bundle = new Bundle();
        bundle.putString("login_from", "");
        Intent intent = new Intent(mContext, UserLoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 12);
        return;
      }

      UserInfo userInfo = new UserInfo(json.optJSONObject("data"));
      String newToken = userInfo.token;
      // With an empty token nothing is saved, no toast is shown and the activity stays open.
      if (!TextUtils.isEmpty(newToken)) {
        // The stored code is read before saveLoginUser runs, so the comparison sees the value from
        // before this login.
        String oldActivationCode = UserUtils.getProductActivationCode();
        String newActivationCode = userInfo.activationCode;
        // The flag marks a change only when one side is empty and the other is not: old "" and new
        // "A" gives true, while old "A" and new "B" gives false.
        if (TextUtils.isEmpty(oldActivationCode) && !TextUtils.isEmpty(newActivationCode)) {
          activate_has_chang = true;
        } else if (!TextUtils.isEmpty(oldActivationCode) && TextUtils.isEmpty(newActivationCode)) {
          activate_has_chang = true;
        } else {
          activate_has_chang = false;
        }
        UserUtils.saveLoginUser(userInfo, newToken, mContext);
        //根据用户回调数据对比激活码有没有更新，更新进行通知广播
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // The broadcast is sent after finish(), which only schedules the activity's teardown, so
        // sendBroadcast on it still goes out.
        if (activate_has_chang) {
          Intent mIntent = new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE");
          activity.sendBroadcast(mIntent);
        }
      }
    } catch (Exception e) {
      showToast(e.getMessage());
    }
  }

  public void showToast(String message) {
    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

}
