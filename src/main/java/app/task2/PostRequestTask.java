/*
 * Posts a delivery-log parameter map through PushApi.addDeliveryLog on an AsyncTask background
 * thread, then checks the server's JSON reply on the UI thread. doInBackground stores any thrown
 * exception in a field instead of rethrowing it. onPostExecute checks that field first, so a
 * failed call logs the exception and skips parsing the reply.
 */
package app.task2;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.PushApi;

public class PostRequestTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "l3.b";

    public HashMap<String, Object> params;
    public Exception mException;

    public PostRequestTask(HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    public String doInBackground(String... strings) {
        String result = null;
        try {
            result = PushApi.addDeliveryLog(params);
        } catch(Exception e) {
            // Kept for onPostExecute, which runs on the UI thread. The returned result stays null
            // when the call throws.
            mException = e;
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if(mException != null) {
            Log.e(TAG, String.valueOf(mException));
        }
        else if(!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                String err = json.optString("err_msg");
                    boolean succuss = json.optBoolean("success_msg");
                // Logs only when success_msg is false or absent, because optBoolean falls back to
                // false, and err_msg is non-empty. For example, {"success_msg":true,"err_msg":"x"}
                // logs nothing.
                if(!succuss && !TextUtils.isEmpty(err)) {
                    Log.e(TAG, err);
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
