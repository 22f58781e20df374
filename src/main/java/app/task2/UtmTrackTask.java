/*
 * Sends UTM attribution parameters. The constructor fills a five-entry map with a fixed utm_source
 * from AppConstants and the four caller-supplied values. doInBackground posts the map via
 * PushApi.appStart and stores any exception instead of throwing it. onPostExecute logs either that
 * exception's message or the server's err_msg when success_msg is not true.
 */
package app.task2;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.PushApi;
import app.config.AppConstants;

/**
 *         UTM参数统计
 */
public class UtmTrackTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "l3.e";
    public HashMap<String, Object> params;
    public Exception mException;

    public UtmTrackTask(String medium, String term, String campaign, String content) {
        params = new HashMap<>();
        params.put("utm_source", AppConstants.sourceName);
        // Caller values are stored as given. HashMap accepts null, so a null argument is kept as a
        // null entry.
        params.put("utm_medium", medium);
        params.put("utm_term", term);
        params.put("utm_campaign", campaign);
        params.put("utm_content", content);
    }

    @Override
    public String doInBackground(String... strings) {
        String result = null;
        try {
            result = PushApi.appStart(params);
        } catch(Exception e) {
            mException = e;
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if(mException != null) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        }
        else if(!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                boolean success = json.optBoolean("success_msg");
                // A missing success_msg reads as false, so only an explicit true suppresses the
                // err_msg check.
                if(!success) {
                    String  err = json.optString("err_msg");
                    if(!TextUtils.isEmpty(err)) {
                        Log.e(TAG, err);
                    }
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
