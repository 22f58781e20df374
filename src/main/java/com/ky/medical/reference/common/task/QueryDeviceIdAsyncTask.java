/*
 * Reads a device id from another app's provider through a ContentResolver query off the UI thread.
 * Back on the UI thread, it copies the first row's device_id column into the config preferences
 * under deviceId_guideline.
 */
package com.ky.medical.reference.common.task;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.ky.medical.reference.DrugrefApplication;

import app.http2.DebugLog;

public class QueryDeviceIdAsyncTask extends AsyncTask<Void, Void, Cursor> {

  private Context mContext;
  private ContentResolver mContentResolver;
  private Uri mContentUri;
  private String[] mProjection;
  private String mSelection;
  private String[] mSelectionArgs;

  public QueryDeviceIdAsyncTask(Context context, ContentResolver resolver, Uri uri, String[] proj, String sel, String[] selArgs) {
    mContext = context;
    mContentResolver = resolver;
    mContentUri = uri;
    mProjection = proj;
    mSelection = sel;
    mSelectionArgs = selArgs;
  }

  @Override
  public Cursor doInBackground(Void... params) {
    try {
      // Any exception from the query is swallowed and reported as a null cursor, which
      // onPostExecute only logs.
      return mContentResolver.query(mContentUri, mProjection, mSelection, mSelectionArgs, null);
    } catch (Exception e) {
    }
    return null;
  }

  @Override
  public void onPostExecute(Cursor result) {
    if (result != null) {
      try {
        // Only the first row is read; an empty cursor, or one without a device_id column, stores
        // nothing, and the finally block closes the cursor in every case.
        if (result.moveToFirst()) {
          int ix = result.getColumnIndex("device_id");
          if (ix != -1) {
            DebugLog.logDebug("跨应用共享", "--> onPostExecute device_id 存在 = " + result.getString(ix));
            SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
            editor.putString("deviceId_guideline", result.getString(ix));
            editor.apply();
          }
        }
      } finally {
        result.close();
      }
    } else {
      DebugLog.logDebug("跨应用共享", "--> onPostExecute cursor = null");
    }
  }
}
