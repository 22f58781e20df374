package app.update;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Update step the main screen starts on creation as (context, 2, null). Nothing in the project
 * names what it fetched (no URL, key or reader of a result), so the task runs without work and
 * only reports back to the callback, when one is given.
 */
public class CdnUpdateTask extends AsyncTask<Void, Void, Void> {

    public interface Callback {
        void onFinished(int type);
    }

    public Context context;
    public int type;
    public Callback callback;

    public CdnUpdateTask(Context context, int type, Callback callback) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (callback != null) {
            callback.onFinished(type);
        }
    }
}
