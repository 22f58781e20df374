/*
 * Calls ApiClient.simpleFetch in the background with the stored token and user id, keeping the
 * given view disabled until a failure enables it again. A thrown exception shows its message, and
 * an empty reply or unparsable JSON shows a network error toast. A failed reply with a message
 * shows that message, and any other reply reaches the callback with null.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.AppPrefs;

import api.ApiClient;

import org.json.JSONObject;

import callback.ResultCallback;

public class SimpleFetchTask extends AsyncTask<Object, Integer, String> {
    public Context context;
    public long userId;
    public String token;
    public ResultCallback callback;
    public Exception error;
    public View view;

    public SimpleFetchTask(Context context, long userId, View view, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
        this.userId = userId;
        this.view = view;
    }

    @Override
    public String doInBackground(Object... params) {
        String result = null;
        try {
            result = ApiClient.simpleFetch(token, userId);
        } catch (Exception e) {
            error = e;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if (error != null) {
            view.setEnabled(true);
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(result)) {
            view.setEnabled(true);
            Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // A failed reply without a message is handled as a success.
            if (!json.optBoolean("success")) {
                String msg = json.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    view.setEnabled(true);
                    return;
                }
            }
            // The view is left disabled on this path. An exception thrown by the callback is
            // caught below and shown as a network error.
            callback.onResult(null);
        } catch (Exception e) {
            view.setEnabled(true);
            Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPreExecute() {
        SharedPreferences prefs = AppPrefs.userPrefs;
        token = prefs.getString("user_token", "");
        // Runs before doInBackground, so the token is in place for the request.
        view.setEnabled(false);
    }
}
