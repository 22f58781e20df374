package app.update;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ky.medical.reference.activity.UpdateActivity;

import org.json.JSONObject;

import app.http2.AppUtils;
import app.http2.SystemUtil;
import app.network.ApiManager2;

/**
 * Version check of the settings screen. With a listener it only reports the installed version;
 * without one it asks the update service ({update, title, msg, force}) and opens UpdateActivity
 * when update is "1", else tells the user the app is up to date.
 */
public class AppUpdateTask extends AsyncTask<Void, Void, String> {

    public interface UpdateListener {
        void onVersionLoaded(String currentAppVersion);
    }

    private final Context context;
    private final UpdateListener listener;

    public AppUpdateTask(Context context) {
        this(context, null);
    }

    public AppUpdateTask(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (listener != null) {
            return null;
        }
        try {
            return ApiManager2.getDrugStringService().checkUpdateInfo(SystemUtil.buildDeviceParams()).blockingFirst();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener != null) {
            listener.onVersionLoaded(AppUtils.getVerName(context));
            return;
        }
        String update = null;
        try {
            update = result == null ? null : new JSONObject(result).optString("update");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (update == null) {
            Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
        } else if ("1".equals(update)) {
            context.startActivity(UpdateActivity.newIntent(context, result));
        } else {
            Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
