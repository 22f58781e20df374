/*
 * Reports one display of a promotion banner to the server and logs it through the DAO.
 * onPreExecute checks connectivity on the UI thread and reads the saved token and user id.
 * doInBackground sends them with the banner's id, place and branch. onPostExecute either shows a
 * toast for a failure (no network, a thrown exception, error text from the server, an unparsable
 * body) or saves a "show" record.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;

import app.model.Banner;

import org.json.JSONObject;

import app.http2.SystemUtil;

import app.storage.EventRecord;

import cyvovik.UserDao;

public class PromotionAdShowStatTask extends AsyncTask<Object, Integer, String> {

  private static final String TAG = "com.ky.medical.reference.common.task.PromotionAdShowStatTask";
  private Context mContext;
  private UserDao mAppDao;
  private Banner mPadModel;
  /**
   * Set once in onPreExecute, before doInBackground runs; when false, no request is made and
   * onPostExecute shows the no-network toast.
   */
  private boolean hasNetwork = false;
  /**
   * Holds a failure from the background call so that onPostExecute, on the UI thread, can report
   * it instead of parsing a result.
   */
  private Exception mException;
  private String mToken;
  private String mUserId;

  public PromotionAdShowStatTask(Context context, UserDao dao, Banner model) {
    mContext = context;
    mAppDao = dao;
    mPadModel = model;
  }

  @Override
  public void onPreExecute() {
    hasNetwork = SystemUtil.getNetworkType(mContext) != 0;
    if (hasNetwork) {
      mToken = SharedManager.userConfig.getString("user_token", "");
      mUserId = SharedManager.userConfig.getString("user_id", "");
    }
  }

  @Override
  public String doInBackground(Object... params) {
    String jsonStr = null;
    try {
      if (hasNetwork) {
        // For banners with loginFlag 1 the stored user id overwrites the banner's own userid,
        // which changes the shared Banner object; the same value is later written into the local
        // record.
        if (mPadModel.loginFlag == 1) {
          mPadModel.userid = mUserId;
        }
        jsonStr = DorvebexPromotionApi.statPromotionAdShow(mPadModel.id, mPadModel.placeId, mPadModel.branch, mPadModel.userid, mToken, Const.DRUG_APP_NAME);
      }
    } catch (Exception e) {
      mException = e;
    }
    return jsonStr;
  }

  @Override
  public void onPostExecute(String result) {
    if (!hasNetwork) {
      Toast.makeText(mContext, "网络连接不可用，请稍后再试", Toast.LENGTH_SHORT).show();
      return;
    }
    if (mException != null) {
      Toast.makeText(mContext, mException.getMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    try {
      JSONObject json = new JSONObject(result);
      String err = json.optString("error");
      if (!TextUtils.isEmpty(err)) {
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
        return;
      }
      // A null DAO still counts as a successful report; only the local log entry is skipped.
      if (mAppDao != null) {
        EventRecord record = new EventRecord();
        record.type = "show";
        record.data = String.valueOf(mPadModel.id);
        record.id = mPadModel.userid;
        mAppDao.savePromotionAdLog(record);
      }
    } catch (Exception e) {
      Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
