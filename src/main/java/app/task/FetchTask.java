/*
 * Calls ApiClient.fetch in the background with the stored token and user id, keeping the given
 * TextView disabled meanwhile. On the UI thread, an error or a failed reply with a message shows a
 * toast and re-enables the view. Otherwise the callback receives null and the view stays disabled.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppPrefs;

import api.ApiClient;

import org.json.JSONObject;

import callback.ResultCallback;

public class FetchTask extends AsyncTask<Object, Integer, String> {
    public Context context;
    public long userId;
    public String token;
    public ResultCallback callback;
    public Exception error;
    public TextView view;

    public FetchTask(Context context, long userId, TextView view, ResultCallback callback) {
        this.context = context;
        this.userId = userId;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public String doInBackground(Object... params) {
        String result = null;
        try {
            result = ApiClient.fetch(token, userId);
        } catch (Exception e) {
            error = e;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if (error != null) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            view.setEnabled(true);
            return;
        }
        // An empty or null reply only re-enables the view, with no toast.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                // A failed reply without a message is treated like a success and reaches the
                // callback.
                if (!json.optBoolean("success")) {
                    String msg = json.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        view.setEnabled(true);
                        return;
                    }

                }
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                view.setEnabled(true);
                return;
            }
            // This call is outside the try, so an exception thrown by the callback is not caught
            // here.
            callback.onResult(null);
        } else {
            view.setEnabled(true);
        }
    }

    @Override
    public void onPreExecute() {
        // Disables the view first, then reads the token (an empty string when absent) for
        // doInBackground.
        view.setEnabled(false);
        SharedPreferences prefs = AppPrefs.userPrefs;
        token = prefs.getString("user_token", "");
    }
}
