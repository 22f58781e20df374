/*
 * Asks the server whether quick login can proceed for two given values and reports the outcome to
 * a Handler instead of touching the UI. Each path ends in one message that carries login_from and
 * requestCode in arg1: what 1 with a UserInfo when the response has usable data, what 0 otherwise.
 * Fewer than two execute arguments make params[1] throw inside the try, which also ends as what 0.
 */
package com.ky.medical.reference.common.task;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.UserUtils;

import app.drug.DrugPermissionUtil;

import org.json.JSONObject;

import app.storage.UserInfo;

import app.feedback.ToastUtils;

public class QuickLoginUnionCheckTask extends AsyncTask<String, Integer, String> {

  private Handler handler;
  private int requestCode;
  private String loginFrom;
  private Exception mException;

  public QuickLoginUnionCheckTask(Handler handler, String loginFrom, int requestCode) {
    this.handler = handler;
    this.loginFrom = loginFrom;
    this.requestCode = requestCode;
  }

  @Override
  public void onPreExecute() {
  }

  @Override
  public String doInBackground(String... params) {
    String jsonStr = null;
    try {
      jsonStr = DorvebexUserCountSyncApi.productUserLoginUnionCheck(params[0], params[1]);
    } catch (Exception e) {
      mException = e;
    }
    return jsonStr;
  }

  @Override
  public void onPostExecute(String result) {
    if (mException != null) {
      Log.d("QuickLoginTask", String.valueOf(mException.getMessage()));
      sendEmptyMessage();
      return;
    }
    if (TextUtils.isEmpty(result)) {
      sendEmptyMessage();
      return;
    }
    try {
      JSONObject json = new JSONObject(result);
      String err = json.optString("err_msg");
      if (!TextUtils.isEmpty(err)) {
        Log.d("QuickLoginTask", json.getString("err_msg"));
        sendEmptyMessage();
        return;
      }
      // An empty object returns here, before the data check below, so it answers what 0 without
      // clearing the stored login the way a missing data object does.
      if (result.equals("{}")) {
        sendEmptyMessage();
        return;
      }

      JSONObject dataObj = json.optJSONObject("data");
      String resultCode = json.optString("result_code");
      // A missing data object or result_code "20001" logs the user out and resets drug permissions
      // before answering what 0.
      if (dataObj == null || resultCode.equals("20001")) {
        UserUtils.delLoginUser(DrugrefApplication.Instance);
        DrugPermissionUtil.reset();
        sendEmptyMessage();
        return;
      }

      UserInfo wxUserInfo = new UserInfo(json.optJSONObject("data"));
      // Without a nickname or avatar the plain login opens (what 0).
      if (TextUtils.isEmpty(wxUserInfo.nickname) || TextUtils.isEmpty(wxUserInfo.avatar)) {
        sendEmptyMessage();
        return;
      }
      Message msg = handler.obtainMessage();
      Bundle bundle = new Bundle();
      bundle.putString("login_from", loginFrom);
      // The UserInfo travels as a Serializable extra, so the receiver reads it back with
      // getSerializable("userInfo").
      bundle.putSerializable("userInfo", wxUserInfo);
      msg.setData(bundle);
      msg.what = 1;
      msg.arg1 = requestCode;
      handler.sendMessage(msg);
    } catch (Exception e) {
      // JSON failures are logged and answered with what 0.
      Log.d("QuickLoginTask", String.valueOf(e.getMessage()));
      sendEmptyMessage();
    }
  }

  /**
   * Builds the failure reply with the same login_from and requestCode as the success message, so
   * the handler can match either reply to its request.
   */
  private void sendEmptyMessage() {
    Message msg = handler.obtainMessage();
    Bundle bundle = new Bundle();
    bundle.putString("login_from", loginFrom);
    msg.setData(bundle);
    msg.what = 0;
    msg.arg1 = requestCode;
    handler.sendMessage(msg);
  }

  public void showToast(String message) {
    ToastUtils.show(message);
  }

}
